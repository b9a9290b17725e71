// Stand-in for the content SDK's WebStatusReporter: logs how a web panel looked when it closed.
package com.bytedance.sdk.dp.host.core.web;

import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

public final class WebStatusReporter {
    private static final WebStatusReporter INSTANCE = new WebStatusReporter();

    /** What is reported about one web panel. */
    public static class Params {
        public final String scene;
        public final Map<String, Object> extra;
        public Object snapshot;
        public String category;
        public int backgroundColor;
        public Object item;
        public long duration;

        Params(String scene, Map<String, Object> extra) {
            this.scene = scene;
            this.extra = extra;
        }

        public Params setSnapshot(Object snapshot) { this.snapshot = snapshot; return this; }
        public Params setCategory(String category) { this.category = category; return this; }
        public Params setBackgroundColor(int color) { this.backgroundColor = color; return this; }
        public Params setItem(Object item) { this.item = item; return this; }
        public Params setDuration(long duration) { this.duration = duration; return this; }
    }

    public static WebStatusReporter getInstance() { return INSTANCE; }

    public static Params createParams(String scene, Map<String, Object> extra) { return new Params(scene, extra); }

    public void report(Params p) {
        LG.d("WebStatusReporter", "scene=" + p.scene + " category=" + p.category + " duration=" + p.duration
                + " snapshot=" + (p.snapshot != null));
    }
}

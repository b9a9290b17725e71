// Stands in for GuideView's GuideBuilder (com.binioter.guideview, not served): collects the target, mask and components of a guide and creates it.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /** Listener of a guide: shown, dismissed, the highlighted target clicked (ದ), the mask clicked elsewhere (ᴟ). */
    public interface u20b0 {
        default void onShown() {
        }

        default void onDismiss() {
        }

        void ದ();

        void ᴟ();
    }

    View targetView;
    int alpha = 150;
    int corner;
    int padding;
    int graphStyle;
    boolean autoDismiss;
    boolean targetClickable;
    u20b0 listener;
    final List<com.binioter.guideview.u20b0> components = new ArrayList<>();

    /** The view to highlight. */
    public GuideBuilder Ặ(View view) {
        targetView = view;
        return this;
    }

    /** The mask's opacity, 0 to 255. */
    public GuideBuilder ᴟ(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** The highlight's shape: 0 rectangle, 1 circle. */
    public GuideBuilder ᜡ(int style) {
        graphStyle = style;
        return this;
    }

    /** The highlight's corner radius in px. */
    public GuideBuilder ሼ(int corner) {
        this.corner = corner;
        return this;
    }

    /** The space between the target and the highlight's edge in px. */
    public GuideBuilder ଘ(int padding) {
        this.padding = padding;
        return this;
    }

    /** Whether any click on the mask dismisses the guide. */
    public GuideBuilder ᝥ(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** Whether clicks on the highlighted target reach the listener's ದ. */
    public GuideBuilder ᰐ(boolean targetClickable) {
        this.targetClickable = targetClickable;
        return this;
    }

    public GuideBuilder ဏ(u20b0 listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder ದ(com.binioter.guideview.u20b0 component) {
        components.add(component);
        return this;
    }

    /** Creates the guide; show it with ᯁ(activity). */
    public u13ef ₰() {
        return new u13ef(this);
    }
}

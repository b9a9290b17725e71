// Stand-in for TTVideoEngine's sample-aspect-ratio listener.
package com.ss.ttvideoengine;

public interface SARChangeListener {
    void onSARChanged(int num, int den);
}

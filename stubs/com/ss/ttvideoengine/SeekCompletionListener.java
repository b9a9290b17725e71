// Stand-in for TTVideoEngine's SeekCompletionListener: told when a seek is done.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}

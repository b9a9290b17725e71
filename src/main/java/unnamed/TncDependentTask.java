/*
 * Base for tasks that work through an ITNCDepend and report a boolean state to an optional
 * StateListener. notifyListener does nothing when no listener is set, and setListener returns this
 * for chaining.
 */
package unnamed;

import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

public abstract class TncDependentTask {
    protected ITNCDepend depend;
    protected StateListener listener;

    public TncDependentTask(ITNCDepend depend) {
        this.depend = depend;
    }

    public TncDependentTask setListener(StateListener listener) {
        this.listener = listener;
        return this;
    }


    protected void notifyListener(boolean state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

}

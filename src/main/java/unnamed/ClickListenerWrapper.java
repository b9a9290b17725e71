/*
 * Click listener that remembers a child position and routes each click through AspectJ. onClick
 * builds a join point for the call and hands this wrapper, the view and that join point to
 * AspectExecutor as a ViewClickTask. onClickAdvice is the direct forwarding step: it passes the
 * stored position and the clicked view to ChildClickCallback.onChildClick.
 */
package unnamed;

import android.view.View;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public final class ClickListenerWrapper implements View.OnClickListener {
    final ChildClickCallback listener;
    final int position;
    private static JoinPoint.StaticPart joinPointFactory;

    static{ initJoinPoints(); }

    public ClickListenerWrapper(ChildClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * Runs once from the static block, so every click reuses one static join-point part that
     * describes the execution of an onClick method taking a View.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("OnClickListener.java", ClickListenerWrapper.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralrolio.common_business.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);
    }

    static final void onClickAdvice(ClickListenerWrapper wrapper, View view, JoinPoint joinPoint) {
        wrapper.listener.onChildClick(wrapper.position, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        AspectExecutor executor = AspectExecutor.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        executor.execute((new ViewClickTask(args)).linkClosureAndJoinPoint(69648));
    }

    public interface ChildClickCallback {
        void onChildClick(int position, View view);
    }
}

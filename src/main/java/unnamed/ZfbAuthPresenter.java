/*
 * Runs the account authorization and binding flow from an Activity: startAuth launches
 * AliAuthHelper with the bean's auth string, a successful result's code, message and data go to
 * BindZfbPresenter.requestBind, and a failed one shows a fixed failure message through the
 * listener. notifyBindSuccess posts a BindZfbEvent on the default EventBus, then calls the
 * listener's onBindSuccess; release calls cancel on the bind presenter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.AnswerEvent;
import com.garrilix.common.event.BindZfbEvent;
import com.garrilix.common.utils.ali.AliAuthHelper;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

public class ZfbAuthPresenter {

    private final Context context;
    private final ZfbAuthListener listener;
    private final BindZfbPresenter presenter;

    public ZfbAuthPresenter(Context c, ZfbAuthListener l) {
        this.context = c;
        this.listener = l;
        this.presenter = new BindZfbPresenter(this);
    }

    private void dispatchAuthResult(String code, String msg, String token) {
        if (presenter != null) {
            presenter.requestBind(code, msg, token);
        }
    }

    private boolean isActivityGone() {
        // The context is cast to Activity, so a non-Activity Context throws ClassCastException
        // here; a null, finishing or destroyed one makes startAuth do nothing.
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    /**
     * Both auth callbacks declare Unit so they fit Kotlin function types, and return null.
     */
    private Unit onAuthFailed() {
        showToast("授权失败！");
        return null;
    }

    private Unit onAuthResult(AnswerEvent e) {
        dispatchAuthResult(e.getCode(), e.getMessage(), e.getData());
        return null;
    }

    public void notifyBindSuccess(Enum<BindZfbEvent.BindZfbScene> scene) {
        EventBus.getDefault().post(new BindZfbEvent(scene));
        if (listener != null) {
            listener.onBindSuccess();
        }
    }

    public void startAuth(ZfbAuthBean bean) {
        if (!isActivityGone()) {
            AliAuthHelper.instance.auth(
                    (Activity) context,
                    bean.getAuth_str(),
                    this::onAuthResult,
                    this::onAuthFailed
            );
        }
    }

    public void release() {
        if (presenter != null) {
            presenter.cancel();
        }
    }

    public void showToast(String message) {
        if (listener != null) {
            listener.showMessage(message);
        }
    }

    public void requestBind(Enum<BindZfbEvent.BindZfbScene> scene) {
        if (presenter != null) {
            presenter.startBind(scene);
        }
    }
}

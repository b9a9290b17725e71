/*
 * Presenter that owns a LuckyRedView and a RequestWrapper, both given this object as their
 * callback. Lifecycle calls from the host are forwarded to the view. requestLuckyRed and
 * refreshLuckyRedGo ask the wrapper to load or reload for the current UidManager uid. Results come
 * back through onSuccess and onError3, which pick what the view shows, and onDestroy tears down
 * the view and cancels the wrapper's requests.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.LuckyRedGoBean;
import com.garrilix.common.bean.walk.LuckyRedPageBean;
import com.garrilix.walk.plays.view.LuckyRedView;

/**
 * @describe 红包模块
 */

public class LuckyRedPresenter  implements ModelResultCallback<Object> {
    private LuckyRedView luckyRedView;

    private Activity activity;

    private RequestWrapper helper;

    /**
     * The view is built around this presenter, and the helper reports back to it through
     * ModelResultCallback.
     */
    public LuckyRedPresenter(Activity activity, LuckyRedGoListener goTaskView, boolean isHome) {
        this.activity = activity;
        luckyRedView = new LuckyRedView(activity, this, goTaskView, isHome);

        this.helper = new RequestWrapper(this);
    }

    public void onDestroy() {
        if (luckyRedView != null) {
            luckyRedView.onDestroy();
        }
        if (helper != null) {
            helper.cancel();
        }
    }


    public void onPause() {
        if (luckyRedView != null) {
            luckyRedView.onPause();
        }
    }

    /**
     * Resume marks the view visible and not running before refreshing it, so the refresh starts
     * from that state.
     */
    public void onResume() {
        if (luckyRedView != null) {
            luckyRedView.setVisible(true);
            luckyRedView.setRunning(false);
            luckyRedView.refresh();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        luckyRedView.onSaveInstanceState(outState);
    }


    public void onStop() {
        if (luckyRedView != null) {
            luckyRedView.onStop();
        }
    }

    /**
     * Does nothing until both activity and helper exist; otherwise it loads for the uid current at
     * call time.
     */
    public void requestLuckyRed() {
        if (activity == null) {
            return;
        }
        if (helper == null) {
            return;
        }
        String uid = UidManager.getInstance().getUid();
        helper.load(uid);
    }

    @Override
    public void onSuccess(Object response, int codeId) {
        if (luckyRedView == null) {
            return;
        }
        if (response instanceof LuckyRedPageBean) {
            luckyRedView.showPage((LuckyRedPageBean) response);
        } else if (response instanceof LuckyRedGoBean) {
            luckyRedView.showGo((LuckyRedGoBean) response);
            refreshLuckyRedGo();
        }
    }

    public void onStart() {
        if (luckyRedView != null) {
            luckyRedView.onStart();
        }
    }

    public void refreshLuckyRedGo() {
        if (activity == null) {
            return;
        }
        if (helper == null) {
            return;
        }
        String uid = UidManager.getInstance().getUid();
        helper.reload(uid);
    }

    public View getView() {
        if (luckyRedView != null) {
            return luckyRedView.getContentView();
        }
        return null;
    }

    @Override
    public void onError3(String response, int codeId) {
        if (luckyRedView == null) {
            return;
        }
        luckyRedView.showError(response);
    }

    public void onDetach() {
        if (luckyRedView != null) {
            luckyRedView.detach();
        }
    }
}

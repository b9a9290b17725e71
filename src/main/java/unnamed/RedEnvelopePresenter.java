/*
 * Coordinates the red-envelope screen: it builds a RedEnvelopeView and several request helpers,
 * passing itself to each, forwards user actions to them, and routes results to the view, the
 * fragment, toasts or EventBus events. List results and failures are keyed by tokens 100, 101 and
 * 102, captcha verification by the token fields of YiDunVerifyModel, and token 211 by a
 * verify-dialog event. The busy flag marks a pending message fetch; onMessage, onLoadFailed or a
 * 4-second fallback clear it.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.cddn.EnvelopeGetAdTypeBean;
import com.garrilix.common.bean.walk.EnvelopeAwardResultBean;
import com.garrilix.common.bean.walk.EnvelopeGetOneMessageBean;
import com.garrilix.common.bean.walk.EnvelopeWithdrawInfoBean;
import com.garrilix.common.bean.walk.EnvelopeWithdrawResultBean;
import com.garrilix.common.bean.walk.HongBaoBeanList;
import com.garrilix.common.event.VerifyDialogEvent;
import com.garrilix.common.event.YiDunResultEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.walk.home.model.YiDunVerifyModel;
import com.garrilix.walk.plays.fragment.RedEnvelopesFragment;
import com.garrilix.walk.plays.view.RedEnvelopeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 红包视图控制
 */
public class RedEnvelopePresenter implements ValueSink<Object>, EnvelopeAdTypeCallback, EnvelopeMessageCallback,
        EnvelopeAwardListener, EnvelopeWithdrawListener, EnvelopeWithdrawResultCallback {

    private RedEnvelopeView view;
    private RedEnvelopesFragment fragment;

    /**
     * 红包通知
     */
    private final EnvelopeMessageFetcher sender;
    private HongBaoListRequester pager;
    /**
     * Fed by openEnvelope and cancelled by cancelTimer.
     */
    private EnvelopeAwardRequester timer;
    private WithdrawInfoRequest withdrawModel;
    private WithdrawRequest withdrawer;
    /**
     * Created in the field initializer, before the constructor body runs; its verifyRequestType
     * and verifyErrorRequestType values select branches in accept and acceptKey.
     */
    private YiDunVerifyModel model = new YiDunVerifyModel(this);//易盾校验
    /**
     * logEvent submits through this with the current uid.
     */
    private final ModelRequestCallback eventTracker;
    /**
     * Set in startCountdown and cleared by onMessage, onLoadFailed or clearBusyRunnable; volatile
     * so a write from any thread is visible to readers.
     */
    public volatile boolean busy;
    /**
     * Kept as a single instance so startCountdown can remove a pending clear before posting a new
     * one.
     */
    private final Runnable clearBusyRunnable = new Runnable() {
        @Override
        public void run() {
            busy = false;
        }
    };

    /**
     * 初始化
     *
     * @param activity 页面
     * @param callback 红包开始监听
     */
    public RedEnvelopePresenter(FragmentActivity activity, RedEnvelopesFragment red_fragment, HongBaoListener callback) {
        eventTracker = new ModelRequestCallback(this);
        view = new RedEnvelopeView(activity, this, callback);
        fragment = red_fragment;
        pager = new HongBaoListRequester(this);
        // No reference is kept to this requester.
        new AdTypeRequester(this);
        sender = new EnvelopeMessageFetcher(this);
        timer = new EnvelopeAwardRequester(this);
        withdrawModel = new WithdrawInfoRequest(this);
        withdrawer = new WithdrawRequest(this);//提现
    }

    public void release() {
        if (view != null) {
            view.release();
        }
    }

    @Override
    public void onAwardResult(@Nullable EnvelopeAwardResultBean data) {
        fragment.handleAwardResult(data);
    }

    @Override
    public void onError5(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showToast(msg, true, false);
        }
    }

    @Override
    public void onSuccess(@Nullable EnvelopeGetAdTypeBean data) {
        fragment.handleAdType(data);
    }

    /**
     * 提现
     *
     * @param isSuccess
     * @param msg
     */
    @Override
    public void onResult(@Nullable Boolean isSuccess, @Nullable EnvelopeWithdrawResultBean msg) {
        // Boolean.TRUE.equals turns a null isSuccess into false.
        fragment.onWithdrawResult(Boolean.TRUE.equals(isSuccess), msg);
    }

    /**
     * 获取到提现信息
     *
     * @param data
     */
    @Override
    public void onWithdrawInfo(@Nullable EnvelopeWithdrawInfoBean data) {
        fragment.showWithdrawInfo(data);
    }

    @Override
    public void onWithdrawInfoError(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showToast(msg, true, false);
        }
    }

    @Override
    public void accept(Object data, int token) {
        // Null data is ignored for every token.
        if (data == null) {
            return;
        }

        // Tokens 100 to 102 are list results and are cast to HongBaoBeanList without a type check;
        // loadNextPage requests with 102.
        if (token == 100
                || token == 101
                || token == 102) {
            HongBaoBeanList resultBean = (HongBaoBeanList) data;
            view.showList(resultBean, token);
        } else if(token == model.verifyRequestType && data instanceof YiDunVerifyBean){
            YiDunVerifyBean yiDunVerifyBean = (YiDunVerifyBean) data;
            EventBus.getDefault().post(new YiDunResultEvent(yiDunVerifyBean.isResult()));
        }else if(token == model.verifyErrorRequestType){
            // The data is cast to YiDunVerifyErrorBean without a type check.
            fragment.onVerifyError((YiDunVerifyErrorBean) data);
        } else if (token == 211) {
            // Success for token 211 only posts a VerifyDialogEvent(true); the data itself is not
            // read.
            EventBus.getDefault().post(new VerifyDialogEvent(true));
        }
    }

    public void pause() {
        if (view != null) {
            view.pause();
        }
    }

    /**
     * Opens the envelope: the award comes back through onAwardResult, a refusal through
     * onFailureToast.
     */
    public void openEnvelope(String hongbaoId) {
        if (timer != null) {
            timer.fetch(hongbaoId);
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onError(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showToast(msg, true, false);
        }

        // Besides the toast, the fragment is told the withdrawal failed, with no result bean.
        fragment.onWithdrawResult(false, null);
    }

    @Override
    public void onFailureToast(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showToast(msg, true, false);
        }
    }

    public void loadPage(int mode) {
        if (pager != null) {
            pager.requestListByMode(mode);
        }
    }

    /**
     * Saving instance state.
     *
     * @param out The bundle of state
     */
    public void onSaveInstanceState(Bundle out) {
        if (view != null) {
            view.saveInstanceState(out);
        }
    }

    public void refresh() {
        model.requestVerify();
    }

    public void verify(String sessionId, String validate) {
        model.verifyCaptcha(validate, sessionId);
    }

    /**
     * Getter of view
     */
    public View getView() {
        return view.getView();
    }

    @Override
    public void onLoadFailed(@NonNull String msg) {
        // Ends the pending fetch started by startCountdown.
        busy = false;

        // A null message is what the view gets on failure; onMessage passes the real message to
        // the same method.
        view.showData(null);
    }

    /**
     * Handles a failed request for the given token.
     *
     * @param token The token
     */
    @Override
    public void acceptKey(String msg, int token) {
        // Failures for tokens 100 to 102 go to the view; others are matched against the
        // verification tokens and 211, and any unmatched token is ignored.
        if (token != 100 && token != 101 && token != 102) {
            if (token == model.verifyRequestType) {//校验返回
                EventBus.getDefault().post(new YiDunResultEvent(false));
            } else if (token == model.verifyErrorRequestType) {//易盾校验错误
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.showToast(msg, true, false);
                }
            } else if (token == 211) {
                VerifyDialogEvent event = new VerifyDialogEvent(false);
                // A null or empty message becomes "", so the event never carries null.
                event.setMessage(TextUtils.isEmpty(msg) ? "" : msg);
                EventBus.getDefault().post(event);
            }
        } else {
            if (view != null) {
                view.onKey(token, msg);//请求失败

            }
        }
    }

    public void logEvent(String ad_category, String position) {
        eventTracker.requestSubmit(UidManager.getInstance().getUid(), ad_category, position);
    }

    public void setCategory(String cid) {
        if (view != null) {
            view.setCategory(cid);
        }
    }

    public void loadNextPage() {
        if (pager != null) {
            // Token 102 is the same one accept and acceptKey treat as a list result.
            pager.requestList(102);
        }
    }

    public void requestWithdraw(String cid) {
        if (withdrawModel != null) {
            withdrawModel.fetchInfo(cid);
        }
    }

    public void onStop() {
        if (view != null) {
            view.stop();
        }
    }

    @Override
    public void onMessage(@Nullable EnvelopeGetOneMessageBean data) {
        // Clears busy before showing the message, matching the failure path in onLoadFailed.
        busy = false;

        view.showData(data);
    }

    public void submitWithdraw(String alipay_account, String alipay_name, String realName, String idcardBehind, String idcardFront) {
        if (withdrawer != null) {
            withdrawer.withdraw(alipay_account, alipay_name, realName, idcardBehind, idcardFront);
        }
    }

    /**
     * Fetches a message; the busy flag is cleared after 4 seconds at the latest.
     */
    public void startCountdown(String cid) {
        if (sender != null) {
            // Removing first restarts the 4-second window on repeated calls rather than queueing
            // several clears; calls at 0 s and 3 s leave busy set until 7 s unless a message
            // arrives.
            DelayedTaskExecutor.removeCallbacks(clearBusyRunnable);
            DelayedTaskExecutor.postDelayed(clearBusyRunnable, 4000);

            busy = true;

            // Does nothing when sender is null, so busy is only set alongside a fetch.
            sender.fetch(cid);
        }
    }
}

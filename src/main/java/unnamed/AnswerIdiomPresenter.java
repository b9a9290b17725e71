/*
 * Coordinates the idiom quiz screen by relaying data between two views and a set of network
 * requests. The two views are the question view (answerView) and the finished-answer/red-packet
 * view (redView). Each request helper is created on first use with an anonymous ValueSink: its
 * successes go to one or both views, and several of its errors go to this presenter's own
 * acceptKey, which shows them on the question view. The presenter is also the sink handed to
 * AnswerPresenter and UserPresenter, so submission results arrive in accept. Every request sends
 * the token read once at construction. Guide display is gated by checkGuideState, which consults a
 * stored flag and app config before calling requestGuide("get").
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.answer.view.AnswerDoneView;
import com.garrilix.answer.view.AnswerView;
import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.RedListBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.event.GuideStateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题的 Presenter 层
 */

public class AnswerIdiomPresenter implements ValueSink<AnswerResultBean> {

    public boolean guideShown = false;

    private final AnswerPresenter submitRequest;
    private final AnswerView answerView;
    private final AnswerDoneView redView;
    private final Activity activity;
    /**
     * Read once in the constructor, so every later request sends the uid that was current when the
     * presenter was built.
     */
    private final String token;
    /**
     * The request fields below start null and are built on first use, then reused for later calls;
     * each keeps the callback it was built with.
     */
    private RedListRequester redListRequest;
    private final UserPresenter userPresenter;
    private GuideRequest guideRequest;
    private String guideAction;
    private LiveRequest liveRequest;
    private OpenRedRequest openRedRequest;
    private AnswerPageRequest answerPageRequest;
    private RedPackageCallbackAdapter passRedRequest;
    private DailyTaskCallbackAdapter dailyTaskRequest;
    private LogRequest logRequest;

    /**
     * Both views get this presenter and the caller's callback, and both request helpers get this
     * presenter as their sink. All final fields are assigned here, so answerView and redView are
     * never null afterwards.
     */
    public AnswerIdiomPresenter(Activity activity, RedPacketCallback callback) {
        this.activity = activity;
        this.token = UidManager.getInstance().getUid();
        answerView = new AnswerView(activity, this, callback);
        redView = new AnswerDoneView(activity, this, callback);

        userPresenter = new UserPresenter(this);
        submitRequest = new AnswerPresenter(this);
    }

    public void onDestroy() {
        if (answerView != null) {
            answerView.onDestroy();
        }
        if (redView != null) {
            redView.onPause();
        }}

    /**
     * On success the same page bean goes to both views; a failure is only logged and shows nothing
     * to the user.
     */
    public void requestAnswerPage(){
        if (answerPageRequest == null) {
            answerPageRequest = new AnswerPageRequest(new ValueSink<AnswerPageBean>() {
                @Override
                public void accept(AnswerPageBean answerPageBean, int status) {
                    if (answerView!=null) {
                        answerView.updatePageInfo(answerPageBean);
                    }
                    if (redView!=null){
                        redView.updatePageInfo(answerPageBean);
                    }
                }

                @Override
                public void acceptKey(String errMsg, int status) {
                    Logger.error("AnswerPresenter","status=="+status+",errMsg=="+errMsg);
                }
            });
        }
        answerPageRequest.request(token);
    }

    public View getAnswerView() {
        if (answerView != null){
            return answerView.getView();
        }
        return null;
    }

    public View getRedView(){
        if (redView !=null){
            return redView.getRootView();
        }
        return null;
    }


    public void refreshUserInfo() {
        requestUserInfo();
    }

    /** The user info request answers with the question due, so it also loads the next one. */
    public void loadNextQuestion() {
        requestUserInfo();
    }

    /**
     * showResult(true) makes the result view visible and, through the inversion in setRedEnabled,
     * passes false to the question view.
     */
    public void showResult(boolean show) {
        setRedEnabled(show);
    }

    public void requestRedPackages() {
        requestRedList();
    }

    public void requestUserInfo() {
        if (userPresenter != null) {
            userPresenter.requestUserInfo(token);
        }
    }

    /**
     * On success only the bean's list reaches the grid; failures fall through to acceptKey and
     * appear as an error on the question view.
     */
    public void requestRedList() {
        if (redListRequest == null) {
            redListRequest = new RedListRequester(new ValueSink<RedListBean>() {
                @Override
                public void accept(RedListBean redListBean, int status) {
                    if (redView != null) {
                        redView.showRedPackageGrid(redListBean.getList());
                    }
                }

                @Override
                public void acceptKey(String errMsg, int status) {
                    AnswerIdiomPresenter.this.acceptKey(errMsg, status);
                }
            });
        }
        redListRequest.requestRedList(token);
    }

    public void onStop() {
        if (answerView != null) {
            answerView.onStop();
        }
        if (redView != null) {
            redView.onResume();
        }
    }


    /**
     * pass_scene is passed on every call rather than captured, so the one cached adapter serves
     * any scene. On failure the result view is shown again through setRedEnabled(true) before the
     * error is displayed.
     */
    public void requestPassRed(String pass_scene) {
        Logger.debug("AnswerPresenter", "---requestPassRed---");
        if (passRedRequest == null) {
            passRedRequest = new RedPackageCallbackAdapter(new ValueSink<RedPackageBean>() {
                @Override
                public void accept(RedPackageBean value, int status) {
                    if (answerView != null) {
                        answerView.showRedPackage(value, false);
                    }
                }

                @Override
                public void acceptKey(String errMsg, int status) {
                    setRedEnabled(true);
                    AnswerIdiomPresenter.this.acceptKey(errMsg, status);
                }
            });
        }
        passRedRequest.requestPassRed(token, pass_scene);
    }



    public void submitAnswer(String question_id, String answerString) {
        if (submitRequest != null) {
            submitRequest.submitAnswer(token, question_id, answerString);
        }
    }


    /**
     * The anonymous sink captures action, so a new request is built whenever the action differs
     * from the cached one. For example, "get" followed by another value builds a second
     * GuideRequest. Without the rebuild, the success branch would keep testing the stale action.
     */
    public void requestGuide(final String action) {
        if (guideRequest == null || !TextUtils.equals(guideAction, action)) {
            guideAction = action;
            guideRequest = new GuideRequest(new ValueSink<GuideBean>() {
                @Override
                public void accept(GuideBean guideBean, int status) {
                    // The guide is shown only when the server reports is_guide 0 for a "get". Any
                    // other result stores KEY_ANSWER_GUIDE_2, which stops checkGuideState from
                    // asking again. In the "get" branch, nothing is posted if answerView is null.
                    if (guideBean.getIs_guide() == 0 && TextUtils.equals("get",action)) {
                        if (answerView != null){
                            answerView.showGuide();
                            EventBus.getDefault().post(new GuideStateEvent(true));

                        }
                    }else {
                        KvStore.putBoolean("KEY_ANSWER_GUIDE_2", true);
                        EventBus.getDefault().post(new GuideStateEvent(false));
                    }
                }

                @Override
                public void acceptKey(String errMsg, int status) {
                    Logger.error("AnswerPresenter", "status==" + status + ",errMsg==" + errMsg);
                    // Failures also post false, so listeners waiting on the guide state are told
                    // it is not showing.
                    EventBus.getDefault().post(new GuideStateEvent(false));

                }
            });
        }
        guideRequest.requestGuide(token, action, "2");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (answerView != null){
            answerView.onRestoreInstanceState(savedInstanceState);
        }
        if (redView!=null){
            redView.onCreateView(savedInstanceState);
        }
    }


    /**
     * Sink for submission results: the same bean is passed to both views.
     */
    @Override
    public void accept(AnswerResultBean answerResultBean, int status) {
        if (answerView != null) {
            answerView.showAnswerResult(answerResultBean);
        }
        if (redView!=null){
            redView.showAnswerResult(answerResultBean);
        }
    }

    /**
     * Unlike the other requests, this builds a fresh adapter on every call. The destroyed-activity
     * check keeps a late reply from touching a dead screen. Errors are ignored.
     */
    public void requestDailyTask() {
        dailyTaskRequest = new DailyTaskCallbackAdapter(new ValueSink<DailyTaskResultBean.Result>() {
            @Override
            public void accept(DailyTaskResultBean.Result result, int status) {
                if (activity.isDestroyed()) {
                    return;
                }
                  answerView.showDailyTask(result);
            }

            @Override
            public void acceptKey(String errMsg, int status) {
            }
        });
        dailyTaskRequest.execute();
    }

    public void showQuestion(QuestionIdiomBean data) {
        if (answerView != null){

            answerView.showQuestion(data);
        }
        if (redView !=null){
            redView.setQuestionData(data);
        }
    }

    /**
     * Shared error path for several request sinks. Only the question view displays the status and
     * message.
     */
    @Override
    public void acceptKey(final String errorMsg, int status) {
        if (answerView != null) {
            answerView.showError(status, errorMsg);
        }

    }

    /**
     * Page info is re-requested first, then the question view refreshes itself; the reply to the
     * page request updates both views later.
     */
    public void refresh(){
        requestAnswerPage();
        if (answerView!=null){
            answerView.refreshView();
        }
    }
    /**
     * After a life is added, user info is requested again so the views receive fresh user data.
     */
    public void requestLive() {
        if (liveRequest == null) {
            liveRequest = new LiveRequest(new ValueSink<LiveBean>() {
                @Override
                public void accept(LiveBean liveBean, int status) {

                    if (redView != null) {
                        redView.onLifeAdded(liveBean);
                    }
                    requestUserInfo();
                }

                @Override
                public void acceptKey(String errMsg, int status) {
                    AnswerIdiomPresenter.this.acceptKey(errMsg, status);
                }
            });
        }
        liveRequest.requestLive(token);

    }

    public void onShow() {
        if (answerView != null){
            answerView.onShow();
        }
        if (redView!=null){
            redView.onDestroy();
        }
    }

    /**
     * The flag is inverted for the question view. For example, setRedEnabled(true) makes the
     * result root visible and calls answerView.setRedEnabled(false).
     */
    public void setRedEnabled(boolean status) {
        if (answerView != null) {
            answerView.setRedEnabled(!status);
        }
        if (redView!=null){
            redView.setRootVisible(status);
        }
    }

    /**
     * On success the page info is re-requested before the red packet is handed to the result view.
     * Failures go to acceptKey.
     */
    public void openAnswerRed(String pass_scene) {
        Logger.debug("AnswerPresenter", "---openAnswerRed---");
        if (openRedRequest == null) {
            openRedRequest = new OpenRedRequest(new ValueSink<RedPackageBean>() {
                @Override
                public void accept(RedPackageBean value, int status) {
                        requestAnswerPage();
                    if (redView!=null){
                        redView.onRedPackageReceived(value);
                    }
                }

                @Override
                public void acceptKey(String errMsg, int status) {
                    AnswerIdiomPresenter.this.acceptKey(errMsg, status);
                }
            });
        }
        openRedRequest.requestOpenRed(token, pass_scene);

    }

    /**
     * The guide is requested only if the config string contains "2" and the stored flag is still
     * false. For example, is_guide "1,2" with no flag stored calls requestGuide("get"), while an
     * empty or null string requests nothing.
     */
    public void checkGuideState() {

        boolean isGet = KvStore.getBoolean("KEY_ANSWER_GUIDE_2", false);

        String isGuide = AppConfigLoader.currentConfig.getIs_guide();
        boolean have = !TextUtils.isEmpty(isGuide) && isGuide.contains("2");
        if (have&&!isGet) {
            requestGuide("get");
        }
    }


    /**
     * The reply is discarded on both paths; only sending matters.
     */
    public void sendLog() {
        if (logRequest == null) {
            logRequest = new LogRequest(new ValueSink<Object>() {
                @Override
                public void accept(Object value, int status) {
                }

                @Override
                public void acceptKey(String errMsg, int status) {
                }
            });
        }
        logRequest.send(token);
    }
}

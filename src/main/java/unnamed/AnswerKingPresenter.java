/*
 * Connects the answer-king screen to four network loaders: a red-packet request with two variants,
 * a page-list request and an answer submission. Each loader is built the first time its request
 * method runs and is then kept and reused. Each loader wraps a ValueSink: its error path calls
 * fragment.onRequestError, and its success path hands the bean to the matching fragment show
 * method. The user id is read once in the constructor and sent with every request. cancelAll can
 * run at any time and cancels only the loaders that already exist.
 */
package unnamed;

import android.content.Context;

import com.garrilix.common.bean.walk.AnswerKingAnswerBean;
import com.garrilix.common.bean.walk.AnswerKingPageBean;
import com.garrilix.common.bean.walk.AnswerKingRedBean;
import com.garrilix.walk.plays.fragment.AnswerKingFragment;

public class AnswerKingPresenter {
    private final AnswerKingFragment fragment;
    /**
     * Captured once at construction, so a later change in UidManager does not reach requests made
     * by this presenter.
     */
    private final String uid;
    private RedPacketLoader redLoader;
    private AnswerKingRedRequest redFallbackLoader;
    private AnswerKingPageCallback pageLoader;
    private AnswerKingAnswerFetcher answerLoader;

    public AnswerKingPresenter(Context context, AnswerKingFragment fragment) {
        this.fragment = fragment;
        this.uid = UidManager.getInstance().getUid();
    }

    /**
     * Each loader exists only after its request method has run once, so these null checks are
     * needed; calling this before any request does nothing.
     */
    public void cancelAll() {
        if (pageLoader != null) {
            pageLoader.cancel();
        }
        if (answerLoader != null) {
            answerLoader.cancel();
        }
        if (redFallbackLoader != null) {
            redFallbackLoader.cancel();
        }
        if (redLoader != null) {
            redLoader.cancel();
        }
    }

    /**
     * needReq picks the loader: true uses RedPacketLoader and false uses AnswerKingRedRequest.
     * Both feed the same fragment callbacks, so the fragment cannot tell which one answered.
     */
    public void requestRedPacket(boolean needReq) {
        if (needReq) {
            if(redLoader == null){
                redLoader = new RedPacketLoader(new ValueSink<AnswerKingRedBean>() {
                    @Override
                    public void acceptKey(String msg, int code) {
                        if (fragment != null) {
                            // The sink reports (msg, code) but the fragment takes (code, msg), so
                            // the arguments are swapped here and in the other sinks.
                            fragment.onRequestError(code, msg);
                        }
                    }

                    @Override
                    public void accept(AnswerKingRedBean bean, int code) {
                        if (fragment != null) {
                            fragment.showRedPacket(bean);
                        }
                    }
                });
            }
            redLoader.fetch(uid);
        } else {
            if (redFallbackLoader == null) {
                redFallbackLoader = new AnswerKingRedRequest(new ValueSink<AnswerKingRedBean>() {
                    @Override
                    public void acceptKey(String msg, int code) {
                        if (fragment != null) {
                            fragment.onRequestError(code, msg);
                        }
                    }

                    @Override
                    public void accept(AnswerKingRedBean bean, int code) {
                        if (fragment != null) {
                            fragment.showRedPacket(bean);
                        }
                    }
                });
            }
            redFallbackLoader.fetch(uid);
        }
    }

    public void requestPageList() {
        if (pageLoader == null) {
            pageLoader = new AnswerKingPageCallback(new ValueSink<AnswerKingPageBean>() {
                @Override
                public void acceptKey(String msg, int code) {
                    if (fragment != null) {
                        fragment.onRequestError(code, msg);
                    }
                }

                @Override
                public void accept(AnswerKingPageBean answerKingPageBean, int code) {
                    if (fragment != null) {
                        fragment.showPageList(answerKingPageBean);
                    }
                }
            });
        }
        pageLoader.loadPage(uid);
    }

    public void requestAnswer(int questionId, String answer) {
        if (answerLoader == null) {
            answerLoader = new AnswerKingAnswerFetcher(new ValueSink<AnswerKingAnswerBean>() {
                @Override
                public void acceptKey(String msg, int code) {
                    if (fragment != null) {
                        fragment.onRequestError(code, msg);
                    }
                }

                @Override
                public void accept(AnswerKingAnswerBean answerKingAnswerBean, int code) {
                    if (fragment != null) {
                        fragment.showAnswer(answerKingAnswerBean);
                    }
                }
            });
        }
        // questionId is sent as its decimal string, so 42 becomes "42"; the answer text is passed
        // on unchanged.
        answerLoader.requestData(uid, questionId + "", answer);
    }
}

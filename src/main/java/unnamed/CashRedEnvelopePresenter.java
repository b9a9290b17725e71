/*
 * Connects a CashRedEnvelopeFragment to three request objects: the first-page load, the page load
 * and the video sign request. Each request object is built on first use with a ValueSink that
 * forwards results to the fragment, then kept and reused for later calls. Non-null beans go to the
 * matching fragment method and null ones are dropped; failures go to onRequestFailed with the code
 * before the key. The uid is read from UidManager once in the constructor and used for every
 * request, so a later uid change is not picked up.
 */
package unnamed;

import android.content.Context;

import com.garrilix.common.bean.yd.CashRedFirstBean;
import com.garrilix.common.bean.yd.CashRedPageBean;
import com.garrilix.common.bean.yd.CashRedVideoSignBean;
import com.garrilix.walk.plays.fragment.CashRedEnvelopeFragment;

public class CashRedEnvelopePresenter {
    private CashRedPageRequest pageRequest;
    private CashRedFirstPresenter firstRequest;
    private CashRedVideoSignRequest videoSignRequest;
    private final CashRedEnvelopeFragment fragment;
    private final String userId;

    public CashRedEnvelopePresenter(Context context, CashRedEnvelopeFragment fragment) {
        this.fragment = fragment;
        userId = UidManager.getInstance().getUid();
    }

    //第一次请求
    public void loadFirstPage() {
        if (firstRequest == null) {
            // Built once; later calls reuse this sink and only repeat load.
            firstRequest = new CashRedFirstPresenter(new ValueSink<CashRedFirstBean>() {
                @Override
                public void accept(CashRedFirstBean bean, int code) {
                    if (fragment != null) {
                        if (bean != null) {
                            // Unlike the page and video-sign sinks, an exception thrown by the
                            // fragment here is not caught.
                            fragment.onFirstDataLoaded(bean);
                        }
                    }
                }
                @Override
                public void acceptKey(String key, int code) {
                    if (fragment != null) {
                        // The sink receives (key, code), while the fragment takes (code, key).
                        fragment.onRequestFailed(code, key);
                    }
                }
            });
        }
        firstRequest.load(userId);
    }

    public void requestVideoSign(final int signType) {
        if (videoSignRequest == null) {
            videoSignRequest = new CashRedVideoSignRequest(new ValueSink<CashRedVideoSignBean>() {
                @Override
                public void accept(CashRedVideoSignBean bean, int type) {
                    if (fragment != null) {
                        if (bean != null) {
                            try {
                                fragment.onVideoSignLoaded(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void acceptKey(String key, int type) {
                    if (fragment != null) {
                        fragment.onRequestFailed(type, key);
                    }
                }
            });
        }
        // signType is passed per call, so one shared request object serves every sign type.
        videoSignRequest.request(userId, signType);
    }

    /**
     * Cancels only the request objects already created; any never used are still null and are
     * skipped.
     */
    public void cancelRequests() {
        if (firstRequest != null) {
            firstRequest.cancel();
        }
        if (pageRequest != null) {
            pageRequest.cancel();
        }
        if (videoSignRequest != null) {
            videoSignRequest.cancel();
        }
    }

    public void loadPage() {
        if (pageRequest == null) {
            pageRequest = new CashRedPageRequest(new ValueSink<CashRedPageBean>() {
                @Override
                public void accept(CashRedPageBean bean, int type) {
                    if (fragment != null) {
                        if (bean != null) {
                            try {
                                fragment.onPageDataLoaded(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void acceptKey(String key, int type) {
                    if (fragment != null) {
                        fragment.onRequestFailed(type, key);
                    }
                }
            });
        }
        pageRequest.request(userId);
    }


}

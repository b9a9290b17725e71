/*
 * Connects AtmWithDrawFragment to the request models behind its withdrawal screen: account
 * submission, user info, verification, SMS codes, the withdrawal itself and a signup activity
 * lookup. Each public request method forwards its arguments to a model, adding the uid captured at
 * construction where the call takes one. Results come back through the ValueSink methods this
 * class implements or through anonymous sinks, and are then forwarded to the fragment. Four models
 * are built in the constructor with this presenter as their callback. The models behind
 * startVerify and verifySmsCode are built on first use and reused, while sendSmsCode and
 * loadSignupActivity create a new model on each call.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;
import com.garrilix.walk.home.model.SignupActivityModel;
import com.garrilix.walk.home.model.WithdrawModel;
import com.garrilix.walk.home.model.TypedRequestModel;
import com.garrilix.walk.home.model.SimpleRequestModel;
import com.garrilix.walk.home.model.YiDunVerifyModel;
import com.garrilix.walk.home.model.WithdrawGenericModel;

import unnamed.SmsCodeSendModel;
import unnamed.UidManager;
import unnamed.ModelRequestCallback;
import unnamed.ValueSink;

public class WithdrawPresenter implements ValueSink<WithdrawResult> {

    /**
     * Read once in the constructor, so later changes to UidManager's uid are not seen here.
     */
    private final String userToken;
    private SimpleRequestModel userInfoModel;
    private final WithdrawModel withdrawModel;
    private ModelRequestCallback accountModel;
    private TypedRequestModel smsCodeModel;
    /**
     * Holds a YiDunVerifyModel, which serves both submitBankCard and loadBankCard.
     */
    private YiDunVerifyModel bankCardModel;
    /**
     * Holds a WithdrawGenericModel used by startVerify. It is created on the first call.
     */
    private WithdrawGenericModel yiDunVerifyModel;
    private AtmWithDrawFragment fragment;

    public WithdrawPresenter(Activity activity, AtmWithDrawFragment fragment) {
        this.fragment = fragment;
        userInfoModel = new SimpleRequestModel(this);
        withdrawModel = new WithdrawModel(this);
        accountModel = new ModelRequestCallback(this);
        bankCardModel = new YiDunVerifyModel(this);
        userToken = UidManager.getInstance().getUid();
    }

    public void submitAccount(String param1, String param2) {
        if (accountModel != null) {
            accountModel.requestSubmit(userToken, param1, param2);
        }
    }

    public void loadUserInfo() {
        if (userInfoModel != null) {
            userInfoModel.request(userToken, "1");
        }
    }

    @Override
    public void accept(WithdrawResult data, int requestCode) {
        if (fragment != null) {
            fragment.onWithdrawResult(requestCode, data);
        }
    }

    public void handleUserInfo(Object data, int code) {
        // Ignored unless the code is 111 and the payload really is a UserInfo; anything else is
        // dropped without notice.
        if (code == 111 && data instanceof UserInfo) {
            if (fragment != null) {
                fragment.showUserInfo((UserInfo) data);
            }
        }
    }

    public void onVerifyError(YiDunVerifyErrorBean error) {
        if (fragment != null) {
            fragment.showVerifyError(error);
        }
    }

    public void startVerify() {
        if (yiDunVerifyModel == null) {
            // The sink is created once, so later calls reuse it. Success tells the fragment that
            // the full withdrawal succeeded, and an error shows a toast and clears the loading
            // state.
            yiDunVerifyModel = new WithdrawGenericModel(new ValueSink<Object>() {
                @Override
                public void accept(Object data, int requestCode) {
                    if (fragment != null) {
                        fragment.onWithdrawAllSuccess();
                    }
                }

                @Override
                public void acceptKey(String message, int errorCode) {
                    ToastUtils.showToast(message);
                    fragment.setLoading(false);
                }
            });
        }
        yiDunVerifyModel.requestWithdrawAll();
    }

    public void submitBankCard(String param1, String param2) {
        if (bankCardModel != null) {
            bankCardModel.verifyCaptcha(param1, param2);
        }
    }

    public void loadBankCard() {
        if (bankCardModel != null) {
            bankCardModel.requestVerify();
        }
    }

    public void showError(String msg, int errorCode) {
        if (fragment != null) {
            fragment.showErrorMessage(errorCode, msg);
        }
    }

    public void sendSmsCode(String param1) {
        // A new SmsCodeSendModel per call. On success, user info is reloaded before the fragment
        // is told the SMS was sent.
        new SmsCodeSendModel(new ValueSink() {
            @Override
            public void accept(Object data, int requestCode) {
                loadUserInfo();
                if (fragment != null) {
                    fragment.onSmsSent();
                }
            }

            @Override
            public void acceptKey(String message, int errorCode) {
                if (fragment != null) {
                    fragment.showErrorMessage(errorCode, message);
                }
            }
        }).request(userToken, param1);
    }

    public void submitWithdraw(String param1, String param2, String param3, String param4, String param5) {
        if (withdrawModel != null) {
            withdrawModel.request(param1, param2, param3, param4, param5, userToken);
        }
    }

    public void verifySmsCode(String param1) {
        if (smsCodeModel == null) {
            // Success and failure are handled the same way: both only reload user info, and
            // neither calls the fragment directly.
            smsCodeModel = new TypedRequestModel(new ValueSink<BaseRequestModel>() {
                @Override
                public void accept(BaseRequestModel data, int requestCode) {
                    loadUserInfo();
                }

                @Override
                public void acceptKey(String message, int errorCode) {
                    loadUserInfo();
                }
            });
        }
        smsCodeModel.request(param1);
    }

    public void handleBindSuccess(Object data, int code) {
        // Only code 211 counts as a bind success; other codes are ignored.
        if (code == 211 && fragment != null) {
            fragment.onBindSuccess();
        }
    }

    @Override
    public void acceptKey(String message, int errorCode) {
        if (fragment != null) {
            fragment.showErrorMessage(errorCode, message);
        }
    }

    public void onVerifyResult(YiDunVerifyBean result) {
        // result is dereferenced whenever fragment is set. A false result shows a fixed retry
        // message with code 101.
        if (fragment != null && result.isResult()) {
            fragment.onVerifyPassed();
        } else if (fragment != null) {
            fragment.showVerifyMessage("验证失败，请重新验证!", 101);
        }
    }

    public void loadSignupActivity() {
        // Errors from this lookup go to a toast rather than to the fragment.
        new SignupActivityModel(new ValueSink<SignupActivityBean.Result>() {
            @Override
            public void accept(SignupActivityBean.Result data, int requestCode) {
                if (fragment != null) {
                    fragment.showSignupActivity(data);
                }
            }

            @Override
            public void acceptKey(String message, int errorCode) {
                ToastUtils.showError(message);
            }
        }).request();
    }

    public void showMessage(String message, int errorCode) {
        if (fragment != null) {
            fragment.showVerifyMessage(message, errorCode);
        }
    }

    public void showHint(String hint, int errorCode) {
        if (fragment != null) {
            fragment.showHintMessage(hint, errorCode);
        }
    }
}

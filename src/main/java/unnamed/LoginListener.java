package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** WeChat sign-in answers of the login page, fed by {@link WechatBindPresenter}. */
public interface LoginListener extends WechatBindListener {
    void onLoginFailed(String error);

    void onWechatLoginSuccess(WechatBean wechatBean);

    @Override
    default void showError(String message) {
        onLoginFailed(message);
    }

    @Override
    default void onBindSuccess(WechatBean bean) {
        onWechatLoginSuccess(bean);
    }
}

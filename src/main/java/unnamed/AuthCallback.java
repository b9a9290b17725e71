package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/**
 * Account binding for a withdraw screen: the WeChat account bound, the Alipay account bound
 * (onSuccess), a message, and a status text.
 */
public interface AuthCallback extends WechatBindListener, ZfbAuthListener {
    void onWechatBean(WechatBean bean);

    void onSuccess();

    void onMessage(String message);

    void onStatus(String status);

    @Override
    default void onBindSuccess(WechatBean bean) {
        onWechatBean(bean);
    }

    @Override
    default void onBindSuccess() {
        onSuccess();
    }

    @Override
    default void showError(String msg) {
        onMessage(msg);
    }

    @Override
    default void showMessage(String msg) {
        onMessage(msg);
    }
}

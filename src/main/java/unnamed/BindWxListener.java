package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** The result of binding a WeChat account, as WechatBindPresenter reports it. */
public interface BindWxListener extends WechatBindListener {
    void onBindWxSuccess(WechatBean bean);

    void onBindWxFail(String errMsg);

    @Override
    default void onBindSuccess(WechatBean bean) {
        onBindWxSuccess(bean);
    }

    @Override
    default void showError(String msg) {
        onBindWxFail(msg);
    }
}

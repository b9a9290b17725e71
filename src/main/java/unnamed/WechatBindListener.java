package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** Listener of {@link WechatBindPresenter}: a failure text, or the bound WeChat account. */
public interface WechatBindListener {
    void showError(String message);

    void onBindSuccess(WechatBean bean);
}

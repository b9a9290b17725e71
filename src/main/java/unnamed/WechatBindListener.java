package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** What WechatBindPresenter reports: the bound WeChat account, or an error text. */
public interface WechatBindListener {
    void onBindSuccess(WechatBean bean);

    void showError(String msg);
}

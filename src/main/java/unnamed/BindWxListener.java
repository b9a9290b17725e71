package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** The result of binding a WeChat account. */
public interface BindWxListener {
    void onBindWxSuccess(WechatBean bean);

    void onBindWxFail(String errMsg);
}

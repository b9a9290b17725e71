/*
 * Loads a card by giving banner params and a fixed tag to a new BannerPresenter, whose load sends
 * its result to the caller's callback.
 */
package unnamed;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class DaoliuCardLauncher {
    private DaoliuCardLauncher() {
    }

    /**
     * Returns a new instance on every call, so nothing is shared between calls.
     */
    public static DaoliuCardLauncher getInstance() {
        return new DaoliuCardLauncher();
    }

    /**
     * 加载导流卡片
     *
     * @param params   banner 参数
     * @param callback 加载回调
     */
    public void show(DPWidgetBannerParams params, IDPWidgetFactory.Callback callback) {
        BannerPresenter bannerPresenter = new BannerPresenter();
        bannerPresenter.setParams(params, "open_sv_daoliu_card");
        bannerPresenter.load(callback);
    }
}

package unnamed;

import com.garrilix.common.bean.GoldBean;

/** The answer to a gold claim; also takes GoldCallback's results under those names. */
public interface GoldListener extends GoldCallback {
    void onGoldSuccess(GoldBean goldBean, String msg);

    void onGoldFail(String errMsg);

    @Override
    default void onMessage(String msg) {
        onGoldFail(msg);
    }

    @Override
    default void onGoldReward(GoldBean resp, String enterTime) {
        onGoldSuccess(resp, enterTime);
    }
}

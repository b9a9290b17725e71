package unnamed;

import com.garrilix.common.bean.GoldBean;

/** The answer to a gold claim. */
public interface GoldListener {
    void onGoldSuccess(GoldBean goldBean, String msg);

    void onGoldFail(String errMsg);
}

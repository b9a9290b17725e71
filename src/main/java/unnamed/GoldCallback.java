/*
 * Receives either a plain message or a gold reward with its entry time.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;

public interface GoldCallback {
    void onMessage(String msg);

    void onGoldReward(GoldBean resp, String enterTime);
}

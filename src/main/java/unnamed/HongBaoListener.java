/*
 * Callback contract that hands a received HongBaoBean to its implementer.
 */
package unnamed;

import com.garrilix.common.bean.walk.HongBaoBean;

public interface HongBaoListener {
    void onReceive(HongBaoBean bean);
}

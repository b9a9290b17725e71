/*
 * Callback for a LuckyRedGoBean request: success with the bean, failure with a message, and
 * completion.
 */
package unnamed;

import com.garrilix.common.bean.walk.LuckyRedGoBean;

public interface LuckyRedGoListener {
    void onSuccess(LuckyRedGoBean bean);

    void onFailure(String msg);

    void onComplete();
}

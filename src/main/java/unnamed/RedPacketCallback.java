package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;

public interface RedPacketCallback {

    void onStart();

    void onFinish();

    void onToast(String msg);

    void onMessage(String sign);

    void onRefresh();

    void onCountUpdated(int id, boolean show);

    void onRedPackageReceived(RedPackageBean redPackageBean);

    void onLiveReceived(LiveBean liveBean);

}

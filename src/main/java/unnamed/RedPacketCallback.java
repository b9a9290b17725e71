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

    /** The add-a-life button: the page that gives lives. */
    void openLifeUrl(String url);

    /** No lives left for the next question. */
    void showLifeDialog(LiveBean liveBean);

    /** A life was added: the life ad is not due any more. */
    void clearLifeAd();

    void openRedPackage(String index);

}

package unnamed;

import com.garrilix.common.bean.walk.BannerAdInfo;

import java.util.List;

/**
 * banner广告加载回调
 */
public interface BannerAdLoadListener {

    // 加载banner成功
    void onBannerLoaded(List<BannerAdInfo> adInfos);

    // 加载banner失败
    void onFail(int code, String msg);

}

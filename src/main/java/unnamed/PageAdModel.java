/*
 * Requests banner ad data over the network and picks at most one banner to show. loadBannerAds
 * registers this object as the response callback. onSuccess round-trips the payload through Gson
 * into a BannerAdInfoList, sorts the entries by package name and install state, and chooses one
 * entry by weight. onFailed forwards the error code and message to the listener.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.BannerAdInfo;
import com.garrilix.common.bean.walk.BannerAdInfoList;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PageAdModel implements NetworkClient.ResponseCallback {
    private BannerAdLoadListener listener;
    private NetworkClient adNetwork;

    public PageAdModel(BannerAdLoadListener listener) {
        this.listener = listener;
        adNetwork = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isNetWorkError, int errCode, String errMsg) {
        Logger.d("PageAdModel", "errMsg = " + errMsg);
        if (listener != null) {
            listener.onFail(errCode, errMsg);
        }
    }

    @Override
    public void onSuccess(Object data, int curTimes, String scene) {
        // Returns without notifying the listener when there is no payload or no listener to tell.
        if (data == null || listener == null) return;
        Gson gson = new Gson();
        // The payload type is not known here, so it is serialized back to JSON and parsed as
        // BannerAdInfoList to get typed entries.
        String json = gson.toJson(data);
        if (TextUtils.isEmpty(json)) return;
        Logger.d("PageAdModel", "json = " + json);
        BannerAdInfoList adInfoList = gson.fromJson(json, BannerAdInfoList.class);
        if (adInfoList == null || adInfoList.getList() == null || listener == null)
            return;
        List<BannerAdInfo> list = adInfoList.getList();

        List<BannerAdInfo> installedList = new ArrayList<>();
        List<BannerAdInfo> uninstalledList = new ArrayList<>();
        List<BannerAdInfo> recommendList = new ArrayList<>();


        // An entry that names a package goes to uninstalledList only when that package is not
        // installed on the device, so ads for installed apps are dropped. An entry with no package
        // name goes to installedList, and null entries are skipped.
        for (int i = 0; i < list.size(); i++) {
            BannerAdInfo bannerAdInfo = list.get(i);
            if (bannerAdInfo != null) {
                String apkPkgName = bannerAdInfo.getApk_pkg_name();
                if (!TextUtils.isEmpty(apkPkgName)) {
                    if (!AppUtils.isAppInstalled(AppContext.instance, apkPkgName)) {
                        uninstalledList.add(bannerAdInfo);
                    }
                } else {
                    installedList.add(bannerAdInfo);
                }
            }
        }
        // 如果有apk名字就显示apk的
        if (!uninstalledList.isEmpty()) {
            // With a single candidate there is nothing to choose, so it is taken directly.
            if (uninstalledList.size() <= 1) {
                recommendList.addAll(uninstalledList);
            } else {
                Random sRandom = new Random();
                int sumWeight = 0;
                for (BannerAdInfo awardTemp : uninstalledList) {
                    sumWeight += awardTemp.getWeight();
                }

                // Weighted pick: a random index in [0, sumWeight) falls into one entry's
                // cumulative range. For example, with weights 2, 3 and 5 the sum is 10; an index
                // of 4 misses [0,2) and lands in [2,5), so the second entry is chosen.
                if (0 != sumWeight) {
                    Integer index = sRandom.nextInt(sumWeight);
                    Integer temp = 0;
                    for (BannerAdInfo awardTemp : uninstalledList) {
                        if (temp <= index && index < temp + awardTemp.getWeight()) {
                            Logger.i("PageAdModel", "infoName==" + awardTemp.getName() + "---infoWeight==" + awardTemp.getWeight());
                            recommendList.add(awardTemp);
                            break;
                        }
                        temp += awardTemp.getWeight();
                    }
                } else {
                    // When the weights sum to zero, one entry is picked uniformly at random
                    // instead, since the loop body runs exactly once.
                    for (int i = 0; i < 1; i++) {
                        BannerAdInfo bannerAdInfo = uninstalledList.get(sRandom.nextInt(uninstalledList.size()));
                        if (bannerAdInfo != null) {
                            recommendList.add(bannerAdInfo);
                            uninstalledList.remove(bannerAdInfo);
                        }
                    }
                }

            }
        } else if (!installedList.isEmpty()) {
            if (installedList.size() <= 1) {
                recommendList.addAll(installedList);
            } else {
                Random sRandom = new Random();
                int sumWeight = 0;
                for (BannerAdInfo awardTemp : installedList) {
                    sumWeight += awardTemp.getWeight();
                }

                if (0 != sumWeight) {
                    Integer index = sRandom.nextInt(sumWeight);
                    Integer temp = 0;
                    for (BannerAdInfo awardTemp : installedList) {
                        if (temp <= index && index < temp + awardTemp.getWeight()) {
                            Logger.i("PageAdModel", "infoName==" + awardTemp.getTitle() + "---infoWeight==" + awardTemp.getWeight());
                            recommendList.add(awardTemp);
                            break;
                        }
                        temp += awardTemp.getWeight();
                    }
                } else {
                    for (int i = 0; i < 1; i++) {
                        BannerAdInfo bannerAdInfo = installedList.get(sRandom.nextInt(installedList.size()));
                        if (bannerAdInfo != null) {
                            recommendList.add(bannerAdInfo);
                            installedList.remove(bannerAdInfo);
                        }
                    }
                }
            }
        }


        // recommendList holds at most one entry and is empty when neither group had any
        // candidates, yet the listener is still called.
        listener.onBannerLoaded(recommendList);
    }

    /**
     * Does nothing without a URL; otherwise the response arrives later through onSuccess or
     * onFailed on this object.
     */
    public void loadBannerAds(String url, String key) {
        if (adNetwork == null || TextUtils.isEmpty(url)) return;
        adNetwork.request(url, key, this);
    }
}

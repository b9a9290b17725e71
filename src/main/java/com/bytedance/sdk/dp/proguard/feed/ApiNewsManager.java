/*
 * Opens a news item, either from an encoded payload string given by the host or from an item
 * tapped in a list. openFromPayload turns the string into JSON text with ApiParamsUtil, parses it
 * into a VideoItem, adds the sender fields and checks the required fields. It then calls openItem
 * and reports a code to the listener: -1 when the data is empty or cannot be decoded or parsed, -2
 * when required fields are missing, and 0 on success. openItem reports the enter event and starts
 * either the draw video player or the article detail screen. One lazily created instance is
 * shared.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.host.core.bunewsdetail.NewsDetailParams;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ApiParamsUtil;
import unnamed.AuthorParser;
import unnamed.FeedReporter;
import unnamed.SceneConverter;
import unnamed.VideoItem;

public class ApiNewsManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static ApiNewsManager sInstance;

    private ApiNewsManager() {}

    public static ApiNewsManager getInstance() {
        if (sInstance == null) {
            synchronized (ApiNewsManager.class) {
                if (sInstance == null) {
                    sInstance = new ApiNewsManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Checks the fields in order and stops at the first failure, logging the reason: null feed,
     * user type 0, empty user id, empty category name, or not an API stream.
     */
    private boolean isFeedInvalid(VideoItem feed) {
        if (feed == null) {
            LG.d("ApiNewsManager", "isFeedError: feed is null");
            return true;
        }
        if (feed.getUserType() == 0) {
            LG.d("ApiNewsManager", "isFeedError: user type is 0");
            return true;
        }
        if (TextUtils.isEmpty(feed.getUserId())) {
            LG.d("ApiNewsManager", "isFeedError: user id is null");
            return true;
        }
        if (TextUtils.isEmpty(feed.getCategoryName())) {
            LG.d("ApiNewsManager", "isFeedError: category name is null");
            return true;
        }
        if (!feed.isApiStream()) {
            LG.d("ApiNewsManager", "isFeedError: is not api stream");
            return true;
        }
        LG.d("ApiNewsManager", "isFeedError: false");
        return false;
    }

    public void openFromPayload(@NonNull DPWidgetNewsParams params, String data, IDPWidgetFactory.IEnterListener listener) {
        if (TextUtils.isEmpty(data)) {
            if (listener != null) {
                listener.onEnterResult(-1, "传入的数据为空");
            }
            return;
        }

        // 参数解密
        String str = ApiParamsUtil.getInstance().parseApiData(data);
        if (TextUtils.isEmpty(str)) {
            if (listener != null) {
                listener.onEnterResult(-1, "数据解密失败");
            }
            return;
        }

        // 解析为 feed
        JSONObject jsonObject = JSON.build(str);
        if (jsonObject == null) {
            if (listener != null) {
                listener.onEnterResult(-1, "数据解析失败1");
            }
            return;
        }
        VideoItem feed = AuthorParser.parseVideoItem(jsonObject);
        if (feed == null) {
            if (listener != null) {
                listener.onEnterResult(-1, "数据解析失败2");
            }
            return;
        }
        feed.setFromApi(true);
        // from_user_id stays null when the JSON lacks it.
        String fromUserId = JSON.getString(jsonObject, "from_user_id", null);
        feed.setFromUserId(fromUserId);
        int fromUserType = JSON.getInt(jsonObject, "from_user_type");
        feed.setFromUserType(fromUserType);

        // A failure here yields -2 rather than -1, so the host can tell incomplete data apart from
        // unreadable data.
        if (isFeedInvalid(feed)) {
            if (listener != null) {
                listener.onEnterResult(-2, "缺少必备参数");
            }
            return;
        }

        // The listener gets 0 only after openItem has started the target activity.
        openItem(params, feed);
        if (listener != null) {
            listener.onEnterResult(0, "success");
        }
    }

    /**
     * Package-private; AbsNewsItemHolder.onItemClick also calls it for taps in the list.
     */
    void openItem(@NonNull DPWidgetNewsParams params, VideoItem item) {
        Map<String, Object> extra = new HashMap<>();
        // The same extra map goes to the enter report and to the draw player.
        extra.put("end_type", params.mIsOutside ? "outside" : "inside");

        // Ads always go to the draw player, videos only when mVideoJumpDraw is set, and everything
        // else opens the detail page; for example, a video with mVideoJumpDraw false opens the
        // detail page.
        boolean goDrawMode = params.mVideoJumpDraw && item.isVideo();
        if (item.isAd() || goDrawMode) {
            // go to draw video
            String sceneName = SceneConverter.getSceneName(params.mScene);
            // A scene with no name falls back to a fixed draw scene name for the report.
            if (TextUtils.isEmpty(sceneName)) {
                sceneName = "hotsoon_video_detail_draw";
            }
            FeedReporter reporter = new FeedReporter(null, sceneName, "news_api", extra);
            reporter.reportEnter(params.mScene);
            DPDrawPlayActivity.start(item, params.mNewsDrawAdCodeId, params.mNewsDrawNativeAdCodeId,
                    params.mScene, params.mListener, params.mAdListener,
                    params.mReportTopPadding, extra, params.mDisableLuckView);
        } else {
            // Detail-page entries are reported under the "__all__" category.
            FeedReporter reporter = new FeedReporter(null, "__all__", "news_api", extra);
            reporter.reportEnter(params.mScene);

            NewsDetailParams detailParams = NewsDetailParams.obtain();
            detailParams.setRelated(false, 0L);
            detailParams.setFeed(item);
            detailParams.setCategory(item.getCategoryName());
            detailParams.setWidgetParams(params);
            DPNewsDetailActivity.start(detailParams);
        }
    }

}

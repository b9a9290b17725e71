/*
 * Builds the endpoint URLs the app calls by joining a fixed path to a base host. getBaseUrl
 * resolves that host again on every call, so a debug host override affects URLs built afterwards,
 * while URLs already built keep the old host. The comment web page template is the only one that
 * skips the base host and always points to a fixed address. It and getRelatedUrl return
 * String.format templates rather than finished URLs. addStartTime stamps any URL with the current
 * time as a query parameter.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

public class ApiUrls {

    @NonNull
    private static String getBaseUrl() {
        String host = DebugViewHelper.DebugFlags.getHost();
        if (host != null && host.length() > 0) {
            return host;
        }
        return "https://mercury-sdk.snssdk.com";
    }

    @NonNull
    public static String getArticleFollowUrl() {
        return getBaseUrl() + "/article/follow/v3/";
    }

    public static String getNickNameUrl() {
        return getBaseUrl() + "/data/stream/user/nick_name";
    }

    @NonNull
    public static String getUserVideoListUrl() {
        return getBaseUrl() + "/data/stream/user/video/list/v3/";
    }

    public static String getFollowingListUrl() {
        return getBaseUrl() + "/relation/sdk/list/following/v1/";
    }

    // Appends the current time as "startTime" unless the url already carries one.
    @NonNull
    public static String addStartTime(String url) {
        Uri uri = Uri.parse(url);
        // Searches the whole URL text rather than the parsed parameter names. A second call on its
        // own result therefore changes nothing: "…/p?a=1" becomes "…/p?a=1&startTime=" plus the
        // epoch milliseconds once, and stays that way.
        if (!uri.toString().contains("startTime=")) {
            uri = uri.buildUpon().appendQueryParameter("startTime", String.valueOf(System.currentTimeMillis())).build();
        }
        return uri.toString();
    }

    @NonNull
    public static String getUnfollowUrl() {
        return getBaseUrl() + "/relation/sdk/action/unfollow/v3/";
    }

    public static String getCommentDeleteUrl() {
        return getBaseUrl() + "/comment/sdk/delete/v1/";
    }

    public static String getCommentCreateUrl() {
        return getBaseUrl() + "/comment/sdk/create/v1/";
    }

    @NonNull
    public static String getCommentWebUrl() {
        // This is a format template with two %s slots: the first follows the "a" in the path, and
        // the second fills utm_source. For example, String.format(template, "123", "app") gives
        // "…/a123/comment/?…&utm_source=app".
        return "http://open.toutiao.com/a%s/comment/?utm_campaign=open&utm_medium=webview&utm_source=%s";
    }

    @NonNull
    public static String getStreamUrl() {
        return getBaseUrl() + "/data/stream/v3/";
    }

    @NonNull
    public static String getArticleInfoUrl() {
        return getBaseUrl() + "/data/stream/article/info/v4/";
    }

    @NonNull
    public static String getUserTabUrl() {
        return getBaseUrl() + "/data/stream/user/tab/v3";
    }

    @NonNull
    public static String getVideoModelUrl() {
        return getBaseUrl() + "/data/video/model/v1/";
    }

    @NonNull
    public static String getRelatedUrl() {
        // The two %s path segments must be filled with String.format before the URL is requested.
        return getBaseUrl() + "/data/stream/related/v1/%s/%s/";
    }

    @NonNull
    public static String getReportCommitUrl() {
        return getBaseUrl() + "/feedback/report/commit";
    }

    @NonNull
    public static String getItemActionUrl() {
        return getBaseUrl() + "/data/stream/item_action/v1/";
    }

    @NonNull
    public static String getRefreshTipUrl() {
        return getBaseUrl() + "/article/refresh_tip/v3/";
    }

    public static String getShortenUrl() {
        return getBaseUrl() + "/shorten/";
    }

    public static String getBlockUrl() {
        return getBaseUrl() + "/relation/sdk/action/block/v1/";
    }

    public static String getUnblockUrl() {
        return getBaseUrl() + "/relation/sdk/action/unblock/v1/";
    }

    public static String getLikeListUrl() {
        return getBaseUrl() + "/data/stream/user/sdk/like/list/v3";
    }

    public static String getBatchUnlikeUrl() {
        return getBaseUrl() + "/data/stream/sdk/batch_unlike/v3/";
    }

    @NonNull
    public static String getSearchSuggestWordsUrl() {
        return getBaseUrl() + "/data/stream/article/search_suggest_words/v2/";
    }

    @NonNull
    public static String getFollowUrl() {
        return getBaseUrl() + "/relation/sdk/action/follow/v3/";
    }

    @NonNull
    public static String getActionLogUrl() {
        return getBaseUrl() + "/user/action/log/sdk/v1/";
    }
}

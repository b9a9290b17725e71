package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content client's calls on the content server: feed pages (stream, cards, author videos), likes, the video
 * model of an item, follows, and the signed common params every call carries. Answers come back on the main thread.
 */
public class FeedRepository {
    private static volatile FeedRepository instance;

    public static FeedRepository getInstance() {
        if (instance == null) {
            synchronized (FeedRepository.class) {
                if (instance == null) {
                    instance = new FeedRepository();
                }
            }
        }
        return instance;
    }

    /** A repository of its own (the calls keep no state, so it behaves as the shared one). */
    public static FeedRepository create() {
        return new FeedRepository();
    }

    /** The signed params of every content request, with the extra params as text. */
    public Map<String, String> getParams(Map<String, Object> extra) {
        Map<String, String> params = new HashMap<>();
        String nonce = com.bytedance.sdk.dp.utils.u1c10.ଘ();
        String timestamp = String.valueOf(com.bytedance.sdk.dp.utils.u1eb6.ᴟ().ᰐ() / 1000);
        params.put("sdk_version", "3.7.0.1");
        params.put("signature", com.bytedance.sdk.dp.utils.u1c10.ᰐ(nonce, DevInfo.sSecureKey, timestamp));
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerHelper.getPartner(null));
        params.put("access_token", TokenHelper.getInstance().getToken());
        if (extra != null) {
            for (Map.Entry<String, Object> e : extra.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return params;
    }

    /** A page of the news feed of a category. */
    public void requestFeed(ResultCallback<PagedListData> callback, CardRequest request, Map<String, Object> extra) {
        requestPage(ApiUrls.getStreamUrl(), callback, request, extra);
    }

    /** A page of a grid, card or push widget. */
    public void request(ResultCallback<PagedListData> callback, CardRequest request, Map<String, Object> extra) {
        requestPage(ApiUrls.getStreamUrl(), callback, request, extra);
    }

    public void load(ResultCallback<PagedListData> callback, CardRequest request, Map<String, Object> extra) {
        request(callback, request, extra);
    }

    public void requestSingleCard(ResultCallback<PagedListData> callback, CardRequest request, Map<String, Object> extra) {
        request(callback, request, extra);
    }

    /** A page of an author's videos (the request's category is the author id). */
    public void requestCards(ResultCallback<PagedListData> callback, CardRequest request, Map<String, Object> extra) {
        requestPage(ApiUrls.getUserVideoListUrl(), callback, request, extra);
    }

    /** A page of an author's mixes. */
    public void loadPage(String authorId, int offset, int count, ResultCallback<ListPageResult> callback) {
        MixRequest.requestAuthorMixList(authorId, offset, count, callback);
    }

    /** A page of the user's liked videos, from the cursor ("0" first). */
    public void requestLikeList(String cursor, ResultCallback<PagedListData> callback) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("cursor", cursor);
        requestPage(ApiUrls.getLikeListUrl(), callback, null, extra);
    }

    /** The authors the user follows. */
    public void requestFollowingList(ResultCallback<BaseResponse<List<ListenerInterface>>> callback) {
        post(ApiUrls.getFollowingListUrl(), getParams(null), new Parser<BaseResponse<List<ListenerInterface>>>() {
            @Override
            public BaseResponse<List<ListenerInterface>> parse(JSONObject json) {
                BaseResponse<List<ListenerInterface>> response = new BaseResponse<>();
                response.parseJson(json);
                List<ListenerInterface> users = new ArrayList<>();
                JSONArray array = JSON.getJsonArray(json, "data");
                for (int i = 0; array != null && i < array.length(); i++) {
                    ListenerInterface user = AuthorParser.parseUser(array.optJSONObject(i));
                    if (user != null) users.add(user);
                }
                response.setData(users);
                return response;
            }
        }, callback);
    }

    /** Unlikes the videos in one request. */
    public void batchUnlike(List<Long> groupIds, ResultCallback<FeedResponse> callback) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("group_ids", TextUtils.join(",", groupIds));
        post(ApiUrls.getBatchUnlikeUrl(), getParams(extra), new Parser<FeedResponse>() {
            @Override
            public FeedResponse parse(JSONObject json) {
                FeedResponse response = new FeedResponse();
                response.parseJson(json);
                return response;
            }
        }, callback);
    }

    /** Likes an item through the like (digg) call; the answer comes back as a plain response. */
    public void likeVideo(String category, long itemId, ResultCallback<FeedResponse> callback) {
        DiggApi.digg(category, itemId, diggCallback(callback));
    }

    public void dislikeVideo(String category, long itemId, ResultCallback<FeedResponse> callback) {
        DiggApi.undigg(category, itemId, diggCallback(callback));
    }

    private static ResultCallback<DiggResult> diggCallback(final ResultCallback<FeedResponse> callback) {
        return new ResultCallback<DiggResult>() {
            @Override
            public void onSuccess(DiggResult data) {
                if (callback != null) callback.onSuccess(response(data));
            }

            @Override
            public void onError(int code, String message, DiggResult data) {
                if (callback != null) callback.onError(code, message, data == null ? null : response(data));
            }
        };
    }

    private static FeedResponse response(DiggResult digg) {
        FeedResponse response = new FeedResponse();
        response.setCode(digg.getCode());
        response.setMessage(digg.getMessage());
        response.setRequestId(digg.getRequestId());
        return response;
    }

    /** The current video model of an item, for a video whose play address ran out. */
    public void refreshVideo(String category, String videoId, final ResultCallback<ItemList> callback) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("video_id", videoId);
        extra.put("category", category);
        post(ApiUrls.getVideoModelUrl(), getParams(extra), new Parser<ItemList>() {
            @Override
            public ItemList parse(JSONObject json) {
                ItemList list = new ItemList();
                list.parseJson(json);
                JSONObject data = JSON.getJsonObject(json, "data");
                if (data != null) {
                    VideoInfo video = new VideoInfo();
                    video.setJson(data);
                    list.setData(video);
                }
                return list;
            }
        }, callback);
    }

    /** Follows or unfollows the request's author. */
    public static void updateFollow(boolean follow, FollowRequest request, ResultCallback<FollowResponse> callback) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", request.authorId);
        extra.put("item_type", request.itemType);
        extra.put("log_extra", request.logExtra);
        getInstance().post(follow ? ApiUrls.getFollowUrl() : ApiUrls.getUnfollowUrl(), getInstance().getParams(extra),
                new Parser<FollowResponse>() {
                    @Override
                    public FollowResponse parse(JSONObject json) {
                        FollowResponse response = new FollowResponse();
                        response.parseJson(json);
                        JSONObject data = JSON.getJsonObject(json, "data");
                        if (data != null) {
                            response.setStatus(JSON.getInt(data, "status"));
                            SimpleListenerAdapter user = new SimpleListenerAdapter();
                            user.setListener(AuthorParser.parseUser(JSON.getJsonObject(data, "user_info")));
                            response.setData(user);
                        }
                        return response;
                    }
                }, callback);
    }

    /** The comment page of an item, for the comment panel's web view. */
    public static String buildCommentUrl(String category, long groupId) {
        return String.format(ApiUrls.getCommentWebUrl(), groupId, PartnerHelper.getPartner(category));
    }

    private void requestPage(String url, ResultCallback<PagedListData> callback, CardRequest request,
                             Map<String, Object> extra) {
        Map<String, Object> all = new HashMap<>();
        if (extra != null) {
            all.putAll(extra);
        }
        if (request != null) {
            // setCategory fills subCategory (setSource fills category): the page's category is whichever is set.
            putIfSet(all, "category", TextUtils.isEmpty(request.category) ? request.subCategory : request.category);
            putIfSet(all, "action", request.action);
            putIfSet(all, "scene", request.scene);
            putIfSet(all, "scene_name", request.sceneName);
            putIfSet(all, "channel", request.channel);
            putIfSet(all, "region", request.region);
            all.put("offset", request.offset);
            all.put("cursor", request.timeout);
        }
        post(url, getParams(all), new Parser<PagedListData>() {
            @Override
            public PagedListData parse(JSONObject json) {
                return AuthorParser.parse(json);
            }
        }, callback);
    }

    private static void putIfSet(Map<String, Object> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    @SuppressWarnings("rawtypes")
    private interface Parser<T extends BaseResponse> {
        T parse(JSONObject json);
    }

    /** Posts the params as a form; a parsed answer that is not a success goes to onError with its code. */
    @SuppressWarnings("rawtypes")
    private <T extends BaseResponse> void post(String url, Map<String, String> params, final Parser<T> parser,
                                                  final ResultCallback<T> callback) {
        ApiRequest request = HttpClientFactory.create()
                .setUrl(url)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", com.bytedance.sdk.dp.utils.u1c10.ದ())
                .setParams(params);
        request.execute(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> response) {
                T result;
                try {
                    result = parser.parse(JSON.build(response.data));
                } catch (Throwable t) {
                    if (callback != null) {
                        callback.onError(-2, ErrorMessages.getErrorMessage(-2), null);
                    }
                    return;
                }
                if (callback == null) {
                    return;
                }
                if (result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    String msg = TextUtils.isEmpty(result.getMessage())
                            ? ErrorMessages.getErrorMessage(result.getCode()) : result.getMessage();
                    callback.onError(result.getCode(), msg, result);
                }
            }

            @Override
            public void onFailure(ApiRequest request, int code, String msg, Throwable throwable) {
                if (callback != null) {
                    callback.onError(code, msg, null);
                }
            }
        });
    }
}

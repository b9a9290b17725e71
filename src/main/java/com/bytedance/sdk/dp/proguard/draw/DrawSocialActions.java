package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.proguard.share.DrawMoreShareDialog;
import com.bytedance.sdk.dp.proguard.share.ShareDialog;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.u1c10;
import com.bytedance.sdk.dp.utils.u1eb6;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.FormRequestBuilder;
import unnamed.HttpClientFactory;
import unnamed.PartnerHelper;
import unnamed.ReportDialog;
import unnamed.RequestListener;
import unnamed.ResponseWrapper;
import unnamed.ToastUtil;
import unnamed.TokenHelper;
import unnamed.VideoItem;

/**
 * What the draw page does on a video's comment button ({@link DrawAdapter.Host#onItemShow}) and share button
 * ({@link DrawAdapter.Host#onItemClick}): the comment panel over the page, and the "more" sheet whose report opens
 * the report page, whose copy link copies the video's short link and whose privacy setting opens that page.
 */
final class DrawSocialActions {
    private DrawSocialActions() {
    }

    /** Adds the video's comment panel to the container, under the tag the panel removes itself by. */
    static DrawCommentFragment showComments(FragmentManager manager, int containerId, VideoItem video,
                                            String category, String scene, Map<String, Object> extras) {
        DrawCommentFragment panel = DrawCommentFragment.newInstance(true, video.getCommentCount(), null,
                video.getGroupId(), category, extras);
        panel.setDataItem(video).setCategoryName(category).setSceneName(scene);
        manager.beginTransaction().add(containerId, panel.getFragment(), "dp_draw_comment_tag")
                .commitAllowingStateLoss();
        return panel;
    }

    /** Shows the video's "more" sheet. */
    static ShareDialog showMore(final Activity activity, final VideoItem video, final String category) {
        ShareDialog dialog = DrawMoreShareDialog.create3(activity);
        dialog.setShareListener(new ShareDialog.ShareSelectListener() {
            @Override
            public void onShareSelected(String action) {
                switch (action) {
                    case "report":
                        new ReportDialog(activity, category, video.getGroupId()).show();
                        break;
                    case "copy_link":
                        copyShortLink(activity, video.getShareUrl());
                        break;
                    case "privacy_setting":
                        DPPrivacySettingActivity.start(category, "draw");
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /** Asks the server for the link's short form and copies that. */
    private static void copyShortLink(final Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String nonce = u1c10.ଘ();
        String timestamp = String.valueOf(u1eb6.ᴟ().ᰐ() / 1000L);
        Map<String, String> params = new HashMap<>();
        params.put("signature", u1c10.ᰐ(nonce, DevInfo.sSecureKey, timestamp));
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerHelper.getPartner(null));
        params.put("access_token", TokenHelper.getInstance().getToken());
        params.put("url", url);
        FormRequestBuilder request = HttpClientFactory.create();
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.addHeader("Salt", u1c10.ದ());
        request.setUrl(ApiUrls.getShortenUrl());
        request.setParams(params);
        request.enqueue(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest req, ResponseWrapper<String> data) {
                JSONObject json = JSON.build(data.data);
                String shortUrl = JSON.getString(JSON.getJsonObject(json, "data"), "short_url");
                if (JSON.getInt(json, "ret") != 0 || TextUtils.isEmpty(shortUrl)) {
                    ToastUtil.show(context, JSON.getString(json, "msg"));
                    return;
                }
                CountFormatter.copyToClipboard(context, shortUrl);
                ToastUtil.show(context, context.getString(R.string.ttdp_str_copy_success));
            }

            @Override
            public void onFailure(ApiRequest req, int code, String message, Throwable error) {
                ToastUtil.show(context, message);
            }
        });
    }
}

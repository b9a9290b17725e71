/*
 * Shows one video as a card in one of two layouts and opens a play screen when the card is tapped.
 * A caller goes through create or bind, which stores the type, item, params and source page, then
 * calls refresh. refresh rebuilds the layout chosen by cardType and wires click handlers, then
 * builds the click reporter. A tap calls openVideo, which launches the play screen and then calls
 * reportShow. Attaching to a window notifies the host listener with the item's group id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.bs.t;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 对外视频卡片
 */
class DPVideoSingleCardView extends FrameLayout {

    @NonNull
    private DPWidgetVideoSingleCardParams cardParams;
    /**
     * A null item makes either layout show its empty view, and tapping that view still calls
     * openVideo.
     */
    private VideoItem videoData;
    /**
     * Created lazily in initActionHelper only while null, so the position chosen by the first bind
     * is kept by later binds.
     */
    private FeedReporter actionHelper;
    private int cardType = 0; // 0 弹窗卡片   1 信息流单列卡片(新闻样式)
    private String sourcePage;

    public DPVideoSingleCardView(@NonNull Context context) {
        super(context);
    }

    // 视频弹窗
    private void bindVideoCard() {
        // Clearing first keeps a rebind from stacking a second layout. It also means every hide
        // flag below starts from the freshly inflated defaults, so the flags only ever need to set
        // views to GONE.
        removeAllViews();
        View.inflate(InnerManager.getContext(), R.layout.ttdp_video_single_card_view, this);
        FrameLayout emptyLayout = (FrameLayout) findViewById(R.id.ttdp_video_single_card_empty_view);
        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.ttdp_video_single_card_content_container);
        if (videoData == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            emptyLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo();
                }
            });
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            ImageView ivCover = (ImageView) findViewById(R.id.ttdp_video_single_card_iv);
            TextView tvTitle = (TextView) findViewById(R.id.ttdp_video_single_card_tv);
            RelativeLayout tvTitleBg = (RelativeLayout) findViewById(R.id.ttdp_video_single_card_tv_bg);
            ImageView ivPlay = (ImageView) findViewById(R.id.ttdp_video_single_card_play);
            if (videoData == null) {
                return;
            }
            // Uses the cover URL, or else the first image in the list. When neither exists the URL
            // stays null and is still passed to the image request.
            String imageUrl = videoData.getCover() != null ? videoData.getCover().getUrl() : null;
            if (imageUrl == null && videoData.getImageList() != null && !videoData.getImageList().isEmpty()) {
                imageUrl = videoData.getImageList().get(0).getUrl();
            }
            com.bytedance.sdk.dp.proguard.bs.u2147 request = t.ದ(InnerManager.getContext()).Ꮿ(
                    imageUrl);
            request.ሼ("draw_video");
            request.ᰐ(Bitmap.Config.RGB_565);
            request.₰();
            request.ᛱ();
            request.ᜡ(ivCover);
            if (cardParams != null && cardParams.mIsHidePlay) {
                ivPlay.setVisibility(GONE);
            }
            if (cardParams != null && cardParams.mIsHideTitle) {
                tvTitle.setVisibility(GONE);
                tvTitleBg.setVisibility(GONE);
            }
            tvTitle.setText(videoData.getTitle());
            // The listener is set on the whole card rather than on the content container. The host
            // listener receives only the group id.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo();
                    if (actionHelper != null) {
                        actionHelper.reportClick(cardParams.mScene);
                    }
                    if (cardParams != null && cardParams.mListener != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("group_id", videoData.getGroupId());
                        cardParams.mListener.onDPClick(params);
                    }
                }
            });
        }
    }

    // 新闻卡片
    private void bindNewsCard() {
        removeAllViews();
        View.inflate(InnerManager.getContext(), R.layout.ttdp_video_single_card_news_view, this);
        FrameLayout emptyLayout = (FrameLayout) findViewById(R.id.ttdp_video_single_card_empty_view);
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.ttdp_video_single_card_content_container);
        if (videoData == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            emptyLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo();
                }
            });
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            DPRoundImageView ivCover = (DPRoundImageView) findViewById(R.id.ttdp_video_single_card_news_cover);
            ImageView ivPlay = (ImageView) findViewById(R.id.ttdp_video_single_card_news_play);
            TextView tvTitle = (TextView) findViewById(R.id.ttdp_video_single_card_news_title);
            TextView tvDuration = (TextView) findViewById(R.id.ttdp_video_single_card_news_duration);
            TextView tvOther = (TextView) findViewById(R.id.ttdp_video_single_card_news_other);
            if (videoData == null) {
                return;
            }
            String imageUrl = videoData.getCover() != null ? videoData.getCover().getUrl() : null;
            if (imageUrl == null && videoData.getImageList() != null && !videoData.getImageList().isEmpty()) {
                imageUrl = videoData.getImageList().get(0).getUrl();
            }
            // Builds the same image request as the popup card. Only the option set below and the
            // scale type depend on the mute setting.
            com.bytedance.sdk.dp.proguard.bs.u2147 request = t.ದ(InnerManager.getContext()).Ꮿ(
                    imageUrl);
            request.ሼ("draw_video");
            request.ᰐ(Bitmap.Config.RGB_565);
            request.₰();

            // When not muted the image is cropped to fill the view. When muted it is fitted inside
            // the view and a different request option is used.
            if (!FeedConfig.getInstance().isMuted()) {
                request.ᛱ();
                ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                request.ဏ();
                ivCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            request.ᜡ(ivCover);
            // The corner radius reuses the configured column spacing value.
            ivCover.setCornerRadius(FeedConfig.getInstance().getColumnSpacing());
            if (cardParams != null && cardParams.mIsHidePlay) {
                ivPlay.setVisibility(GONE);
            }
            if (cardParams != null && cardParams.mIsHideTitle) {
                tvTitle.setVisibility(GONE);
            }
            tvTitle.setText(videoData.getTitle());
            tvDuration.setText(com.bytedance.sdk.dp.utils.u17ae.จ(videoData.getDuration()));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            StringBuilder otherString = new StringBuilder();
            // Builds the bottom line as label, optional author, and comment count, each followed
            // by a space. For example, an item with no author name and 12 comments gives "小视频 12评论
            // ".
            otherString.append("小视频").append(" ");
            if (videoData.getAuthor() != null && !TextUtils.isEmpty(videoData.getAuthor().getName())) {
                otherString.append(videoData.getAuthor().getName()).append(" ");
            }
            otherString.append(videoData.getCommentCount()).append("评论").append(" ");
            // The hide flag only hides the view, and its text is still filled in below.
            if (cardParams != null && cardParams.mIsHideBottomInfo) {
                tvOther.setVisibility(GONE);
            }
            tvOther.setText(otherString.toString());
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo();
                    if (actionHelper != null) {
                        actionHelper.reportClick(cardParams.mScene);
                    }
                    if (cardParams != null && cardParams.mListener != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("group_id", videoData.getGroupId());
                        cardParams.mListener.onDPClick(params);
                    }
                }
            });
        }
    }

    /**
     * Uses the SDK's stored context instead of one passed in by the caller.
     */
    public static DPVideoSingleCardView create(DPWidgetVideoSingleCardParams cardParams, VideoItem data, int cardType, String sourcePage) {
        DPVideoSingleCardView view = new DPVideoSingleCardView(InnerManager.getContext());
        view.bind(cardType, data, cardParams, sourcePage);
        return view;
    }

    /**
     * cardType 1 maps to "inflow_single_card". Every other value, including types outside 0 and 1,
     * keeps "pop_single_card".
     */
    private void initActionHelper() {
        if (actionHelper == null) {
            String position = "pop_single_card";
            if (cardType != 0) {
                if (cardType == 1) {
                    position = "inflow_single_card";
                }
            }
            actionHelper = new FeedReporter(null, sourcePage,
                    position, null);
        }
    }

    /**
     * Type 0 uses one launcher and every other type uses the other. A type other than 0 or 1
     * therefore gets the popup layout but the second launcher.
     */
    private void openVideo() {
        // 视频播放页
        if (cardType == 0) {
            DPDrawPlayActivity.ᱸ(videoData, cardParams.mVideoCardInnerAdCodeId, cardParams.mVideoCardInnerNativeAdCodeId, cardParams.mScene, cardParams.mListener, cardParams.mAdListener,
                    cardParams.mReportTopPadding, cardParams.mDisableLuckView);
        } else {
            DPDrawPlayActivity.ᴕ(videoData, cardParams.mVideoCardInnerAdCodeId, cardParams.mVideoCardInnerNativeAdCodeId, cardParams.mScene, cardParams.mListener, cardParams.mAdListener,
                    cardParams.mReportTopPadding, cardParams.mDisableLuckView);
        }
        // The show event is reported here, after the play screen is launched on a tap, and not
        // when the card is first displayed.
        reportShow();
    }

    private void reportShow() {
        String eventName = "video_single_card";
        // Type 0 reports "video_pop" and every other type reports "video_single_card".
        if (cardType == 0) { // pop
            eventName = "video_pop";
        }
        ComponentEventReporter.report(eventName, cardParams.mComponentPosition, cardParams.mScene, videoData, null);
    }

    /**
     * Only type 1 gets the news layout. Any other value falls back to the popup layout.
     */
    private void bindByType() {
        if (cardType == 1) {
            bindNewsCard();
        } else {
            bindVideoCard();
        }
    }

    /**
     * The layout is bound before the reporter is created, which works because the click handlers
     * read actionHelper only when a tap happens.
     */
    private void refresh() {
        bindByType();
        initActionHelper();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LG.d("onAttachedToWindow");
        // Runs on every attach, so a card that is detached and attached again notifies the
        // listener again. Nothing is sent while the item is null.
        if (cardParams != null && cardParams.mListener != null && videoData != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("group_id", videoData.getGroupId());
            cardParams.mListener.onDPClientShow(params);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LG.d("onDetachedFromWindow");
    }

    /**
     * Replaces all bound state and rebuilds the views right away, so the card can be reused for a
     * different item.
     */
    public void bind(int cardType, VideoItem data, @NonNull DPWidgetVideoSingleCardParams cardParams, String sourcePage) {
        this.cardType = cardType;
        this.videoData = data;
        this.cardParams = cardParams;
        this.sourcePage = sourcePage;
        refresh();
    }
}

/*
 * Displays one video as a banner card inside a FrameLayout inflated from ttdp_banner_view. create
 * builds the view and calls setData, which stores the item, params and source, makes a fresh
 * FeedReporter and renders. With no item, render shows an empty placeholder whose click passes a
 * null item on. Otherwise render fills the cover, title and like count from the item and takes
 * styling from params. Clicks go to DPDrawPlayActivity.Ⴃ, ComponentEventReporter and handleClick,
 * and each attach to a window reports onDPClientShow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.DPCornerFrameLayout;
import com.bytedance.sdk.dp.proguard.bs.t;
import com.bytedance.sdk.dp.proguard.bs.u2147;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.u17ae;
import com.bytedance.sdk.dp.utils.u915;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BannerView extends FrameLayout {

    /**
     * Must be non-null before render reaches the item branch, because its fields are read there
     * without checks.
     */
    private DPWidgetBannerParams params;
    private FeedReporter presenter;
    private String source;
    /**
     * Null selects the empty placeholder in render, and makes onAttachedToWindow and handleClick
     * skip the listener callbacks that need a group id.
     */
    @Nullable
    private VideoItem item;

    public BannerView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflated with the context from InnerManager rather than the constructor's context, and
        // attached directly to this view, so render can find the children by id.
        View.inflate(InnerManager.getContext(), R.layout.ttdp_banner_view, this);
    }

    public static BannerView create(DPWidgetBannerParams params, VideoItem item, String source) {
        BannerView bannerView = new BannerView(InnerManager.getContext());
        bannerView.setData(item, params, source);
        return bannerView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LG.d("onAttachedToWindow");
        // Runs on every attach, so a view that is detached and re-attached reports the show again.
        // Nothing is sent until params, its listener and an item are all present.
        if (params != null && params.mListener != null && item != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", item.getGroupId());
            params.mListener.onDPClientShow(map);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LG.d("onDetachedFromWindow");
    }

    /**
     * 设置数据
     */
    public void setData(VideoItem item, DPWidgetBannerParams params, String source) {
        this.item = item;
        this.params = params;
        this.source = source;
        // A new reporter is built on every setData call, tagged with the given source and the
        // fixed value "banner"; handleClick reports through it.
        presenter = new FeedReporter(null, source, "banner", null);
        render();
    }

    /**
     * 视图渲染
     */
    private void render() {
        DPCornerFrameLayout layout = (DPCornerFrameLayout) findViewById(R.id.ttdp_banner_layout);
        FrameLayout emptyView = (FrameLayout) findViewById(R.id.ttdp_banner_empty_view);
        RelativeLayout contentContainer = (RelativeLayout) findViewById(R.id.ttdp_banner_content_container);

        // 圆角
        try {
            // Each entry of mRadius is passed through u915.ದ into a new array of the same length.
            // If anything throws, for example a null mRadius, the trace is printed, the layout
            // keeps its previous radii and rendering goes on.
            float[] radius = new float[params.mRadius.length];
            for (int i = 0; i < params.mRadius.length; i++) {
                radius[i] = u915.ದ(params.mRadius[i]);
            }
            layout.setRadius(radius);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (item == null) {
            emptyView.setVisibility(VISIBLE);
            contentContainer.setVisibility(GONE);
            // In the empty state the click passes a null item to both DPDrawPlayActivity.Ⴃ and the
            // component report. handleClick runs before the component report here, the reverse of
            // the content branch, and with no item it sends only the FeedReporter click.
            emptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DPDrawPlayActivity.Ⴃ(
                            null,
                            ContentWidgetAdConfig.getInstance().getDrawAdCodeId(),
                            ContentWidgetAdConfig.getInstance().getDrawNativeAdCodeId(),
                            params.mScene,
                            params.mListener,
                            params.mAdListener);

                    handleClick();
                    ComponentEventReporter.reportComponentClick(
                        "video_banner",
                        params.mComponentPosition,
                        params.mScene,
                        null,
                        null);
                }
            });
        } else {
            emptyView.setVisibility(GONE);
            contentContainer.setVisibility(VISIBLE);
            // 封面
            ImageView cover = (ImageView) findViewById(R.id.ttdp_banner_cover);
            // The URL comes from the cover image, or else from the first entry of the cover list;
            // if both are missing it stays null and is still handed to the image request.
            String url = null;
            if (item.getCoverImage() != null) {
                url = item.getCoverImage().getUrl();
            }
            if (url == null) {
                List<ImageInfo> coverList = item.getCoverList();
                if (coverList != null && !coverList.isEmpty()) {
                    url = coverList.get(0).getUrl();
                }
            }
            // The request is tagged "draw_video" and set to RGB_565 before ᜡ binds it to the cover
            // view, so the configuring calls must come first.
            u2147 request = t.ದ(InnerManager.getContext()).Ꮿ(url);
            request.ሼ("draw_video");
            request.ᰐ(Bitmap.Config.RGB_565);
            request.₰();
            request.ᛱ();
            request.ᜡ(cover);

            LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ttdp_banner_title_layout);
            RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            // ARGB colours: black at alpha 0xb3 (179 of 255, about 70%) fading to fully
            // transparent, drawn behind the title row.
            int[] titleColors = { 0xb3000000, 0x00000000 };
            // A gravity of 2 pins the title strip to the bottom with the dark end at the bottom
            // edge; any other value pins it to the top with the dark end at the top.
            if (params.mTitleGravity == 2) {
                titleLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                GradientDrawable titleGd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, titleColors);
                titleGd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                titleLayout.setBackgroundDrawable(titleGd);
            } else {
                titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                GradientDrawable titleGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, titleColors);
                titleGd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                titleLayout.setBackgroundDrawable(titleGd);
            }

            // 标题
            TextView title = (TextView) findViewById(R.id.ttdp_banner_title);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            // Only the left margin comes from params; the changed LayoutParams are set back so the
            // view applies the new margin.
            titleParams.setMargins(u915.ದ(params.mTitleLeftMargin), 0, 0, 0);
            title.setLayoutParams(titleParams);
            title.setText(item.getTitle());
            title.setTextSize(params.mTitleTextSize);
            title.setTextColor(params.mTitleTextColor);
            Typeface titleTypeface = params.mTitleTypeface;
            if (titleTypeface != null) {
                title.setTypeface(titleTypeface);
            }
            // 点赞数
            TextView upText = (TextView) findViewById(R.id.ttdp_banner_up_text);
            LinearLayout.LayoutParams upTextParams = (LinearLayout.LayoutParams) upText.getLayoutParams();
            // Fixed left gap of u915.ದ(16f); the right margin comes from mTitleRightMargin, so the
            // row's right inset is set on this view.
            upTextParams.setMargins(u915.ದ(16f), 0, u915.ದ(params.mTitleRightMargin), 0);
            upText.setLayoutParams(upTextParams);
            // The count goes through u17ae.ᴟ with argument 2, and the suffix "人点赞" is appended.
            String up = u17ae.ᴟ(item.getLikeCount(), 2) + "人点赞";
            upText.setText(up);
            upText.setTextSize(params.mUpTextSize);
            upText.setTextColor(params.mUpTextColor);
            Typeface upTypeface = params.mUpTypeface;
            if (upTypeface != null) {
                upText.setTypeface(upTypeface);
            }
            // The like text is always filled and styled; mShowUp only decides whether it is shown.
            upText.setVisibility(params.mShowUp ? VISIBLE : GONE);
            // In the content state the whole banner is the click target, and handleClick runs
            // after the player call and the component report.
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    DPDrawPlayActivity.Ⴃ(
                            item,
                            ContentWidgetAdConfig.getInstance().getDrawAdCodeId(),
                            ContentWidgetAdConfig.getInstance().getDrawNativeAdCodeId(),
                            params.mScene,
                            params.mListener,
                            params.mAdListener
                        );
                    ComponentEventReporter.reportComponentClick(
                            "video_banner",
                            params.mComponentPosition,
                            params.mScene,
                            item,
                            null);
                    handleClick();
                }
            });
        }
    }

    /**
     * Reports the click through the FeedReporter with the params scene. If a listener and an item
     * are present, it then calls onDPClick with a map holding only group_id.
     */
    private void handleClick() {
        if (presenter != null) {
            presenter.reportClick(params.mScene);
        }
        if (params != null && params.mListener != null && item != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", item.getGroupId());
            params.mListener.onDPClick(map);
        }
    }

}

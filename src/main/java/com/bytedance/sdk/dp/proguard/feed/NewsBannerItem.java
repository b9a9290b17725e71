/*
 * Binds a feed row that holds a paging banner of news items from BannerData. An item factory
 * inflates each page, loads the feed's first image as the cover, sets the title and sends clicks
 * to either the ad opener or the video opener. A page-change listener records the selected index
 * in the data and reports a banner show once per position. Both callbacks are set before the data
 * list, and the saved index is restored last, so a rebound row returns to the page it last showed.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPBanner;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import unnamed.BannerReporter;
import unnamed.VideoItem;

class NewsBannerItem extends BaseNewsItem<BannerData> {

    public NewsBannerItem(BannerData bannerData) {
        super(bannerData);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_news_item_banner;
    }

    @Override
    public void bindView(final ItemViewHolder holder) {
        DPBanner banner = holder.getView(R.id.ttdp_banner);
        banner.setItemFactory(new DPBanner.ItemFactory() {
            @Override
            public View createView(ViewGroup parent, int position, DPBanner.BannerItem item) {
                View bannerView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.ttdp_news_banner_item, parent, false);
                if (item instanceof NativeFeedWrapper) {
                    final VideoItem feed = ((NativeFeedWrapper) item).getFeed();
                    if (feed != null) {
                        String cover = null;
                        if (feed.getImageList() != null && !feed.getImageList().isEmpty()) {
                            cover = feed.getImageList().get(0).getUrl();
                        }
                        // The cover request is tagged "draw_video", decoded as RGB_565, skips the
                        // memory cache and has no fade; a null cover is passed to load as is.
                        ImageRequest loadImageView =
                                ImageLoader.with(InnerManager.getContext())
                                        .load(cover);
                        loadImageView.setTag("draw_video");
                        loadImageView.setConfig(Bitmap.Config.RGB_565);
                        loadImageView.skipMemoryCache();
                        loadImageView.disableFade();
                        loadImageView.into((ImageView) bannerView.findViewById(R.id.ttdp_banner_cover));

                        TextView titleView = bannerView.findViewById(R.id.ttdp_banner_title);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                        // The title's extra right margin grows with the page count as (count × 8 +
                        // 40) dp; for example, 5 pages add 80dp.
                        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin + DimenUtils.dp((
                                banner.getRealCount() * 8) + 40), lp.bottomMargin);
                        titleView.setText(feed.getTitle());
                        bannerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ad feeds go to openAd with the inherited params; all other feeds
                                // go to openVideo with the inherited context.
                                if (feed.isAdItem()) {
                                    openAd(params, feed);
                                } else {
                                    openVideo(context, params, feed);
                                }
                            }
                        });
                    }
                }
                return bannerView;
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored before the listener check, so it is kept for restoring the
                // page even when reporting is skipped.
                data.currentIndex = position;
                if (listener != null && listener.isValid()) {
                    // Positions outside the banners list are not reported, although the index
                    // above has already been stored.
                    if (position >= data.banners.size() || position < 0) {
                        return;
                    }
                    DPBanner.BannerItem item = data.banners.get(position);
                    if (item instanceof NativeFeedWrapper) {
                        VideoItem feed = ((NativeFeedWrapper) item).getFeed();
                        if (feed != null) {
                            // expandedStates maps a position to whether its show was reported, and
                            // a missing entry counts as not reported. Each position is therefore
                            // reported at most once per BannerData; for example, swiping back to
                            // page 2 does not report it again.
                            boolean expandShow = data.expandedStates.get(position) != null &&
                                    data.expandedStates.get(position);
                            if (!expandShow) {
                                BannerReporter.reportBannerShow(context, params.mScene,
                                        config.getCategoryName(), params.mBannerFromGroupId,
                                        feed.getGroupId());
                                data.expandedStates.put(position, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.setDataList(data.banners);
        // The saved index is restored only if it fits the new real count; an out-of-range index
        // leaves the banner on its default page.
        if (data.currentIndex >= 0 && data.currentIndex < banner.getRealCount()) {
            banner.setCurrentItem(data.currentIndex);
        }
    }
}

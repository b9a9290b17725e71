/*
 * Turns each list entry into a view item through an ItemResolver, and lets callers set like and
 * dislike flags on news entries by id. The resolver picks the item type from the data's class and,
 * for a VideoItem, from its flags and image count. Every NewsItemHolder it creates then gets the
 * scene, the widget params, the action listener and the list ad config. NewsActionListener is the
 * set of callbacks passed in for row actions.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.adapter3.ItemAdapter;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemResolver;

import unnamed.AdSlotConfig;
import unnamed.Placeholder;
import unnamed.StickViewData;
import unnamed.VideoItem;

/**
 * 新闻列表的适配器
 *
 */
public class NewsAdapter extends ItemAdapter {

    public NewsAdapter(Context context, NewsActionListener listener, AdSlotConfig listAdCode,
                       final DPWidgetNewsParams params, String scene) {
        // params must not be null: most branches read mRoundCornerStyle from it.
        super(new ItemResolver() {
            @Nullable
            @Override
            public Item<?> resolve(@Nullable Object data) {
                if (data instanceof StickViewData) {
                    // Sticky entries return at once, so they skip the NewsItemHolder setup below.
                    return new StickViewItem((StickViewData) data);
                }
                Item<?> item = null;
                if (data instanceof VideoItem) {
                    VideoItem videoItem = (VideoItem) data;
                    // The flags are tested in this order and the first true one wins, so an entry
                    // that is both a mix ad and video news becomes a NewsMixAdHolder; a VideoItem
                    // that matches none of them yields null.
                    if (videoItem.isMixAd()) {
                        item = new NewsMixAdHolder(videoItem, params.mRoundCornerStyle);
                    } else if (videoItem.isVideoNews()) {
                        item = new NewsVideoHolder(videoItem, params.mRoundCornerStyle);
                    } else if (videoItem.isImageNews()) {
                        // Image news with video: 1 image gives NewsVideoHolder, 3 gives
                        // SmallVideoNewsItem, any other count gives NoImageNewsItem.
                        if (videoItem.hasVideo()) {
                            if (videoItem.getImageCount() == 1) {
                                item = new NewsVideoHolder(videoItem, params.mRoundCornerStyle);
                            } else if (videoItem.getImageCount() == 3) {
                                item = new SmallVideoNewsItem(videoItem, params.mRoundCornerStyle);
                            } else {
                                item = new NoImageNewsItem(videoItem, params.mRoundCornerStyle);
                            }
                        } else {
                            // Without video, 1 image gives BigImageNewsItem, 2 or 3 give
                            // ThreeImageNewsItem, and any other count, such as 0 or 4, gives
                            // NoImageNewsItem.
                            if (videoItem.getImageCount() == 1) {
                                item = new BigImageNewsItem(videoItem, params.mRoundCornerStyle);
                            } else if (videoItem.getImageCount() == 3) {
                                item = new ThreeImageNewsItem(videoItem, params.mRoundCornerStyle);
                            } else if (videoItem.getImageCount() == 2) {
                                item = new ThreeImageNewsItem(videoItem, params.mRoundCornerStyle);
                            } else {
                                item = new NoImageNewsItem(videoItem, params.mRoundCornerStyle);
                            }
                        }
                    } else if (videoItem.isVideoCard()) {
                        item = new NewsVideoCardHolder(videoItem);
                    }
                } else if (data instanceof Placeholder) {
                    item = new AdNewsItem((Placeholder) data, params.mRoundCornerStyle);
                } else if (data instanceof BannerData) {
                    item = new NewsBannerItem((BannerData) data);
                }

                // 赋值
                if (item instanceof NewsItemHolder) {
                    // Only NewsItemHolder subclasses get this setup; null and other item types are
                    // returned unchanged.
                    NewsItemHolder newsItemHolder = (NewsItemHolder) item;
                    newsItemHolder.setSceneName(scene);
                    newsItemHolder.setParams(params);
                    newsItemHolder.setListener(listener);
                    newsItemHolder.setAdConfig(listAdCode);
                }

                return item;
            }
        });
    }

    /**
     * Linear scan that returns the first VideoItem with a matching id; other entry types are
     * skipped, and no match returns null.
     */
    private VideoItem findItemById(long id) {
        if (getData() == null) {
            return null;
        }
        java.util.List<?> items = getData();
        for (Object item : items) {
            if (item instanceof VideoItem) {
                VideoItem videoItem = (VideoItem) item;
                if (videoItem.getId() == id) {
                    return videoItem;
                }
            }
        }
        return null;
    }

    public void setLikeState(long itemId, boolean isLiked) {
        // Ids of 0 or below are ignored; only the model's flag changes, and no notify call is made
        // here.
        if (itemId <= 0 || getData() == null) {
            return;
        }
        VideoItem videoItem = findItemById(itemId);
        if (videoItem != null) {
            videoItem.setLiked(isLiked);
        }
    }

    public void setDislikeState(long itemId, boolean isDisliked) {
        if (itemId <= 0 || getData() == null) {
            return;
        }
        VideoItem videoItem = findItemById(itemId);
        if (videoItem != null) {
            videoItem.setDisliked(isDisliked);
        }
    }

    public interface NewsActionListener {
        void onItemAction(VideoItem newsItem, long actionId, long type);

        /**
         * Does nothing by default, so implementers may leave it out; NewsMixAdHolder calls it when
         * showing its ad reports an error.
         */
        default void onAdClick(View view, Object adObj) {
        }

        void onItemDislike(View view, Object data);

        boolean isValid();

        Activity getActivity();
    }
}

/*
 * Binds an auto-scrolling banner section and builds each banner page on demand. onBindViewHolder
 * shows or hides the section by list size and calls bindImages. bindImages installs a lifecycle
 * observer on the ImageMarqueeView and then initialises the view with the activity and the page
 * count. The observer calls addBannerView for a page that is created or started while still empty.
 * addBannerView fills the page and attaches a BannerClickListener carrying that banner's URL.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrilix.common.bean.walk.NewHomeDoubleTask;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.ImageMarqueeView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.DensityUtils;
import unnamed.Logger;

/**
 * 轮播图
 */
public class NewMarqueeImageViewListBinder extends ItemViewBinder<NewHomeDoubleTask, NewMarqueeImageViewListBinder.ViewHolder> {




    /**
     * Given to every holder and then to ImageMarqueeView.init; one binder shares a single activity
     * across all its holders.
     */
    private FragmentActivity activity;
    private String TAG = "HorizontalImageViewBinder";

    public NewMarqueeImageViewListBinder(FragmentActivity activity) {
        this.activity = activity;
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewHomeDoubleTask data) {
        if (data.getData() == null) {
            return;
        }
        int count = data.getData().getList().size();
        Logger.d(TAG, "image size = " + count);
        // With an empty list the section is hidden and bindImages is not called, so the marquee is
        // left with what it was given before.
        if (count > 0) {
            holder.imageLay.setVisibility(View.VISIBLE);
            holder.bindImages(data.getData().getList());
        } else {
            holder.imageLay.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected NewMarqueeImageViewListBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.new_home_marquee_image_list_layout, parent, false);
        return new NewMarqueeImageViewListBinder.ViewHolder(view, activity);
    }

    final static class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout imageLay;
        private ImageMarqueeView imageMarqueeView;
        private FragmentActivity activity;

        private void bindImages(final List<NewHomeDoubleTask.Data.NewHomeDoubleTaskDataBean> images) {
            if (images == null) {
                return;
            }
            // The observer captures this call's list, so each new bind replaces it and later
            // positions index into the latest list.
            imageMarqueeView.setViewLifecycleObserver(new ImageMarqueeView.ViewLifecycleObserver() {
                @Override
                public void onLifecycleEvent(int position, @NonNull FrameLayout view,
                                            @NonNull LifecycleOwner owner,
                                            @NonNull Lifecycle.Event event) {

                    // The child-count check stops a page from getting a second banner when it is
                    // started after being created, or started again later.
                    if ((event == Lifecycle.Event.ON_CREATE || event == Lifecycle.Event.ON_START) &&
                            view.getChildCount() <= 0) {

                        addBannerView(view, images.get(position));

                    }
                }
            });
            // Receives the list size as the page count, for example 4 for four banners; the
            // observer looks up images.get(position) for each page it reports.
            imageMarqueeView.init(activity, images.size());

        }




        public void addBannerView(FrameLayout view, NewHomeDoubleTask.Data.NewHomeDoubleTaskDataBean bannerItem) {
            // A banner with no URL adds nothing, which leaves its page empty and without a tap
            // target.
            if (bannerItem == null || TextUtils.isEmpty(bannerItem.getUrl()) || view == null) {
                return;
            }

            Context context = view.getContext();
            String url = bannerItem.getUrl();
            String src = bannerItem.getIcon();
            View subView = null;

            // A URL containing "=chengyu" or "=byxjhb" gets its own inflated layout and its icon
            // is not used; every other URL becomes a centred ImageView that shows the icon.
            if (url != null && url.contains("=chengyu")) {
                subView = LayoutInflater.from(context).inflate(R.layout.item_banner_cy_list, view, false);
            } else if (url != null && url.contains("=byxjhb")){
                subView = LayoutInflater.from(context).inflate(R.layout.item_banner_by_list, view, false);
            }else{
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (!TextUtils.isEmpty(src)) {

                    RequestBuilder<Drawable> builder = Glide.with(context)
                            .load(src).fitCenter();
                    // Glide fits the icon to the centre with 16 dp rounded corners; an empty icon
                    // leaves the ImageView blank.
                    builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(16.0F))))
                            .into(imageView);
                }
                subView = imageView;
            }
            // Each page child spans the frame's width, keeps its own height and is centred.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            view.addView(subView, params);

            // The listener stores the URL, so the tap target is fixed when the page is built.
            subView.setOnClickListener(new BannerClickListener(this, url));
        }

        private ViewHolder(@NonNull View itemView, FragmentActivity activity) {
            super(itemView);

            imageLay = itemView.findViewById(R.id.image_lay);
            imageMarqueeView = itemView.findViewById(R.id.image_marquee_view);
            this.activity = activity;
        }
    }
}

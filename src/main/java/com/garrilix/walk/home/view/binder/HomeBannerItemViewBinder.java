/*
 * Shows a row of banner ads in the home list and routes taps on them. onBindViewHolder copies each
 * entry's photo URL into the holder's Banner and keeps the entries in the same order in
 * bannerItems. The page index the Banner reports on a click therefore picks the matching entry.
 * OnBannerClick posts an AdTaskEvent, then opens a target chosen by the entry's URL: an inner
 * path, an alipays: link, or any other non-empty URL in WebViewActivity.
 */
package com.garrilix.walk.home.view.binder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.AdTaskEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.GlideImageLoader;
import com.garrilix.walk.utils.UrlUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import unnamed.Logger;

/**
 * 首页我的-->b广告
 */
public class HomeBannerItemViewBinder extends ItemViewBinder<HomeBannerInfo, HomeBannerItemViewBinder.BannerViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull BannerViewHolder holder, @NonNull HomeBannerInfo item) {
        // When the data or its list is null the bind does nothing, so the holder keeps the images
        // and items from its previous bind.
        if(item!= null && item.getData()!= null && item.getData().getList()!= null){
            List<String> imageUrls = new ArrayList<>();
            // bannerItems is cleared and refilled around the update so that index i holds the
            // entry whose photo is page i; with three entries, a tap on the second page reports
            // position 1 and reads bannerItems.get(1).
            holder.bannerItems.clear();
            for(int position = 0; position < item.getData().getList().size(); position++) {
                imageUrls.add(item.getData().getList().get(position).getPhoto());
            }
            holder.banner.update(imageUrls);
            holder.bannerItems.addAll(item.getData().getList());
        }
    }

    @NonNull
    @Override
    protected BannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BannerViewHolder(inflater.inflate(R.layout.home_banner_ad_layout, parent, false));
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder implements OnBannerListener {
        private List<String> imageUrls = new ArrayList<>();
        private List<HomeBannerInfo.DataBean.ListBean> bannerItems = new ArrayList<>();
        private Banner banner;
        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            banner.setImageLoader(new GlideImageLoader());
            // The Banner starts on the empty imageUrls list and is started at once; real images
            // arrive later through update in onBindViewHolder. It waits 3000 ms between pages.
            banner.setImages(imageUrls);
            banner.setDelayTime(3000);
            banner.setOnBannerListener(this);
            banner.start();
        }

        @Override
        public void OnBannerClick(int position) {
            // Positions outside bannerItems, such as a click before any bind filled it, are
            // dropped before any event is posted.
            if(position < 0 || position >= bannerItems.size()) {
                return;
            }
            Logger.log("OnBannerClick", "position = " + position);
            // The ad task event is posted for every in-range click, even when the URL is empty and
            // nothing opens.
            EventBus.getDefault().post(new AdTaskEvent(9,1));
            View itemView = this.itemView;
            if(itemView == null) return;
            Context context = itemView.getContext();
            if(context == null) return;
            String url = bannerItems.get(position).getUrl();
            // Inner URLs are routed by path: two paths open InnerSplashActivity with different
            // EXTRA_TYPE values, one switches the home pager through an event, and any other path
            // goes to DispatchActivity.
            if(UrlUtils.isInnerUrl(url)) {
                String innerPath = UrlUtils.getInnerPath(url);
                if("flop".equals(innerPath)) {
                    Intent intent = new Intent(context, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                    context.startActivity(intent);
                } else if("idionsPuzzle".equals(innerPath)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if("chouhongbao".equals(innerPath)) {
                    Intent intent = new Intent(context, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                    context.startActivity(intent);
                } else {
                    DispatchActivity.start(context, innerPath, "");
                }
            } else if(!TextUtils.isEmpty(url)){
                // alipays: URLs go to whatever app handles ACTION_VIEW for them; if startActivity
                // throws, for example when no app handles it, a dialog says the client is missing
                // and offers to open a download page.
                if(url.startsWith("alipays:")) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } catch(Exception e) {
                        new AlertDialog.Builder(context)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                    }
                } else {
                    //打开webview就好。
                    Intent intent2 = new Intent(context, WebViewActivity.class);
                    // The URL and an empty title are passed as the Url and Title bundle extras.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("Url", url);
                    bundle2.putString("Title", "");
                    intent2.putExtras(bundle2);
                    context.startActivity(intent2);
                }
            }
        }
    }
}

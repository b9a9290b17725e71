/*
 * Binds a home section of task images, shown either as one tappable image or as a grid of several,
 * and handles taps for the single-image case. onBindViewHolder picks the mode from the list size
 * and records the URL and a clickable flag in the holder. The holder's onClick builds a join point
 * and passes it, with the holder and the view, through HorizontalImageClickAction to
 * AspectExecutor, which ends in handleClick. handleClick does nothing unless the last bind chose
 * single-image mode.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.adapter.HomeImageTaskAdapter;
import com.garrilix.walk.utils.UrlUtils;
import com.garrilix.walk.widget.RoundedImageView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import org.aspectj.runtime.reflect.Factory;
import unnamed.Logger;
import unnamed.AspectExecutor;

/**
 * 横向图标list
 */
public class HorizontalImageViewBinder extends ItemViewBinder<HomeImageTask, HorizontalImageViewBinder.ViewHolder> {


    /**
     * Grid column count used by each holder's constructor; onBindViewHolder replaces that layout
     * manager with one sized by the image count.
     */
    private static int spanCount = 2;
    private String TAG = "HorizontalImageViewBinder";

    @NonNull
    @Override
    protected HorizontalImageViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_horizontal_image_task_view, parent, false);
        return new HorizontalImageViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HorizontalImageViewBinder.ViewHolder holder, @NonNull HomeImageTask data) {
        // If the item, its data block or its list is missing, the method returns and the holder
        // keeps whatever the previous bind set, including its clickable flag and URL.
        if (data == null || data.getData() == null || data.getData().getList() == null) {
            return;
        }
        int imgCount = data.getData().getList().size();
        Logger.d(TAG, "image size = " + imgCount);
        // Example: one image sets clickable and the URL, hides the grid and loads the image with
        // Glide; three images clear clickable, show the grid and give it a layout manager built
        // with 3; an empty list hides both views.
        if (imgCount == 1) {
            holder.clickable = true;
            //背景处理
            if (data.getPosition() == 1) {
                holder.imageLay.setBackgroundColor(Color.parseColor("#F5F5F5"));

            } else {
                holder.imageLay.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            //单张图片
            holder.url = data.getData().getList().get(0).getUrl();
            holder.recyclerView.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.VISIBLE);
            Glide.with(holder.singleImageView).load(data.getData().getList().get(0).getSrc()).into(holder.singleImageView);
        } else if (imgCount >= 1) {
            holder.clickable = false;
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.singleImageView.setVisibility(View.GONE);
            // setImages does nothing without an adapter, but the constructor always creates one,
            // so the grid receives the list.
            holder.setImages(data.getData().getList());
            Context context = holder.recyclerView.getContext();
            if (context != null) {
                // Each bind sets a new layout manager, replacing the one from the constructor or
                // from an earlier bind.
                RecyclerView.LayoutManager layoutManager = new XGridLayoutManager(context, imgCount);
                holder.recyclerView.setLayoutManager(layoutManager);
            }
        } else {//屏蔽model
            holder.clickable = false;
            holder.recyclerView.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.GONE);
        }

    }


    static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout imageLay;
        private RecyclerView recyclerView;
        private HomeImageTaskAdapter adapter;
        private RoundedImageView singleImageView;
        private String url;
        /**
         * Only onBindViewHolder sets this; handleClick returns at once while it is false.
         */
        private boolean clickable;

        private void setImages(List<HomeImageTask.DataBean.ListBean> images) {
            if (adapter == null) {
                return;
            }
            adapter.setData(images);
            adapter.notifyDataSetChanged();
        }


        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            Object[] objects = new Object[]{this, v, joinPoint};
            AspectExecutor.aspectOf().execute(new HorizontalImageClickAction(objects).linkClosureAndJoinPoint(69648));

        }

        static final void handleClick(ViewHolder viewHolder, View v, JoinPoint joinPoint) {
            View view = viewHolder.itemView;
            if (null == view) return;
            Context context = view.getContext();
            if (null == context) return;
            // Grid mode and empty mode both leave the flag false, so only single-image mode
            // responds to taps.
            if (!viewHolder.clickable){
                //没有任何点击响应
                return;
            }
            if (UrlUtils.isInnerRoute(viewHolder.url)) {//跳转应用内部页面
                String route = UrlUtils.getRoute(viewHolder.url);
                // Uses the same route names as the banner listener, but a route that matches none
                // of them goes to DispatchActivity with an empty extra instead of doing nothing.
                if ("flop".equals(route)) {
                    Intent innerIntent = new Intent(context, InnerSplashActivity.class);
                    innerIntent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                    context.startActivity(innerIntent);
                } else if ("idionsPuzzle".equals(route)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("chouhongbao".equals(route)) {
                    Intent innerIntent = new Intent(context, InnerSplashActivity.class);
                    innerIntent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                    context.startActivity(innerIntent);
                } else {
                    DispatchActivity.start(context, route, "");
                }
            } else {
                // URLs that are not inner routes open in WebViewActivity with an empty title.
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", viewHolder.url);
                bundle.putString("Title", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageLay = itemView.findViewById(R.id.image_lay);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            singleImageView = itemView.findViewById(R.id.single_image_view);
            //设置recyclerview
            RecyclerView.LayoutManager layoutManager = new XGridLayoutManager(itemView.getContext(), spanCount);
            recyclerView.setLayoutManager(layoutManager);

            // 设置Adapter
            adapter = new HomeImageTaskAdapter();
            recyclerView.setAdapter(adapter);

            // The whole item view is the tap target, so a tap anywhere in the section reaches
            // onClick.
            itemView.setOnClickListener(this);

        }

        private static void initJoinPoints() {
            // Runs once from the static block when the class loads, before any onClick uses
            // staticPart.
            Factory factory = new Factory("HorizontalImageViewBinder.java", ViewHolder.class);
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garrilix.walk.home.view.binder.HorizontalImageViewBinder$ViewHolder",
                    "android.view.View", "v", "", "void"),
                    127);
        }

        private static JoinPoint.StaticPart staticPart;

        static {
            initJoinPoints();
        }


    }
}

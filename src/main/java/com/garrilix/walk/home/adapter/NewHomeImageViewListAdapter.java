/*
 * RecyclerView adapter for home task tiles. Each item shows a title, an icon, an optional tag icon
 * and a count badge. Each ViewHolder keeps the bound item and its url, and runs a countdown
 * through a SafeHandler. The countdown ticks once a second and posts a RefreshHomeEvent when it
 * runs out. A click picks its target from the url's action key: an InnerSplashActivity type, an
 * EventBus page event or RedEnvelopesActivity. A non-action url is checked for the
 * red-envelope-rain title, and any other non-action url opens WebViewActivity. setItems swaps the
 * list reference only.
 */
package com.garrilix.walk.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.NewHomeSingleTask;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.bean.walk.TabBean;
import com.garrilix.common.utils.DeviceUtil;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;
import com.garrilix.walk.utils.TimeFormatUtils;
import com.garrilix.walk.utils.UrlUtils;

import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfigLoader;
import unnamed.AspectExecutor;
import unnamed.EventTracker;
import org.aspectj.runtime.reflect.Factory;
import unnamed.Logger;
import unnamed.SafeHandler;
import unnamed.u1b83;

public class NewHomeImageViewListAdapter extends RecyclerView.Adapter<NewHomeImageViewListAdapter.ViewHolder> {

    /**
     * The empty default makes getItemCount return 0 before setItems is called.
     */
    private List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> items = Collections.emptyList();

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull NewHomeImageViewListAdapter.ViewHolder holder, int position) {
        NewHomeSingleTask.Data.NewHomeSingleTaskDataBean dataBean = items.get(position);
        // Items with no url, or holders missing views, return before binding, so the holder keeps
        // its earlier bean, url and countdown.
        if (dataBean == null || TextUtils.isEmpty(dataBean.getUrl()) || holder.iconView == null
                || holder.titleView == null || holder.tagIconView == null) {
            return;
        }

        //view绑定数据
        holder.bind(dataBean);

        holder.titleView.setText(dataBean.getTitle());
        // Saved for onClickBody, which routes on this url.
        holder.url = dataBean.getUrl();
        String icon = dataBean.getIcon();
        String tagIcon = dataBean.getTag_icon();
        holder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With an empty icon url, the icon view gets no new image and its visibility is left as it
        // was.
        if (!TextUtils.isEmpty(icon)) {
            Logger.d("HomeImageTaskAdapter", "icon image url = " + icon);
            Glide.with(holder.iconView).load(icon).into(holder.iconView);
            holder.iconView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tagIcon)) {
            Logger.d("HomeImageTaskAdapter", "tag icon image url = " + tagIcon);
            Glide.with(holder.tagIconView).load(tagIcon).into(holder.tagIconView);
            holder.tagIconView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag icon's space in the layout.
            holder.tagIconView.setVisibility(View.INVISIBLE);
        }
        if (UrlUtils.isActionUrl(dataBean.getUrl())) {
            String key = UrlUtils.getActionKey(dataBean.getUrl());
            // The "index_guideLottery" action shows a fixed label; every other action key, like a
            // non-action url, shows remain_num with the other shape builder call.
            switch (key) {
                case "index_guideLottery":
                    holder.countView.setText("秒提现");
                    u1b83 shapeRect = holder.countView.getShapeDrawableBuilder();
                    shapeRect.ᛱ(0.0F);
                    shapeRect.ᰐ();
                    break;
                default:
                    holder.countView.setText(dataBean.getRemain_num() + "");
                    u1b83 shapeRoundRect = holder.countView.getShapeDrawableBuilder();
                    shapeRoundRect.ဏ(DeviceUtil.dip2px(holder.countView.getContext(), 10.0F));
                    shapeRoundRect.ᰐ();
                    break;
            }
        } else {
            holder.countView.setText(dataBean.getRemain_num() + "");
            u1b83 shapeRoundRect = holder.countView.getShapeDrawableBuilder();
            shapeRoundRect.ဏ(DeviceUtil.dip2px(holder.countView.getContext(), 10.0F));
            shapeRoundRect.ᰐ();
        }
        // Visibility follows remain_num even for the fixed label; for example, remain_num 0 hides
        // the "秒提现" badge, unless a countdown tick shows it again.
        if (dataBean.getRemain_num() <= 0) {
            holder.countView.setVisibility(View.INVISIBLE);
        } else {
            holder.countView.setVisibility(View.VISIBLE);
        }


    }

    @NonNull
    @Override
    public NewHomeImageViewListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_single_list, parent, false);
        return new ViewHolder(view);
    }


    public void setItems(@NonNull List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> homeImageTaskListBeans) {
        // Stores the reference without notifying the adapter, so a RecyclerView refresh has to be
        // requested separately.
        this.items = homeImageTaskListBeans;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener , SafeHandler.Callback{
        private ImageView iconView;
        private ShapeTextView countView;
        private TextView titleView;
        private ImageView tagIconView;

        private String url;
        private NewHomeSingleTask.Data.NewHomeSingleTaskDataBean bean;
        /**
         * One handler per holder, with the holder as the callback, so ticks run handleMsg here.
         */
        private SafeHandler handler = new SafeHandler(this);

        ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_new_single_list_iv);
            tagIconView = itemView.findViewById(R.id.item_new_single_list_top_iv);
            titleView = itemView.findViewById(R.id.item_new_single_list_tv);
            countView = itemView.findViewById(R.id.item_new_single_list_top_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void handleMsg(Message msg) {
            // Each tick first lowers the countdown on the shared bean, so a rebind carries on from
            // the lower value. Example: countdown 3 at bind shows 2000 ms at once, then 1000 ms,
            // then reaches 0.
            this.bean.setCountdown(this.bean.getCountdown()-1);
            if (this.bean.getCountdown() > 0){
                countView.setVisibility(View.VISIBLE);
                tagIconView.setVisibility(View.INVISIBLE);
                countView.setText(TimeFormatUtils.formatCountdown(this.bean.getCountdown()*1000L));
                // Pending ticks are cleared before rescheduling, so only one tick chain runs per
                // holder.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(10086, 1000L);
            }else{
                // At zero the home refresh event is posted and ticking stops.
                EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN));
                handler.removeCallbacksAndMessages(null);
            }
        }

        private static JoinPoint.StaticPart clickStaticPart;

        /**
         * Runs once from the static block and describes onClick for the join point made on each
         * click.
         */
        private static void initStaticPart() {
            Factory factory = new Factory("NewHomeImageViewListAdapter.java", ViewHolder.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.adapter.NewHomeImageViewListAdapter$ViewHolder",
                            "android.view.View", "v", "", "void"), 161);
        }

        static final void onClickBody(ViewHolder viewHolder, View view, JoinPoint joinPoint) {
            // The click does nothing without an item view or context.
            if (viewHolder.itemView == null) {
                return;
            }
            Context context = viewHolder.itemView.getContext();
            if (context == null) {
                return;
            }
            if (UrlUtils.isActionUrl(viewHolder.url)) {
                String key = UrlUtils.getActionKey(viewHolder.url);
                // Action keys map as follows: "flop" opens splash type 0, "chouhongbao" type 3,
                // "index_guideLottery" type 2, and "idionsPuzzle" posts a page event. Unknown keys
                // do nothing.
                if ("flop".equals(key)) {
                    Intent jumpIntent = new Intent(context, InnerSplashActivity.class);
                    jumpIntent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                    context.startActivity(jumpIntent);
                } else if ("idionsPuzzle".equals(key)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("chouhongbao".equals(key)) {
                    Intent jumpIntent = new Intent(context, InnerSplashActivity.class);
                    jumpIntent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                    ((Activity) context).startActivity(jumpIntent);
                    EventTracker.getInstance().track(AppContext.instance, "homepg_hbttc_click");
                } else if ("index_guideLottery".equals(key)) {
                    Intent jumpIntent = new Intent(context, InnerSplashActivity.class);
                    jumpIntent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                    context.startActivity(jumpIntent);
                    EventTracker.getInstance().track(AppContext.instance, "homepg_dzp_click");
                }else if ("qunhongbao".equals(key)) {
                    List<TabBean> list = AppConfigLoader.currentConfig.getTab_list();
                    // If the config tab list has a tab with id 21, a page switch is posted;
                    // otherwise RedEnvelopesActivity opens. The tracking event fires in both
                    // cases.
                    if(list!=null&&!list.isEmpty()&&list.stream().anyMatch(bean -> bean.getId() == 21))
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                    else
                        context.startActivity(new Intent(context, RedEnvelopesActivity.class));
                    EventTracker.getInstance().track(AppContext.instance, "32_cdyb_mdsj");
                }
            } else {
                // Appending "" turns a null title into the string "null", so the comparison cannot
                // throw. A countdown of 0 or less switches the page; otherwise a cooldown toast is
                // shown.
                if (viewHolder.bean != null && "限时红包雨".equals(viewHolder.bean.getTitle() + "")) {
                    if (viewHolder.bean != null && viewHolder.bean.getCountdown() <= 0) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_RED));
                        EventTracker.getInstance().track(AppContext.instance, "36_cdyb_mdsj");
                    } else {
                        ToastUtils.show("红包雨冷却中，请稍后再来!");
                    }
                } else {
                    // Any other plain url opens the web view with an empty title.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Url", viewHolder.url);
                    bundle.putString("Title", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            AspectExecutor executor = AspectExecutor.aspectOf();
            // The args array order matches onClickBody's parameters: holder, view, join point.
            Object[] args = {this, view, joinPoint};
            ItemClickClosure closure = new ItemClickClosure(args);
            executor.execute(closure.linkClosureAndJoinPoint(69648));
        }

        static {
            initStaticPart();
        }

        /**
         * Recycled holders drop the previous item's ticks here; a new tick chain starts right away
         * only when countdown is above 0.
         */
        public void bind(NewHomeSingleTask.Data.NewHomeSingleTaskDataBean bean) {
            this.bean = bean;
            //数据绑定到View
            handler.removeCallbacksAndMessages(null);
            if(bean != null && bean.getCountdown() > 0) {
                handler.sendEmptyMessageDelayed(10086, 0L);
            }
        }
    }
}

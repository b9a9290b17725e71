/*
 * Binds home-screen task rows into a RecyclerView list and decides what a tap on a row opens.
 * onBindViewHolder copies each task's fields into its reused ViewHolder and sets the icon, texts,
 * reward, button state and countdown. A tap goes from onClick through AspectExecutor to
 * handleItemClick, which reads only those copied holder fields. From the task URL it picks a
 * reward ad, an in-app screen, an EventBus page switch, an external app, a browser VIEW intent or
 * WebViewActivity. The static firstPosition is shared by every binder instance.
 */
package com.garrilix.walk.home.view.binder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.AdPositionConstants;
import com.garrilix.common.event.AdTaskEvent;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.activity.WallpaperListActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.utils.AppUtils;
import com.garrilix.walk.utils.TimeFormatUtils;
import com.garrilix.walk.utils.UrlUtils;

import java.net.URLDecoder;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectExecutor;
import unnamed.EventTracker;
import org.aspectj.runtime.reflect.Factory;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.RewardAdListener;
import unnamed.RewardAdRequest;

/**
 * 首页的任务控件
 */
public class HomeTaskItemViewBinder extends ItemViewBinder<HomeTask.DataBean.ListBean, HomeTaskItemViewBinder.ViewHolder> {

    /**
     * Shared by all binder instances: only the first bind that finds it at -1 stores that holder's
     * adapter position, and later binds leave it unchanged.
     */
    public static int firstPosition = -1;

    /**
     * Copied into every holder on bind; in click handling a nonzero value selects AdTaskEvent code
     * 10 and zero selects 6.
     */
    private int source;
    /**
     * One value for every row this binder renders, not the row's adapter index. Holders copy it,
     * the click handler compares it with PERSONAL_BANNER, and it is passed on as the "position"
     * extra.
     */
    private int position;

    public HomeTaskItemViewBinder(int position, int source) {
        this.position = position;
        this.source = source;
    }

    /**
     * Holders are recycled across tasks, so the per-task fields below are overwritten on each bind
     * and are valid only for the row bound last. The click handler reads nothing else.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0;

        /**
         * Task link and task data copied from the bound item; handleItemClick dispatches on url
         * and hands the other values to the screens it starts.
         */
        private String url;
        private String taskId;
        private int viewTime;
        private String rewardGold;
        private String title;
        private int todaySteps;
        private boolean hasGotStepReward;
        private int source;
        private ImageView icon;
        /**
         * 任务按钮
         */
        private TextView button;
        /**
         * 任务底部提示文案
         */
        private TextView buttonTips;
        /**
         * 任务按钮父布局
         */
        private RelativeLayout buttonLayout;
        private View divider;
        private TextView detailContent;
        private TextView titleView;
        private ImageView rewardIcon;
        private ImageView tagIcon;
        /**
         * 计时器上图文案提示
         */
        private TextView countDownTips;
        /**
         * 金币数量
         */
        private TextView goldNumber;
        /**
         * 倒计时文案
         */
        public TextView timeView;
        private View rootLayout;

        private int position;
        /**
         * The bound bean itself, kept so the appInstall click can mark it claimed and a later
         * rebind shows that state.
         */
        private HomeTask.DataBean.ListBean task;

        static {
            // Fills ajc$tjp_0 when the class initialises, so it is set before any onClick builds a
            // join point from it.
            ajc$preClinit();
        }

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            button = itemView.findViewById(R.id.button);
            buttonTips = itemView.findViewById(R.id.button_tips);
            buttonLayout = itemView.findViewById(R.id.button_lay);
            this.divider = itemView.findViewById(R.id.divider);
            this.detailContent = itemView.findViewById(R.id.detail_content);
            this.titleView = itemView.findViewById(R.id.title);
            rewardIcon = itemView.findViewById(R.id.rewardIconIV);
            tagIcon = itemView.findViewById(R.id.tagIcon);
            countDownTips = itemView.findViewById(R.id.count_down_view_tips);
            goldNumber = itemView.findViewById(R.id.taskGoldNumberTV);
            timeView = itemView.findViewById(R.id.tv_time);
            rootLayout = itemView.findViewById(R.id.root_lay);

            // The whole row is the click target, and the button view has no listener of its own.
            itemView.setOnClickListener(this);
        }

        /**
         * Casts the caller's context to Activity, so this only works when the row is hosted
         * directly by an Activity.
         */
        private void loadRewardAd(Activity context) {
            BestInterFullRewardAdPresenter presenter = BestInterFullRewardAdPresenter.Companion.getInstance(context);
            RewardAdRequest request = new RewardAdRequest(context, 9000);
            request.setParams(AdPositionConstants.HOME_TASK, "", "");
            request.setGoldCallback(null);
            // The same request object both builds the ad parameters and backs the listener, so its
            // params must be set before this call.
            presenter.showAd(context, request.build(), new RewardAdListener(request));
        }

        /**
         * 获取参数url中的值
         *
         * @param url 任务链接
         * @return url参数的值
         */
        private String getUrlParam(String url) {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            String params = URLDecoder.decode(url);
            if (TextUtils.isEmpty(params)) {
                return "";
            }
            String[] paramsArr = params.split("&");
            if (paramsArr == null) {
                return "";
            }
            for (int i = 0; i < paramsArr.length; i++) {
                String p = paramsArr[i];
                // A piece must begin with "url=", so a leading "?url=" fused to the path in the
                // first piece is not matched.
                if (!TextUtils.isEmpty(p) && p.startsWith("url=")) {
                    return p.substring(4);
                }
            }
            return "";
        }

        /**
         * Runs the real click logic, reached through AspectExecutor from onClick. Checks run top
         * to bottom and the first match wins: deep link by type, then the deep-link prefix to an
         * external package, then shopping schemes, then the red-envelope title, the alipays:
         * scheme, and finally WebViewActivity.
         */
        static final void handleItemClick(HomeTaskItemViewBinder.ViewHolder instance, View v, JoinPoint joinPoint) {

            if (instance.itemView == null) {
                return;
            }

            Context context = instance.itemView.getContext();

            // 倒计时进行中时不响应点击
            if (context == null || instance.timeView == null || instance.timeView.getVisibility() == View.VISIBLE) {
                return;
            }

            // 个人页Banner点击统计事件
            if (instance.position == AdPositionConstants.PERSONAL_BANNER) {
                EventTracker.getInstance().trackEvent(AppContext.instance, "personalpg_banner_click");
            }

            // For deep links the action depends on the type from UrlUtils.getType. Every matched
            // type starts or posts something and returns immediately.
            if (UrlUtils.isDeepLink(instance.url)) {
                //首页任务列表点击
                final String type = UrlUtils.getType(instance.url);

                Logger.info("HomeTaskItemViewBinder", "-----" + type + "-----");

                // Links starting with this prefix skip the type table and go to the
                // installed-package check further down.
                if (TextUtils.isEmpty(instance.url) || !instance.url.startsWith("openapp.jdmobile:")) {
                    if ("rewardVideo".equals(type)) {
                        //点击激励广告
                        instance.loadRewardAd((Activity) context);
                        return;
                    }
                    if ("bizhi".equals(type)) {
                        //点击壁纸
                        Intent wallpaperIntent = new Intent(context, WallpaperListActivity.class);
                        context.startActivity(wallpaperIntent);
                        return;
                    }
                    if ("qwccy".equals(type)) {
                        // Page switches are only posted on the default EventBus. A subscriber
                        // holding the home pager must be registered, or nothing happens.
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                        return;
                    }

                    if ("dati".equals(type)) {
                        // 切换到答题页面
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
                        return;
                    }
                    if ("qunhongbao".equals(type)) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                        return;
                    }
                    if ("chouhongbao".equals(type)) {
                        // The three InnerSplashActivity cases differ only in EXTRA_TYPE: 3 for
                        // chouhongbao, 0 for flop and 2 for index_guideLottery.
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                        context.startActivity(intent);
                        return;
                    }
                    if ("flop".equals(type)) {
                        Intent mIntent = new Intent(context, InnerSplashActivity.class);
                        mIntent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                        context.startActivity(mIntent);
                        return;
                    }
                    if ("byxjhb".equals(type)) {
                        Intent intent = new Intent(context, CashRedEnvelopeActivity.class);
                        context.startActivity(intent);
                        return;
                    }

                    // 抽奖
                    if ("index_guideLottery".equals(type)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                        context.startActivity(intent);
                        return;
                    }
                    if ("index_guideLottery".equals(type)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                        context.startActivity(intent);
                        return;
                    }
                    // Matched by substring, so any type containing appInstall comes here. The
                    // inner link comes from the "url=" parameter of the task link and is opened
                    // with a generic VIEW intent.
                    if (type.contains("appInstall")) {
                        if (TextUtils.isEmpty(instance.url)) {
                            return;
                        }
                        // The toast does not end the flow, so an already-claimed task still marks
                        // itself and opens the link.
                        if (instance.hasGotStepReward) {
                            ToastUtils.show("任务已经领取");
                        }
                        if (instance.task != null) {
                            // Marks the task claimed only when it carries no reward gold. It
                            // updates the bean so later binds show "已领取", and the holder and
                            // button so the current row changes at once.
                            if (TextUtils.isEmpty(instance.task.getRewardGold())) {
                                instance.task.setBtnContent("已领取");
                                instance.task.setHasGotStepRed(true);
                                instance.hasGotStepReward = true;
                                instance.button.setText("已领取");
                                instance.button.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
                            }
                        }
                        String url = instance.getUrlParam(instance.url);
                        Logger.debug("HomeTaskItemViewBinder", "url =" + url);
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            // Failures here, such as no app handling the link, are caught and
                            // printed, so the tap just does nothing visible.
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }
                    // Fallback for any type not matched above. rewardGold is never empty here
                    // because bind defaults it to "0".
                    DispatchActivity.startTask(context, type, instance.rewardGold, AdPositionConstants.HOME_TASK);
                    return;
                }


                // With the package installed the full deep link is handed to it; otherwise a
                // reward ad is shown instead.
                boolean jdInstalled = AppUtils.isInstalled(context, "com.jingdong.app.mall");
                if (jdInstalled) {
                    //打开京东app
                    AppUtils.openApp(context, "com.jingdong.app.mall", instance.url);
                    Logger.debug("HomeTaskItemViewBinder", "JD mUrl = " + instance.url);
                } else {
                    //打开激励广告
                    instance.loadRewardAd((Activity) context);
                    Logger.debug("HomeTaskItemViewBinder", "is not install JD app");
                }

            } else if (!TextUtils.isEmpty(instance.url) && (instance.url.startsWith("tbopen://") || instance.url.startsWith("tmall://") || instance.url.startsWith("taobao://")|| instance.url.startsWith("m.taobao.com"))) {
                if (AppUtils.isInstalled(context, "com.taobao.taobao")) {
                    //打开淘宝app
                    AppUtils.openApp(context, "com.taobao.taobao", instance.url);
                    Logger.debug("HomeTaskItemViewBinder", "taobao mUrl = " + instance.url);
                } else {
                    //打开激励广告
                    instance.loadRewardAd((Activity) context);
                    Logger.debug("HomeTaskItemViewBinder", "is not install taobao app");
                }
            } else {
                //红包雨任务
                if (instance.title != null && instance.title.contains("红包雨")) {
                    Intent intent = new Intent(context, HbyActivity.class);
                    //用Bundle携带数据
                    Bundle bundle = new Bundle();
                    bundle.putString("url", instance.url);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    return;
                } else {
                    if (instance.url == null) {
                        return;
                    }
                    if (instance.url.startsWith("alipays:")) {
                        // The event is posted before the launch, so it is sent even when the
                        // launch fails and the dialog below is shown.
                        EventBus.getDefault().post(new AdTaskEvent(instance.source != 0 ? 10 : 6, 1));
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(instance.url));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            // Reached when no activity can handle the alipays: link. The positive
                            // button opens a download page in a browser, and the negative one only
                            // dismisses.
                            new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                        }
                    } else {
                        // Any url containing "hpfx" posts code 11 no matter what source is; other
                        // urls use the same 10/6 choice as above.
                        if (instance.url.contains("hpfx")) {
                            EventBus.getDefault().post(new AdTaskEvent(11, 1));
                        } else {
                            EventBus.getDefault().post(new AdTaskEvent(instance.source != 0 ? 10 : 6, 1));
                        }

                        Intent intent = new Intent(context, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        // Extra keys are case-sensitive literals, so the WebViewActivity side has
                        // to read exactly these names. "Task" is always "cashRed".
                        bundle.putString("Url", instance.url);
                        bundle.putString("Title", instance.title);
                        bundle.putString("TaskId", instance.taskId);
                        bundle.putString("Task", "cashRed");
                        bundle.putInt("ViewTime", instance.viewTime);
                        bundle.putBoolean("HasGot", instance.hasGotStepReward);
                        bundle.putInt("position", instance.position);

                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            }
        }

        /**
         * Builds the static join-point part that describes onClick(View) on this holder; onClick
         * needs it to create each per-click JoinPoint.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("HomeTaskItemViewBinder.java", HomeTaskItemViewBinder.ViewHolder.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 224);
        }

        @Override
        public void onClick(View v) {
            // The click is not handled here. The holder, the view and the join point are passed to
            // AspectExecutor.execute, and handleItemClick holds the actual logic.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectExecutor aspect = AspectExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.execute(new HomeTaskClickProxy(args).linkClosureAndJoinPoint(69648));
        }

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        return new ViewHolder(inflater.inflate(R.layout.home_task_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeTask.DataBean.ListBean item) {

        // A null item leaves the recycled holder with whatever it showed before.
        if (item == null) {
            return;
        }

        if (firstPosition == -1) {
            firstPosition = holder.getAbsoluteAdapterPosition();
        }

        // Only these two link types store the item's times count under KvStore keys; other types
        // write nothing.
        if ("tencentDownload".equals(UrlUtils.getType(item.getUrl()))) {
            KvStore.putInt("key_sdk_app_times", item.getTimes());
        }
        if ("tencentVideo".equals(UrlUtils.getType(item.getUrl()))) {
            KvStore.putInt("key_sdk_video_times", item.getTimes());
        }
        // Each holder field is reassigned on every bind so that a recycled holder never keeps the
        // previous task's click data.
        holder.url = item.getUrl();
        // Corner background depends on list placement. An item that is both first and last gets
        // the fully rounded shape, first only gets the top shape, last only gets the bottom shape,
        // and the rest get plain white.
        if (item.isFirst() && item.isLast()) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_shape_white_8);
        } else if (item.isFirst()) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_shape_white_top);
        } else if (item.isLast()) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_shape_white_bottom);
        } else {
            holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.position = position;
        holder.task = item;
        holder.taskId = item.getTask_id();
        holder.viewTime = item.getViewTime();
        // Empty reward gold is stored as "0" so DispatchActivity.startTask always gets a number
        // string.
        holder.rewardGold = TextUtils.isEmpty(item.getRewardGold()) ? "0" : item.getRewardGold();
        holder.title = item.getTitle();
        holder.todaySteps = item.getTodaySteps();
        holder.hasGotStepReward = item.isHasGotStepRed();
        holder.source = source;


        String iconUrl = item.getIcon();
        // Icons ending in ".gif" load as animated GIFs; others, including a null URL, go through
        // the default Glide load.
        if (iconUrl != null && iconUrl.endsWith(".gif")) {
            Logger.debug("iconUrl", "gif iconUrl = " + iconUrl);
            // 加载gif图片
            Glide.with(AppContext.instance)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(item.getIcon())
                    .into(holder.icon);
        } else {
            Glide.with(AppContext.instance).load(item.getIcon()).into(holder.icon);
        }

        holder.titleView.setText(item.getTitle());

        holder.detailContent.setText(Html.fromHtml(item.getContent()));
        // Size is reset on each bind because recycled buttons may have been changed elsewhere.
        holder.button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        holder.button.setText(item.getBtnContent());

        // Both "" and "0" count as no reward: the number is cleared and the reward icon hidden.
        if (TextUtils.isEmpty(item.getRewardGold()) || "0".equals(item.getRewardGold())) {
            holder.goldNumber.setText("");
            holder.rewardIcon.setVisibility(View.GONE);
        } else {
            holder.rewardIcon.setVisibility(View.VISIBLE);
            holder.goldNumber.setText(item.getRewardGold());
            Glide.with(holder.itemView.getContext()).load(item.getRewardIcon()).into(holder.rewardIcon);
        }
        if (TextUtils.isEmpty(item.getTagIcon())) {
            holder.tagIcon.setVisibility(View.GONE);
        } else {
            holder.tagIcon.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(item.getTagIcon()).into(holder.tagIcon);
        }

        if (item.isHideDivider()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        // A zero times or maxTimes counts as no limit. With times 2 and maxTimes 3 the button
        // stays active, while times 3 and maxTimes 3, or a claimed reward, show "已领取".
        if ((item.getTimes() == 0 || item.getMaxTimes() == 0 || item.getTimes() < item.getMaxTimes()) && !item.isHasGotStepRed()) {
            holder.button.setBackgroundResource(R.drawable.selector_home_app_task);
        } else {
            //显示已领取
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTips.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.button.setText("已领取");
            holder.button.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
        }

        // This block runs after the claimed block and can override it. For example, with times 3,
        // maxTimes 3, not claimed and countdown 30, the button reads "已领取" but its layout is
        // hidden behind the timer.
        if ((item.getCountdown() <= 0) || (item.isHasGotStepRed())) {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTips.setVisibility(View.GONE);
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.countDownTips.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.GONE);
            // The countdown is in seconds and format takes milliseconds: 90 becomes 90000.
            holder.timeView.setText(TimeFormatUtils.format(item.getCountdown() * 1000));
        }

        // The hint under the button shows only when content2 is non-empty, and it is hidden
        // otherwise so recycled rows lose old text.
        if (!TextUtils.isEmpty(item.getContent2())) {
            holder.buttonTips.setVisibility(View.VISIBLE);
            holder.buttonTips.setText(item.getContent2());
        } else {
            holder.buttonTips.setVisibility(View.GONE);
        }
    }
}

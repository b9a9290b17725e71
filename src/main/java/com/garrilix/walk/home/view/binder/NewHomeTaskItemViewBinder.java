/*
 * Binds home-task rows (HomeTask ListBean items) into new_home_task_layout for a multitype list,
 * and routes taps on a row to the matching screen, ad, event or link. onBindViewHolder copies the
 * bean and selected fields into the TaskViewHolder, sets the icons, texts and the claimed or
 * countdown state, then ends with updateFinishProgress, which decides between the action button
 * and a progress bar. A tap on the row's shape layout builds an AspectJ join point and passes it
 * to AspectExecutor, and the path continues in the static handleClick. handleClick tries, in
 * order, rule-based tasks, special URL types, shopping-app schemes, and then plain web or Alipay
 * links. While the action button is attached, rows whose URL ends in "chengyu" or "zhuanquan" stay
 * registered on the default EventBus to receive Guide7TouchEvent.
 */
package com.garrilix.walk.home.view.binder;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.AdPositionConstants;
import com.garrilix.common.event.AdTaskEvent;
import com.garrilix.common.event.Guide7TouchEvent;
import com.garrilix.common.event.GuideStateEvent;
import com.garrilix.common.event.RecordTaskEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.utils.AppUtils;
import com.garrilix.walk.utils.TimeFormatUtils;
import com.garrilix.walk.utils.UrlUtils;

import java.net.URLDecoder;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventTracker;
import org.aspectj.runtime.reflect.Factory;
import unnamed.AspectExecutor;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.RewardAdListener;
import unnamed.RewardAdRequest;
import unnamed.u1b83;

public class NewHomeTaskItemViewBinder extends ItemViewBinder<HomeTask.DataBean.ListBean, NewHomeTaskItemViewBinder.TaskViewHolder> {

    /**
     * Set once per binder and copied into every holder it binds, so this is not the row's adapter
     * position; handleClick sends it as the "position" extra to WebViewActivity.
     */
    private int position;
    /**
     * Copied into each holder; in handleClick a value of 0 selects AdTaskEvent type 6, and any
     * other value selects 10.
     */
    private int sourceType;

    public NewHomeTaskItemViewBinder(int position, int sourceType) {
        this.position = position;
        this.sourceType = sourceType;
    }

    @NonNull
    @Override
    protected TaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new NewHomeTaskItemViewBinder.TaskViewHolder(inflater.inflate(R.layout.new_home_task_layout, parent, false));
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    protected void onBindViewHolder(@NonNull TaskViewHolder holder, @NonNull HomeTask.DataBean.ListBean data) {
        // RecyclerView will not put this holder in its recycled pool. The holder keeps per-row
        // copies of bean fields that clicks and EventBus registration read later.
        holder.setIsRecyclable(false);
        if (data == null) {
            return;
        }
        // For the two Tencent types the row's times value is written to a KvStore key, replacing
        // the stored value on every bind.
        String taskName = UrlUtils.getUrlType(data.getUrl());
        if ("tencentDownload".equals(taskName)) {
            KvStore.INSTANCE.putInt("key_sdk_app_times", data.getTimes());
        }
        if ("tencentVideo".equals(taskName)) {
            KvStore.INSTANCE.putInt("key_sdk_video_times", data.getTimes());
        }
        holder.url = data.getUrl();
        // Task背景白色
        holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.position = position;
        holder.bean = data;
        holder.taskId = data.getTask_id();
        holder.viewTime = data.getViewTime();
        // A null or empty reward becomes "0", so handleClick passes a number string to
        // DispatchActivity rather than an empty one.
        holder.rewardGold = TextUtils.isEmpty(data.getRewardGold()) ? "0" : data.getRewardGold();
        holder.title = data.getTitle();
        holder.todaySteps = data.getTodaySteps();
        holder.hasGotStepRed = data.isHasGotStepRed();
        holder.sourceType = sourceType;
        String iconUrl = data.getIcon();
        // GIF icons are decoded as animated ARGB_8888 and have their decoded resource cached on
        // disk. The request uses the application context, so Glide ties it to the app's lifecycle
        // rather than the screen's.
        if (iconUrl != null && iconUrl.endsWith(".gif")) {
            Logger.info("iconUrl", "gif iconUrl = " + iconUrl);
            Glide.with(AppContext.instance)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(data.getIcon())
                    .into(holder.icon);
        } else {
            Glide.with(AppContext.instance)
                    .load(data.getIcon())
                    .into(holder.icon);
        }
        holder.titleView.setText(data.getTitle());
        // content may carry HTML markup such as font tags, which is rendered rather than shown as
        // text.
        holder.detailContent.setText(Html.fromHtml(data.getContent()));
        holder.button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        holder.button.setText(data.getBtnContent());
        // The gold number is shown only when rewardGold is set and is not "0"; otherwise the text
        // is cleared.
        if (!TextUtils.isEmpty(data.getRewardGold()) && !"0".equals(data.getRewardGold())) {
            holder.rewardIcon.setVisibility(View.GONE);
            holder.goldNumber.setText(data.getRewardGold());
            Glide.with(holder.itemView.getContext()).load(data.getRewardIcon()).into(holder.rewardIcon);
        } else {
            holder.goldNumber.setText("");
            holder.rewardIcon.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getTagIcon())) {
            holder.tagIcon.setVisibility(View.GONE);
        } else {
            holder.tagIcon.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(data.getTagIcon()).into(holder.tagIcon);
        }
        if (data.isHideDivider()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        // 显示领取
        if ((data.getTimes() != 0 && data.getMaxTimes() != 0 && data.getTimes() >= data.getMaxTimes()) || data.isHasGotStepRed()) {
            holder.timeText.setVisibility(View.GONE);
            holder.countDownTips.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.button.setText("已领取");
            holder.buttonIcon.setVisibility(View.GONE);
        } else {
            holder.buttonIcon.setVisibility(View.GONE);
        }

        // 显示倒计时
        if (data.getCountdown() > 0 && !data.isHasGotStepRed()) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.countDownTips.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.timeText.setText(TimeFormatUtils.formatCountdown(data.getCountdown() * 1000));
        } else {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            holder.countDownTips.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getContent2())) {
            holder.buttonTips.setVisibility(View.VISIBLE);
            holder.buttonTips.setText(data.getContent2());
        } else {
            holder.buttonTips.setVisibility(View.GONE);
        }

        // Must come after holder.bean is set, because it reads need/finish from the bean. Every
        // branch of it sets buttonLayout visibility, so its choice overrides the countdown block
        // above.
        holder.updateFinishProgress();
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnAttachStateChangeListener
    {
        private View rootLayout;
        private ImageView icon;
        private ShapeTextView button;
        private TextView buttonTips;
        private ImageView rewardIcon;
        private ImageView tagIcon;
        private RelativeLayout buttonLayout;
        private TextView detailContent;
        private TextView titleView;
        private View divider;
        /**
         * Its visibility gates clicks: handleClick does nothing while the countdown text is
         * visible.
         */
        public TextView timeText;
        /**
         * The row's data, replaced on every bind. updateFinishProgress, handleClick and the attach
         * listeners read it, and the appInstall click path changes it.
         */
        private HomeTask.DataBean.ListBean bean;
        private String rewardGold;
        private String taskId;
        private int viewTime;
        private String title;
        private TextView goldNumber;
        private int position;
        private String url;
        private int todaySteps;
        /**
         * Copied from the bean at bind; the appInstall click path may set it to true without a
         * rebind.
         */
        private boolean hasGotStepRed;
        private ImageView buttonIcon;
        private TextView countDownTips;
        private int sourceType;

        private final TextView finishProgressText;
        private final ProgressBar finishProgress;
        private ConstraintLayout finishProgressLayout;
        private ShapeRelativeLayout shapeLayout;


        /**
         * Only shapeLayout gets the click listener. The attach listener goes on the button, so
         * EventBus registration follows the button's attachment rather than the row's.
         */
        TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            button = itemView.findViewById(R.id.button);
            buttonTips = itemView.findViewById(R.id.button_tips);
            buttonLayout = itemView.findViewById(R.id.button_lay);
            divider = itemView.findViewById(R.id.divider);
            detailContent = itemView.findViewById(R.id.detail_content);
            titleView = itemView.findViewById(R.id.title);
            rewardIcon = itemView.findViewById(R.id.rewardIconIV);
            tagIcon = itemView.findViewById(R.id.tagIcon);
            countDownTips = itemView.findViewById(R.id.count_down_view_tips);
            goldNumber = itemView.findViewById(R.id.taskGoldNumberTV);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            rootLayout = itemView.findViewById(R.id.root_lay);
            buttonIcon = itemView.findViewById(R.id.button_icon);
            finishProgressText = itemView.findViewById(R.id.tv_finish_progress);
            finishProgress = itemView.findViewById(R.id.pb_finish_progress);
            finishProgressLayout = itemView.findViewById(R.id.cl_finish_progress);
            shapeLayout = itemView.findViewById(R.id.shape_rl);

            shapeLayout.setOnClickListener(this);

            button.addOnAttachStateChangeListener(this);
        }

        @SuppressLint("SetTextI18n")
        private void updateFinishProgress() {
            Context context = itemView.getContext();
            int need_num = bean.getNeed_num();
            // finish_num is a string. A non-numeric or null value makes parseInt throw
            // NumberFormatException, and the bind fails.
            int finish_num = Integer.parseInt(bean.getFinish_num());
            android.util.Log.d("每日任务信息",getLayoutPosition() + "   " + need_num + "   " + finish_num);
            // Three cases. -1 gets the orange gradient button. A positive count at or above need
            // gets a green button, or grey if already withdrawn. Anything else gets the bar: need
            // 5 and finish 2 shows a 2/5 bar with "已完成2/5". A finish of 0 always falls to the bar,
            // even when need is 0.
            if (finish_num == -1) {
                u1b83 builder = button.getShapeDrawableBuilder();
                builder.Ặ(context.getColor(R.color.color_FF603B), context.getColor(R.color.color_FFBB3C));
                builder.ᰐ();
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.GONE);
            }else if (finish_num > 0 && finish_num >= need_num) {
                boolean isTx = bean.isIs_tx();
                // The withdrawn idiom-task flag is set here during binding as well as on click in
                // handleTaskReward.
                if (bean.rule_id == 1 && isTx) {
                    // 已提现成语任务
                    KvStore.INSTANCE.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                }
                u1b83 builder = button.getShapeDrawableBuilder();
                builder.Ặ(
                        context.getColor(isTx ? R.color.color_8E8E8E : R.color.color_11B41E),
                        context.getColor(isTx ? R.color.color_C3C3C3 : R.color.color_1EE234));
                builder.ᰐ();
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.GONE);
            } else {
                buttonLayout.setVisibility(View.GONE);
                finishProgressLayout.setVisibility(View.VISIBLE);
                finishProgress.setMax(need_num);
                finishProgress.setProgress(finish_num);
                finishProgressText.setText(Html.fromHtml("已完成<font color='#FA6134'>"+finish_num+"/"+need_num+"</font>"));
            }
        }

        /**
         * The join point is accepted but not read. The holder supplies all the row data from its
         * last bind.
         */
        static final void handleClick(TaskViewHolder holder, View view, JoinPoint joinPoint) {
            if (!ClickUtil.allowClick700()) return;
            View itemView = holder.itemView;
            if (itemView == null) return;
            Context context = itemView.getContext();
            // Rule 3 (red-packet rain) rows hide the countdown text before the gate below, so
            // their taps always pass it. handleTaskReward then deals with the cooldown by showing
            // a toast.
            if (holder.bean.rule_id == 3) {
                holder.timeText.setVisibility(View.GONE);
            }
            // A visible countdown means the task is still cooling down, and the tap is ignored.
            if (context != null && holder.timeText != null && holder.timeText.getVisibility() != View.VISIBLE) {
                // Any positive rule_id takes precedence over the URL; those rows never reach the
                // URL-based routing below.
                if (holder.bean.rule_id > 0) {
                    holder.handleTaskReward(holder.bean);
                 }  else if (UrlUtils.isSpecialUrl(holder.url)) {
                    String type = UrlUtils.getUrlType(holder.url);
                    Logger.debug("HomeTaskItemViewBinder", "-----" + type + "-----");
                    // JD deep links open the JD app when it is installed; otherwise a reward video
                    // is shown instead.
                    if (!TextUtils.isEmpty(holder.url) && holder.url.startsWith("openapp.jdmobile:")) {
                        if (AppUtils.isAppInstalled(context, "com.jingdong.app.mall")) {
                            AppUtils.openApp(context, "com.jingdong.app.mall", holder.url);
                            Logger.info("HomeTaskItemViewBinder", "JD mUrl = " + holder.url);
                        } else {
                            // The item view's context must be an Activity here, or the cast throws
                            // ClassCastException.
                            holder.showRewardAd((Activity) context);
                            Logger.info("HomeTaskItemViewBinder", "is not install JD app");
                        }
                    } else if ("rewardVideo".equals(type)) {
                        holder.showRewardAd((Activity) context);
                    } else if ("qwccy".equals(type)) {
                        HomeViewPageEvent event = new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE);
                        EventBus.getDefault().post(event);
                    } else if ("dati".equals(type)) {
                        // show 答题中
                        HomeViewPageEvent event = new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE);
                        EventBus.getDefault().post(event);
                    } else if ("qunhongbao".equals(type)) {
                        // show 群红包
                        HomeViewPageEvent event = new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE);
                        EventBus.getDefault().post(event);
                    } else if ("chouhongbao".equals(type)) {
                        // 抽红包
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                        context.startActivity(intent);
                    } else if ("flop".equals(type)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                        context.startActivity(intent);
                        EventTracker.getInstance().onEvent(AppContext.instance, "homepg_luckycard_click");
                    }
                    else if ("byxjhb".equals(type)) {
                        Intent intent = new Intent(context, CashRedEnvelopeActivity.class);
                        context.startActivity(intent);
                    }
                    else if ("index_guideLottery".equals(type)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                        context.startActivity(intent);
                    } else if ("index_guideLottery".equals(type)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                        context.startActivity(intent);
                    }  else if (type.contains("appInstall")) {
                        if (TextUtils.isEmpty(holder.url)) {
                            return;
                        }
                        // The toast does not stop the tap; the link below is still opened.
                        if (holder.hasGotStepRed) {
                            ToastUtils.show("任务已经领取");
                        }
                        HomeTask.DataBean.ListBean currentBean = holder.bean;
                        if (currentBean != null) {
                            // Without reward gold, the row is marked as claimed at once, both in
                            // the bean and on screen, so a later bind shows "已领取".
                            if (TextUtils.isEmpty(currentBean.getRewardGold())) {
                                holder.bean.setBtnContent("已领取");
                                holder.bean.setHasGotStepRed(true);
                                holder.hasGotStepRed = true;
                                holder.button.setText("已领取");
                                holder.button.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
                            }
                        }
                        // The link to open is the decoded "url=" parameter of the task URL; see
                        // extractUrlParam.
                        String targetUrl = holder.extractUrlParam(holder.url);
                        Logger.info("HomeTaskItemViewBinder", "url =" + targetUrl);
                        // startActivity throws when nothing can handle the parsed URI; the
                        // exception is only printed, and the tap has no visible effect.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(targetUrl);
                            intent.setData(content_url);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other special type is handed to DispatchActivity together with the
                        // row's reward gold.
                        DispatchActivity.start(context, type, holder.rewardGold, AdPositionConstants.DEFAULT_POSITION);
                    }
                } else if (!TextUtils.isEmpty(holder.url) && (holder.url.startsWith("tbopen://") || holder.url.startsWith("tmall://")
                        || holder.url.startsWith("taobao://") || holder.url.startsWith("m.taobao.com"))) {
                    // Taobao and Tmall links open the Taobao app when it is installed; otherwise a
                    // reward video is shown.
                    if (AppUtils.isAppInstalled(context, "com.taobao.taobao")) {
                        AppUtils.openApp(context, "com.taobao.taobao", holder.url);
                        Logger.info("HomeTaskItemViewBinder", "taobao mUrl = " + holder.url);
                    } else {
                        holder.showRewardAd((Activity) context);
                        Logger.info("HomeTaskItemViewBinder", "is not install taobao app");
                    }
                } else {
                    Logger.info("HomeTaskItemViewBinder", "url =" + holder.url);
                    // Titles containing "红包雨" open HbyActivity with the URL under the lowercase
                    // "url" key. WebViewActivity below uses "Url".
                    if (holder.title != null && holder.title.contains("红包雨")) {
                        Intent intent = new Intent(context, HbyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", holder.url);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if (holder.url.startsWith("alipays:")) {
                            // The AdTaskEvent is posted before the launch, so it goes out even
                            // when no app handles the alipays link.
                            EventBus.getDefault().post(new AdTaskEvent(holder.sourceType == 0 ? 6 : 10, 1));
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.url)));
                            } catch (Exception e) {
                                // If starting the Alipay link throws, a dialog offers to open the
                                // Alipay download page in a browser.
                                new AlertDialog.Builder(context)
                                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                                context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                            }
                                        }).setNegativeButton("取消", null).show();
                            }
                        } else {
                            // URLs containing "hpfx" report AdTaskEvent type 11; all other web
                            // tasks report 6 or 10, depending on sourceType.
                            if (holder.url.contains("hpfx")) {
                                EventBus.getDefault().post(new AdTaskEvent(11, 1));
                            } else {
                                EventBus.getDefault().post(new AdTaskEvent(holder.sourceType == 0 ? 6 : 10, 1));
                            }
                            Intent intent = new Intent(context, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("Url", holder.url);
                            bundle.putString("Title", holder.title);
                            bundle.putString("TaskId", holder.taskId);
                            bundle.putString("Task", "cashRed");
                            bundle.putInt("ViewTime", holder.viewTime);
                            bundle.putBoolean("HasGot", holder.hasGotStepRed);
                            bundle.putInt("position",holder.position);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }

                    }
                    // The tracking event fires only on this general web branch, whichever activity
                    // was opened, and only when the title is non-empty.
                    if (!TextUtils.isEmpty(holder.title)){
                        EventTracker.getInstance().onEventWithLabel(AppContext.instance, "homepg_h5ad_click", holder.title);
                    }

                }
            }
        }

        /**
         * The caller must pass an Activity; the click handler casts the item view's context. The
         * video carries the row's task id, whose gold the home page claims after it.
         */
        private void showRewardAd(Activity activity) {
            BestInterFullRewardAdPresenter presenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
            // The same request object is built into the ad call and handed to the listener, so
            // both see the task id set on it.
            RewardAdRequest request = new RewardAdRequest(activity, 9000);
            request.setParams(AdPositionConstants.DEFAULT_POSITION, taskId,"");
            request.setGoldCallback(null);
            presenter.showAd(activity, request.build(), new RewardAdListener(request));
        }

        private String extractUrlParam(String url) {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            // The one-argument decode uses the platform default charset and turns '+' into a
            // space. Decoding before splitting means an encoded '&' inside the target also splits
            // it.
            String urlDecode = URLDecoder.decode(url);
            if (TextUtils.isEmpty(urlDecode)) {
                return "";
            }
            String[] params = urlDecode.split("&");
            if(params == null) {
                return "";
            }
            for (int i = 0; i < params.length; i++) {
                String param = params[i];
                if(TextUtils.isEmpty(param)) {
                    continue;
                }
                if (param.startsWith("url=")) {
                    return param.substring(4);
                }
            }
            return "";
        }

        /**
         * Three outcomes depend on finish against need and the is_tx flag. Not done: track the
         * click and record the task. Done but not withdrawn: record it as complete. Done and
         * withdrawn: possibly show the guide.
         */
        private void handleTaskReward(@NonNull HomeTask.DataBean.ListBean data) {
            int finishNum = Integer.parseInt(data.getFinish_num());
            int needNum = data.getNeed_num();

            // Example: need 5, finish 2 falls here. A finish of -1 also falls here and sets the
            // third RecordTaskEvent argument to true.
            if (finishNum < needNum) {
                // rule_id 1, 2 and 3 each have their own tracking event name; any other rule keeps
                // this default name.
                String eventName = "homepg_tchbtask_click";
                if (data.rule_id == 1) {
                    eventName = "homepg_cgtask_click";
                } else if (data.rule_id == 2) {
                    eventName = "homepg_zqhbtask_click";
                }else if (data.rule_id == 3) {
                    eventName = "homepg_hbytask_click";
                }
                EventTracker.getInstance().onEvent(AppContext.instance, eventName);
                // A red-packet-rain task in cooldown only shows a toast. No RecordTaskEvent is
                // posted.
                if (data.rule_id == 3) {
                    if (data.getCountdown() > 0) {
                        ToastHelper.show("红包雨冷却中，请稍后再来!", false, false);
                        return;
                    }
                }

                EventBus.getDefault().post(new RecordTaskEvent(data, false, finishNum < 0));
            } else if (finishNum >= needNum && !data.isIs_tx()) {
                if (data.rule_id == 1) {
                    KvStore.INSTANCE.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                }
                EventBus.getDefault().post(new RecordTaskEvent(data, true, false));
            } else {
                // 已经提现 显示引导
                if (data.rule_id == 1 && data.isIs_tx() && GuideMainUtils.shouldShowGuide()) {
                    EventBus.getDefault().post(new GuideStateEvent(true));
                }
            }
        }

        /**
         * Built once in the static initializer and shared by every holder. Each click builds a
         * fresh JoinPoint from it.
         */
        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("NewHomeTaskItemViewBinder.java", TaskViewHolder.class);
            // The strings describe an onClick(View v) method-execution signature used as metadata
            // for the join point.
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.NewHomeTaskItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 240);
        }

        // Routed through the woven aspect, which ends up in handleClick
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = null;
            // this is passed as both the executing object and the target, with v as the single
            // argument. The closure array packs the holder, view and join point in that order.
            joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectExecutor.aspectOf().execute(new NewHomeTaskClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        }

        /**
         * Delivered on the main thread, but only while the holder is registered, which happens for
         * chengyu or zhuanquan rows when the button is attached.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGuide7TouchEvent(Guide7TouchEvent event) {
            if (event == null) {
                return;
            }
            bean.getUrl();

            event.handle();
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            String url = bean.getUrl();
            // Needs bean to be bound before the button attaches. The isRegistered check matters
            // because EventBus throws when an object is registered twice.
            if ((url.endsWith("chengyu") || url.endsWith("zhuanquan")) && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            String url = bean.getUrl();
            // Mirrors the attach rule, so a registered holder is released when its button leaves
            // the window.
            if ((url.endsWith("chengyu") || url.endsWith("zhuanquan")) && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }
}

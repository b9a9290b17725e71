/*
 * Shows a reward-video task row: a title or a formatted reward amount, a watched-count progress
 * bar, a description, an icon loaded with Glide, and a button whose text and background follow the
 * task's remaining time and status. Binding copies randStr, status and a countdown flag into the
 * holder, and the click path reads only those copies. A tap goes through AspectJ: onClick builds a
 * join point and wraps the holder, view and join point in an action handed to AspectExecutor.
 * handleClick then refuses during a countdown, shows a reward video for status 1, opens
 * InnerSplashActivity for status 2, and otherwise reports the task done.
 */
package com.garrilix.walk.home.view.binder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.TimeFormatUtils;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;
import unnamed.Logger;
import unnamed.RewardAdListener;
import unnamed.RewardAdRequest;

public class VideoTaskItemViewBinder extends ItemViewBinder<VideoTaskInfo, VideoTaskItemViewBinder.VideoTaskViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull VideoTaskViewHolder viewHolder, @NonNull VideoTaskInfo item) {
        // A null item or null data skips all updates, so a reused holder keeps the previous row's
        // text, status and countdown flag.
        if (item != null && item.getData() != null) {
            // Saved for the ad request built in showVideoAd.
            viewHolder.randStr = item.getData().getRand_str();

            // 动态设置标题
            String amount = item.getData().getMoney();
            // An empty or null amount shows the plain title; otherwise the amount fills the
            // video_task string, which is rendered as HTML. If the context is null the title is
            // left unchanged.
            if (TextUtils.isEmpty(amount)) {
                viewHolder.titleView.setText(item.getData().getTitle());
            } else {
                Context context = viewHolder.itemView.getContext();
                if (context != null) {
                    viewHolder.titleView.setText(Html.fromHtml(context.getString(R.string.video_task, amount)));
                }
            }

            // 动态设置进度
            int maxProgress = item.getData().getVideo_total();
            int currentProgress = item.getData().getVideo_num();
            // The bar only shows the counts when they are consistent, e.g. 3 of 5. A total of 0 or a
            // count past the total, like 7 of 5, empties the bar, but the text below
            // still shows "7/5".
            if (maxProgress > 0 && currentProgress <= maxProgress) {
                viewHolder.progressBar.setMax(maxProgress);
                viewHolder.progressBar.setProgress(currentProgress);
            } else {
                viewHolder.progressBar.setProgress(0);
            }
            viewHolder.descView.setText(currentProgress + "/" + maxProgress);

            viewHolder.tipsView.setText(item.getData().getDescribe());

            // 动态设置按钮
            int remainTime = item.getData().getRemain_time();
            // Only values above one count as a countdown: 90 shows formatRemainTime(90000) at text
            // size 13 and blocks clicks, while 1 or 0 shows the button name at size 11.
            if (remainTime > 1) {
                viewHolder.isCountingDown = true;

                viewHolder.buttonView.setTextSize(13);
                viewHolder.buttonView.setText(TimeFormatUtils.formatRemainTime(remainTime * 1000));
            } else {
                viewHolder.isCountingDown = false;

                viewHolder.buttonView.setTextSize(11);
                viewHolder.buttonView.setText(item.getData().getBtn_name());
            }
            // Status 1 gets the active selector; 2 and every other value get the same disabled
            // image, though handleClick treats 2 differently.
            viewHolder.status = item.getData().getStatus();
            if (viewHolder.status == 1) {
                viewHolder.buttonView.setBackgroundResource(R.drawable.selector_video_task);
            } else if (viewHolder.status == 2) {
                viewHolder.buttonView.setBackgroundResource(R.mipmap.task_btn_main_disable);

            } else {
                viewHolder.buttonView.setBackgroundResource(R.mipmap.task_btn_main_disable);
            }

            // 动态设置图标
            if (item.getData().getIcon() != null && item.getData().getIcon().endsWith(".gif")) {
                Logger.info("imageUrl", "gif imageUrl = " + item.getData().getIcon());
                // Glide is given the application context, so these loads are not tied to an
                // activity's lifecycle.
                Glide.with(AppContext.instance).asGif()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.PREFER_ARGB_8888)
                        .load(item.getData().getIcon()).into(viewHolder.iconView);
            } else {
                Glide.with(AppContext.instance).load(item.getData().getIcon()).into(viewHolder.iconView);
            }

            Logger.info("VideoTaskItemViewBinder", "maxProgress = " + maxProgress + " currentProgress = " + currentProgress + " remainTime = " + remainTime);
        }
    }

    @NonNull
    @Override
    protected VideoTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.video_task_view, parent, false);
        return new VideoTaskViewHolder(itemView);
    }

    static class VideoTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * rand_str from the last bind, sent as an ad request parameter.
         */
        private String randStr;

        private ImageView iconView;

        private TextView titleView;

        private TextView descView;

        private TextView tipsView;

        private TextView buttonView;

        private ProgressBar progressBar;

        /**
         * Read by handleClick at tap time and never fetched again, so a tap acts on the values
         * from the last bind.
         */
        private int status;

        /**
         * Set only in onBindViewHolder; nothing here clears it as time passes, so a row stays
         * blocked until it is bound again.
         */
        private boolean isCountingDown;

        VideoTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout videoAdLay = itemView.findViewById(R.id.videoAdLay);
            iconView = itemView.findViewById(R.id.iconIv);
            titleView = itemView.findViewById(R.id.titleTv);
            descView = itemView.findViewById(R.id.desTv);
            tipsView = itemView.findViewById(R.id.tips);
            buttonView = itemView.findViewById(R.id.button);
            progressBar = itemView.findViewById(R.id.progress);

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        private void showVideoAd(Context context) {
            Logger.info("VideoTaskItemViewBinder", "--showVideoAd--调用激励视频");

            // Returns without showing anything when ClickUtil.allowRewardVideo3 reports false.
            if (!ClickUtil.allowRewardVideo3()) {
                return;
            }

            // The cast requires the row's context to be an Activity.
            Activity activity = (Activity) context;

            BestInterFullRewardAdPresenter presenter =
                    (BestInterFullRewardAdPresenter) BestInterFullRewardAdPresenter.Companion.getInstance(activity);

            RewardAdRequest builder = new RewardAdRequest(activity, 20000);

            // Passes the position constant, the randStr from the last bind, and an empty third
            // value.
            builder.setParams( HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, randStr, "");

            builder.setGoldCallback(null);

            // The listener wraps the same builder that produced the request.
            presenter.showAd(activity, builder.build(), new RewardAdListener(builder));
        }

        @Override
        public void onClick(View v) {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectExecutor executor = AspectExecutor.aspectOf();
            // The array order is holder, view, join point, which matches handleClick's parameters.
            Object[] args = {this, v, jp};
            // 点击逻辑交由切面执行，切面再回调 handleClick
            executor.execute(new ClickAction(args).linkClosureAndJoinPoint(69648));
        }

        /**
         * Example: a row bound with remain_time 0 and status 2 opens InnerSplashActivity with
         * EXTRA_SOURCE set, while the same row with remain_time 300 only shows the cooldown toast.
         */
        static final void handleClick(VideoTaskViewHolder holder, View v, final JoinPoint jp) {
            View itemView = holder.itemView;
            if (itemView == null) {
                return;
            }

            Context context = itemView.getContext();
            if (context == null) {
                return;
            }

            // The countdown check comes first, so status is ignored while the flag is set.
            if (holder.isCountingDown) {
                ToastUtils.showToast("视频冷却中，请稍后再来", 5000);
                return;
            }

            int status = holder.status;
            if (status == 1) {
                // 看视频
                holder.showVideoAd(context);
            } else if (status == 2) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_SOURCE, 10);
                context.startActivity(intent);
            } else {
                ToastUtils.showToast("今天任务已经完成，明日再来");
            }
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            // Runs when the class loads, so clickJoinPoint is set before any holder exists.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory =
                    new Factory("VideoTaskItemViewBinder.java", VideoTaskViewHolder.class);

            // One static part shared by every holder of this class, describing onClick taking a
            // View.
            clickJoinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.garrilix.walk.home.view.binder.VideoTaskItemViewBinder$ViewHolder",
                            "android.view.View",
                            "v",
                            "",
                            "void"
                    ), 128);
        }
    }
}

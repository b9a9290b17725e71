/*
 * Binds HomeLotteryTask items to a row whose content depends on the task type: type 9 shows a
 * fixed banner image, type 11 plays a Lottie animation, and types 3 and 16 load the task's image
 * with Glide. The holder keeps the bound task plus the animationStarted and animationPaused flags,
 * which tie binding, attach and detach together: detach pauses a running animation and marks it,
 * and attach resumes only what detach paused. Taps on the lottery layout go through onClick and
 * AspectExecutor to the static handleClick, which routes by the same type codes.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.UrlUtils;
import com.garrilix.walk.widget.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;
import unnamed.Logger;

public class HomeFlowLotteryItemViewBinder extends ItemViewBinder<HomeLotteryTask, HomeFlowLotteryItemViewBinder.FlowLotteryViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull FlowLotteryViewHolder holder, @NonNull HomeLotteryTask task) {
        // The task is stored before branching, so handleClick always acts on the task this row
        // last bound, even for types with no branch here; such types leave both views as the
        // previous bind left them.
        holder.task = task;
        if(task.getType()==9){
            holder.animationView.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // One animationStarted flag serves types 9 and 11, so a recycled holder only switches
            // visibility: a holder first bound to type 11 and then to type 9 shows the image view
            // without setting its banner resource.
            if (!holder.animationStarted) {
                holder.animationStarted = true;
                holder.image.setBackgroundResource(R.mipmap.banner_xydzp);
            }
        }else if(task.getType()== 11){
            holder.animationView.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            if (!holder.animationStarted) {
                holder.animationStarted = true;
                holder.animationView.setImageAssetsFolder("idiom_anim_images");
                holder.animationView.setAnimation("idiom_anim.json");
                holder.animationView.playAnimation();
            }
        }else if(task.getType()== 3||task.getType()== 16){
            holder.animationView.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // Types 3 and 16 reload on every bind, unlike the one-time setup above, so a recycled
            // holder shows the current task's src.
            Glide.with(holder.itemView.getContext()).load(task.getData().getSrc()).into(holder.image);
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull FlowLotteryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.d("HomeLotteryItemViewBinder", "onViewAttachedToWindow  ");
        // Resumes only an animation that onViewDetachedFromWindow paused; one never started is
        // left alone.
        if (holder.animationView != null && holder.animationPaused) {
            holder.animationPaused = false;
            holder.animationView.resumeAnimation();
        }
    }

    @NonNull
    @Override
    protected FlowLotteryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_main_flow_lottery_layout, parent, false);
        return new FlowLotteryViewHolder(view);
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull FlowLotteryViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.animationView != null) {
            // Pausing only while animating keeps animationPaused false for rows showing the static
            // image, so reattaching them does nothing.
            if(holder.animationView.isAnimating()){
                holder.animationView.pauseAnimation();
                holder.animationPaused = true;
                Logger.d("HomeLotteryItemViewBinder", "onViewDetachedFromWindow  pauseAnimation");
            }
        }
    }

    static class FlowLotteryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RoundedImageView image;
        private LottieAnimationView animationView;
        private HomeLotteryTask task;
        private boolean animationStarted;
        private boolean animationPaused;

        FlowLotteryViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.taskImageIv);
            animationView = view.findViewById(R.id.lottery_animation_view);
            View lotteryLay = view.findViewById(R.id.flowLotteryLay);
            lotteryLay.setOnClickListener(this);
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {

            Factory factory = new Factory("HomeFlowLotteryItemViewBinder.java", FlowLotteryViewHolder.class);

            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.HomeFlowLotteryItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 88);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(
                View view) {
            AspectExecutor.aspectOf().execute(new LotteryClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        }

        /**
         * Maps the bound task type to a destination: 9 opens InnerSplashActivity with EXTRA_TYPE
         * 2, 11 posts a HOME_CCY_PAGE event, 16 opens it with EXTRA_TYPE 3, and 3 decides by the
         * action parsed from the task's url. Other types, a missing Context or no bound task do
         * nothing.
         */
        static final void handleClick(
                FlowLotteryViewHolder holder,
                View view, JoinPoint joinPoint) {
            Context context = holder.itemView.getContext();
            if (context == null || holder.task == null) {
                return;
            }
            if (holder.task.getType() == 9) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                context.startActivity(intent);
            } else if (holder.task.getType() == 11) {
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
            } else if (holder.task.getType() == 3) {
                // An invalid url does nothing; flop, idionsPuzzle and chouhongbao map to
                // EXTRA_TYPE 0, the CCY page event and EXTRA_TYPE 3, and any other action goes
                // unchanged to DispatchActivity.start with an empty third argument.
                String url = holder.task.getData().getUrl();
                if (UrlUtils.isValid(url)) {
                    String action = UrlUtils.getAction(url);
                    if ("flop".equals(action)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                        context.startActivity(intent);
                    }else if("idionsPuzzle".equals(action)){
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                    }else if("chouhongbao".equals(action)){
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                        context.startActivity(intent);
                    }else {
                        DispatchActivity.start(context, action, "");
                    }
                }
            }else if (holder.task.getType() == 16) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                context.startActivity(intent);
            }
        }
    }
}

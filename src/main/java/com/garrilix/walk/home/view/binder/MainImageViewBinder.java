/*
 * Binds HomeToolImageTask items to a row that shows one, two or three clickable images, each
 * linked to a url. onBindViewHolder shows the layout matching the list size, loads each src into
 * its ImageView, stores each url in the holder's urlOne to urlThree slots and hands the binder's
 * ImageClickListener to the holder. A tap goes from onClick through AspectExecutor to the static
 * handleClick, which maps the tapped view to its stored url, routes a valid url by its action to
 * an activity, an EventBus event or the listener, and opens any other url in WebViewActivity.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.UrlUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectExecutor;
import unnamed.ImageClickListener;
import org.aspectj.runtime.reflect.Factory;
import unnamed.Logger;

public class MainImageViewBinder extends ItemViewBinder<HomeToolImageTask, MainImageViewBinder.MainImageViewHolder> {

    private String TAG = "MainImageViewBinder";
    /**
     * Supplied at construction and copied into each holder on bind; only the aqjc action calls it.
     */
    private ImageClickListener listener;

    public MainImageViewBinder(ImageClickListener listener){
        this.listener = listener;
    }

    /**
     * Urls ending in .gif are decoded as animated GIFs in ARGB_8888 with the decoded resource
     * cached on disk; anything else goes through Glide's default load. Requests use
     * AppContext.instance, not the view's context, and any exception is printed and swallowed so
     * one bad image does not abort the bind.
     */
    private void loadImage(String url, ImageView view) {
        try {
            Logger.d(TAG, "imageUrl = " + url);
            if (url != null && url.endsWith(".gif")) {
                Glide.with(AppContext.instance)
                        .asGif()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .load(url)
                        .into(view);
            } else {
                Glide.with(AppContext.instance)
                        .load(url)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected MainImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_three_image_task_view, parent, false);
        return new MainImageViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MainImageViewHolder holder, @NonNull HomeToolImageTask item) {
        // A missing list returns early; an empty list or one longer than three matches no branch
        // below and leaves the layouts and urls as the previous bind left them.
        if (item == null || item.getData() == null || item.getData().getList() == null) {
            return;
        }
        holder.listener = listener;
        List<HomeToolImageTask.DataBean.ListBean> list = item.getData().getList();
        int size = list.size();
        Logger.d(TAG, "image size = " + size);
        // The size picks which layout is visible, and the other two are hidden so a recycled
        // holder never shows images from a different size.
        if (size == 3) {
            holder.oneLayOneImage.setVisibility(View.GONE);
            holder.twoImageLayout.setVisibility(View.GONE);
            holder.threeImageLayout.setVisibility(View.VISIBLE);
            for (int index = 0; index < size; index++) {
                if (index == 0) {
                    // The url slots are positional: handleClick reads them back by which ImageView
                    // was tapped, so index 0 always pairs with the first image of the visible
                    // layout.
                    holder.urlOne = list.get(index).getUrl();
                    loadImage(list.get(index).getSrc(), holder.threeLayOneImage);
                } else if (index == 1) {
                    holder.urlTwo = list.get(index).getUrl();
                    loadImage(list.get(index).getSrc(), holder.threeLayTwoImage);
                } else if (index == 2) {
                    holder.urlThree = list.get(index).getUrl();
                    loadImage(list.get(index).getSrc(), holder.threeLayThreeImage);
                }
            }

            for (int i = 0; i < size; i++) {
                HomeToolImageTask.DataBean.ListBean src = list.get(i);
                if (UrlUtils.isValid(src.getUrl()) && "aqjc".equals(UrlUtils.getAction(src.getUrl()))) {
                    if(src.isShowGuide()){
                        break;
                    }
                }
            }

        } else if (size == 2) {
            holder.oneLayOneImage.setVisibility(View.GONE);
            holder.threeImageLayout.setVisibility(View.GONE);
            holder.twoImageLayout.setVisibility(View.VISIBLE);
            for (int index = 0; index < size; index++) {
                if (index == 0) {
                    holder.urlOne = list.get(index).getUrl();
                    loadImage(list.get(index).getSrc(), holder.twoLayOneImage);
                } else if (index == 1) {
                    holder.urlTwo = list.get(index).getUrl();
                    loadImage(list.get(index).getSrc(), holder.twoLayTwoImage);
                }
            }
            for (int i = 0; i < size; i++) {
                HomeToolImageTask.DataBean.ListBean src = list.get(i);
                if (UrlUtils.isValid(src.getUrl()) && "aqjc".equals(UrlUtils.getAction(src.getUrl()))) {
                    if(src.isShowGuide()){
                        break;
                    }
                }
            }
        } else if (size == 1) {
            // In the single-image case oneLayOneImage is itself shown or hidden, unlike the two-
            // and three-image cases, which toggle a container layout.
            holder.oneLayOneImage.setVisibility(View.VISIBLE);
            holder.threeImageLayout.setVisibility(View.GONE);
            holder.twoImageLayout.setVisibility(View.GONE);
            for (int index = 0; index < size; index++) {
                if (index == 0) {
                    holder.urlOne = list.get(index).getUrl();
                    loadImage(list.get(index).getSrc(), holder.oneLayOneImage);
                }
            }
            for (int i = 0; i < size; i++) {
                HomeToolImageTask.DataBean.ListBean src = list.get(i);
                if (UrlUtils.isValid(src.getUrl()) && "aqjc".equals(UrlUtils.getAction(src.getUrl()))) {
                    if(src.isShowGuide()){
                        break;
                    }
                }
            }
        }
    }

    static final class MainImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout twoImageLayout;
        private LinearLayout threeImageLayout;

        private ImageView threeLayOneImage, threeLayTwoImage, threeLayThreeImage;
        private ImageView twoLayOneImage, twoLayTwoImage;
        private ImageView oneLayOneImage;

        /**
         * urlOne to urlThree hold the urls from the last bind; mUrl is the one chosen by the
         * latest tap and stays set until the next tap overwrites it.
         */
        private String urlOne, urlTwo, urlThree, mUrl;

        public ImageClickListener listener;

        private MainImageViewHolder(@NonNull View itemView) {
            super(itemView);
            twoImageLayout = itemView.findViewById(R.id.two_lay);
            threeImageLayout = itemView.findViewById(R.id.three_lay);
            threeLayOneImage = itemView.findViewById(R.id.three_lay_one_image_view);
            threeLayTwoImage = itemView.findViewById(R.id.three_lay_two_image_view);
            threeLayThreeImage = itemView.findViewById(R.id.three_lay_three_image_view);
            twoLayOneImage = itemView.findViewById(R.id.two_lay_one_image_view);
            twoLayTwoImage = itemView.findViewById(R.id.two_lay_two_image_view);
            oneLayOneImage = itemView.findViewById(R.id.one_lay_one_image_view);
            // All six images share this holder as listener, and handleClick tells them apart by
            // view id.
            threeLayOneImage.setOnClickListener(this);
            threeLayTwoImage.setOnClickListener(this);
            threeLayThreeImage.setOnClickListener(this);
            twoLayOneImage.setOnClickListener(this);
            twoLayTwoImage.setOnClickListener(this);
            oneLayOneImage.setOnClickListener(this);
        }

        /**
         * Created once at class load and reused by every tap to build that tap's JoinPoint.
         */
        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {

            Factory factory = new Factory("MainImageViewBinder.java", MainImageViewHolder.class);

            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.MainImageViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 200);
        }

        @Override
        public void onClick(View v) {
             // The click itself is handled in handleClick, run through the aspect chain
             AspectExecutor.aspectOf().execute(new ClickDispatchAction(new Object[]{this,v,Factory.makeJP(clickJoinPoint,this,this,v)}).linkClosureAndJoinPoint(69648));
        }

        /**
         * Takes the holder, tapped view and join point in the order onClick packs them; a missing
         * row view or Context does nothing.
         */
        static final void handleClick(MainImageViewHolder holder,View v,JoinPoint joinPoint){
            View itemView = holder.itemView;
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }

            // The ids match the six listeners set in the constructor; the two- and one-image slots
            // reuse urlOne and urlTwo, which is why bind fills the slots from index 0 upward.
            if (v.getId() == R.id.three_lay_one_image_view) {
                holder.mUrl = holder.urlOne;
            } else if (v.getId() == R.id.three_lay_two_image_view) {
                holder.mUrl = holder.urlTwo;
            } else if (v.getId() == R.id.three_lay_three_image_view) {
                holder.mUrl = holder.urlThree;
            } else if (v.getId() == R.id.two_lay_one_image_view) {
                holder.mUrl = holder.urlOne;
            } else if (v.getId() == R.id.two_lay_two_image_view) {
                holder.mUrl = holder.urlTwo;
            } else if (v.getId() == R.id.one_lay_one_image_view) {
                holder.mUrl = holder.urlOne;
            }

            Logger.d("MainImageViewBinder", "mUrl = " + holder.mUrl);

            // Valid urls are routed by their action: flop, sjjw, index_guideLottery and
            // chouhongbao open InnerSplashActivity with EXTRA_TYPE 0, 6, 2 and 3; idionsPuzzle
            // posts the HOME_CCY_PAGE event; signed dispatches index_guideSign; aqjc calls
            // onGuideClick only when a listener is set; any other action goes to
            // DispatchActivity.start unchanged.
            if(UrlUtils.isValid(holder.mUrl)){
               String action = UrlUtils.getAction(holder.mUrl);
               if("flop".equals(action)){
                   Intent intent = new Intent(context, InnerSplashActivity.class);
                   intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                   context.startActivity(intent);
               }else if("aqjc".equals(action)){
                   if(holder.listener!=null){
                       holder.listener.onGuideClick();
                   }
               }else if("sjjw".equals(action)){
                   Intent intent = new Intent(context, InnerSplashActivity.class);
                   intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 6);
                   context.startActivity(intent);
               }else if("idionsPuzzle".equals(action)){
                   EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
               }else if("signed".equals(action)){
                   DispatchActivity.start(context,"index_guideSign","");
               }else if("index_guideLottery".equals(action)){
                   Intent intent = new Intent(context, InnerSplashActivity.class);
                   intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                   context.startActivity(intent);

               }else if("chouhongbao".equals(action)){
                   Intent intent = new Intent(context, InnerSplashActivity.class);
                   intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                   context.startActivity(intent);
               } else{
                   DispatchActivity.start(context,action,"");
               }
            }else{
                // A url that UrlUtils.isValid rejects is opened as-is in WebViewActivity, passed
                // under the Url key with an empty Title.
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", holder.mUrl);
                bundle.putString("Title", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }


}

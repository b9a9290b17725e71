/*
 * Opens the target of one marquee banner when its view is tapped. The URL is fixed at
 * construction. onClick packs the listener, the tapped view and a join point built from the
 * class-level static part into an array, wraps it in an OnClickClosure and passes it to
 * AspectExecutor. handleClick holds the navigation: an inner-route URL goes to a screen or an
 * event chosen by its route name, and any other URL opens in WebViewActivity.
 */
package com.garrilix.walk.home.view.binder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.utils.UrlUtils;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.EventTracker;
import org.aspectj.runtime.reflect.Factory;
import unnamed.AspectExecutor;

final class BannerClickListener implements View.OnClickListener {
    /**
     * Set once per banner by addBannerView in NewMarqueeImageViewListBinder; handleClick reads it
     * through the listener instance passed to it, not through this.
     */
    final String url;

    BannerClickListener(NewMarqueeImageViewListBinder.ViewHolder viewHolder, String url) {
        this.url = url;
    }

    private static JoinPoint.StaticPart staticPart;

    static {
        // Built once when the class loads, so every onClick reuses the same static part and only
        // the per-click join point is new.
        Factory factory = new Factory("NewMarqueeImageViewListBinder.java", BannerClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garrilix.walk.home.view.binder.NewMarqueeImageViewListBinder$ViewHolder$2",
                "android.view.View", "v", "", "void"),
                150);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        Object[] objects = new Object[]{this, v, joinPoint};
        AspectExecutor.aspectOf().execute(new OnClickClosure(objects).linkClosureAndJoinPoint(69648));
    }


    static final void handleClick(BannerClickListener bannerClickListener, View v, JoinPoint joinPoint) {
        Context context = v.getContext();
        // Routes are matched by exact string; an inner route that matches none of the names below
        // does nothing and does not fall back to the web view.
        if (UrlUtils.isInnerRoute(bannerClickListener.url)) {
            String route = UrlUtils.getRoute(bannerClickListener.url);
            if ("flop".equals(route)) {
                // The three InnerSplashActivity routes differ only in the EXTRA_TYPE value they
                // pass: 0, 3 or 2.
                Intent innerIntent = new Intent(context, InnerSplashActivity.class);
                innerIntent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                context.startActivity(innerIntent);
            } else if ("idionsPuzzle".equals(route)) {
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
            } else if ("chouhongbao".equals(route)) {
                Intent innerIntent = new Intent(context, InnerSplashActivity.class);
                innerIntent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                ((Activity) context).startActivity(innerIntent);
            } else if ("index_guideLottery".equals(route)) {
                Intent innerIntent = new Intent(context, InnerSplashActivity.class);
                innerIntent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                context.startActivity(innerIntent);
            } else if ("byxjhb".equals(route)) {
                context.startActivity(new Intent(context, CashRedEnvelopeActivity.class));
                // This route and chengyu also log a tracking event after acting; the other routes
                // log nothing.
                EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_100yuanbanner_click");
            } else if ("chengyu".equals(route)){
               EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
               EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_cgbanner_click");
            }
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Url", bannerClickListener.url);
            // Banners pass an empty title, unlike the feature list, which passes its item text.
            bundle.putString("Title", "");
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }
}

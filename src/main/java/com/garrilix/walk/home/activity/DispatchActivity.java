package com.garrilix.walk.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.Logger;

/**
 * Opens the screen that a task, banner or feature type names, for the types its callers don't
 * handle themselves: home tabs by {@link HomeViewPageEvent}, the lotteries through
 * {@link InnerSplashActivity}, web pages in {@link WebViewActivity}, and the activities the types
 * name. It shows nothing itself and finishes at once.
 */
public class DispatchActivity extends Activity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_GOLD = "gold";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TASK = "task";

    private static final String TAG = "DispatchActivity";

    public static void start(Context context, String type, String gold) {
        start(context, type, gold, 0);
    }

    public static void start(Context context, String type, String gold, int position) {
        open(context, type, gold, position, false);
    }

    /** The same as {@link #start}, for a task of the home task list. */
    public static void startTask(Context context, String type, String gold, int position) {
        open(context, type, gold, position, true);
    }

    private static void open(Context context, String type, String gold, int position, boolean task) {
        if (context == null || TextUtils.isEmpty(type)) {
            return;
        }
        Intent intent = new Intent(context, DispatchActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_GOLD, gold);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_TASK, task);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String type = intent.getStringExtra(EXTRA_TYPE);
        Logger.d(TAG, "type = " + type + " gold = " + intent.getStringExtra(EXTRA_GOLD));
        dispatch(type == null ? "" : type);
        finish();
        overridePendingTransition(0, 0);
    }

    private void dispatch(String type) {
        if (type.startsWith("http://") || type.startsWith("https://")) {
            WebViewActivity.start(this, type, "", true);
            return;
        }
        switch (type) {
            case "qwccy":
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                break;
            case "dati":
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
                break;
            case "qunhongbao":
                if (hasGroupRedTab()) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                } else {
                    openActivity(RedEnvelopesActivity.class);
                }
                break;
            case "flop":
                openSplash(0);
                break;
            case "index_guideLottery":
                openSplash(2);
                break;
            case "chouhongbao":
                openSplash(3);
                break;
            case "bizhi":
                openActivity(WallpaperListActivity.class);
                break;
            case "byxjhb":
                openActivity(CashRedEnvelopeActivity.class);
                break;
            default:
                Logger.d(TAG, "no screen for type " + type);
                break;
        }
    }

    private void openSplash(int type) {
        Intent intent = new Intent(this, InnerSplashActivity.class);
        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, type);
        startActivity(intent);
    }

    /** Starts that activity, passing the gold and position on. */
    private void openActivity(Class<? extends Activity> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /** Whether the stored config's home tabs hold the group red-envelope tab (id 21). */
    private static boolean hasGroupRedTab() {
        return HomeActivity.hasTab(HomeActivity.configTabs(), 21);
    }
}

package com.garrilix.walk.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.plays.fragment.LuckyRedFragment;
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment;

import unnamed.Logger;

/**
 * The inner splash between a home entry and the screen it opens: {@link #EXTRA_TYPE} names the
 * screen (0 card flop, 2 nine-grid lottery, 3 draw a red packet, 4 charging, 6, 10 withdraw),
 * {@link #KEY_FROM} the entry it came from (5 energy, 10 random cash) and {@link #EXTRA_SOURCE}
 * the task row. It opens the screen (type 10 the withdraw page) and finishes.
 */
public class InnerSplashActivity extends Activity {

    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_SOURCE = "extra_source";
    public static final String KEY_FROM = "key_from";

    private static final String TAG = "InnerSplashActivity";

    /** The page each type opens in a BaseReplaceFragmentActivity; types without one open nothing. */
    private static Fragment newPage(int type) {
        switch (type) {
            case 0:
            case 3:
                return new LuckyRedFragment();
            case 2:
                return new NineLotteryFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int type = intent.getIntExtra(EXTRA_TYPE, -1);
        int from = intent.getIntExtra(KEY_FROM, -1);
        int source = intent.getIntExtra(EXTRA_SOURCE, -1);
        Logger.d(TAG, "type = " + type + " from = " + from + " source = " + source);
        Fragment page = newPage(type);
        if (page != null) {
            BaseReplaceFragmentActivity.Companion.start(page, this);
        } else if (type == 10) {
            startActivity(new Intent(this, AtmWithDrawActivity.class));
        }
        finish();
        overridePendingTransition(0, 0);
    }
}

package com.garrilix.walk.plays.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.common.bean.walk.LuckyRedGoBean;
import com.garrilix.common.bean.walk.LuckyRedPageBean;

import unnamed.LuckyRedGoListener;
import unnamed.LuckyRedPresenter;

/**
 * The lucky red packet card: the draws left today and a button that opens a packet through the
 * presenter; the coins won show on the card and go to the listener.
 */
public class LuckyRedView {

    private static final String KEY_RESULT = "lucky_red_result";

    private final LuckyRedPresenter presenter;
    private final LuckyRedGoListener goListener;
    private final LinearLayout contentView;
    private final TextView numTv;
    private final TextView resultTv;
    private final Button goButton;
    private boolean visible;
    private boolean running;

    public LuckyRedView(Activity activity, LuckyRedPresenter presenter, LuckyRedGoListener goListener, boolean isHome) {
        this.presenter = presenter;
        this.goListener = goListener;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        numTv = new TextView(activity);
        resultTv = new TextView(activity);
        goButton = new Button(activity);
        goButton.setText(isHome ? "抽红包" : "开红包");
        goButton.setOnClickListener(v -> {
            if (running) {
                return;
            }
            running = true;
            presenter.requestLuckyRed();
        });
        contentView.addView(numTv);
        contentView.addView(resultTv);
        contentView.addView(goButton);
    }

    public View getContentView() {
        return contentView;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /** Loads the page again while the card shows. */
    public void refresh() {
        if (visible) {
            presenter.refreshLuckyRedGo();
        }
    }

    public void showPage(LuckyRedPageBean bean) {
        numTv.setText("今日剩余" + bean.num + "/" + bean.total + "次");
        goButton.setEnabled(bean.num > 0);
    }

    public void showGo(LuckyRedGoBean bean) {
        running = false;
        resultTv.setText("恭喜获得" + bean.gold + "金币");
        goListener.onSuccess(bean);
        goListener.onComplete();
    }

    public void showError(String msg) {
        running = false;
        goListener.onFailure(msg);
        goListener.onComplete();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putCharSequence(KEY_RESULT, resultTv.getText());
    }

    public void onStart() {
        visible = true;
    }

    public void onPause() {
        visible = false;
    }

    public void onStop() {
        visible = false;
    }

    public void onDestroy() {
        detach();
    }

    /** Takes the card out of the page that holds it. */
    public void detach() {
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }
}

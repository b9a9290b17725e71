/*
 * Shows a reward dialog that adds goldText to the gold total kept in KvStore and displays the new
 * total and its money value. Callers first pass goldText and sourceId through setGoldInfo, then
 * call show, which registers the fragment on EventBus; onDetach unregisters it. Clicks are handed
 * to AspectExecutor as a ClickAdvice, and the click logic sits in the static handleClick, which
 * takes the fragment explicitly as target. Closing can post a GoldCloseEvent, and a
 * SignCalendarEvent that arrives while the dialog is shown dismisses it.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.event.SignRemindRefreshHomeEvent;
import com.garrilix.common.event.SignCalendarEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.AdHelper;
import com.garrilix.walk.utils.MoneyFormatUtils;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AspectExecutor;
import unnamed.EventTracker;
import org.aspectj.runtime.reflect.Factory;
import unnamed.KvStore;
import unnamed.MainThreadHelper;
import unnamed.NamedRunnable;

public class ShowSignGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Starts at 0, so the first click always passes the 2 s check in handleClick; only a tap on
     * the second button that starts an ad sets it.
     */
    private long lastClickTime = 0;
    private String htmlText;
    private String goldText;
    private String sourceId;

    public static ShowSignGoldDialogFragment newInstance() {
        ShowSignGoldDialogFragment dialogFragment = new ShowSignGoldDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_sign;
    }

    @Override
    protected void initView(View view) {
        // Darkens the area behind the dialog to 85% dim; this is skipped when the dialog or its
        // window is not there yet.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        pageName = "ShowGoldDialogFragment";
        TextView goldTv = (TextView) view.findViewById(R.id.goldTv);
        TextView doubleBtnIv = (TextView) view.findViewById(R.id.doubleBtnIv);
        TextView userGoldTv = (TextView) view.findViewById(R.id.userGoldTv);
        final View doubleBtnIv2 = view.findViewById(R.id.doubleBtnIv2);
        View doubleBtnIv2_iv = view.findViewById(R.id.doubleBtnIv2_iv);
        closeIv = (ImageView) view.findViewById(R.id.closeIv);
        TextView user_money_tv = (TextView) view.findViewById(R.id.userMoneyTv);
        closeIv.setOnClickListener(this);
        doubleBtnIv.setOnClickListener(this);
        // With no activity, neither branch runs, so both buttons keep the visibility set in the
        // layout.
        if (null != activity) {
          // A ready ad shows the text button and hides the second button pair; otherwise the text
          // button goes INVISIBLE, so it still keeps its space, and the second pair takes the
          // clicks.
          if (AdHelper.INSTANCE.isAdReady(activity)) {
            doubleBtnIv.setVisibility(View.VISIBLE);
            doubleBtnIv.setText("开心收下");
            doubleBtnIv2_iv.setVisibility(View.GONE);
            doubleBtnIv2.setVisibility(View.GONE);
            doubleBtnIv.setOnClickListener(this);
          } else {
            doubleBtnIv.setVisibility(View.INVISIBLE);
            doubleBtnIv2_iv.setVisibility(View.VISIBLE);
            doubleBtnIv2.setVisibility(View.VISIBLE);
            doubleBtnIv2.setOnClickListener(this);
          }
        }
        // With no htmlText, the dialog_gold string is filled with goldText; a null goldText
        // becomes the text "null" through the string concatenation.
        if (TextUtils.isEmpty(htmlText)) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, goldText + "")));
        } else {
            goldTv.setText(Html.fromHtml(htmlText));
        }
        // Adds this reward to the stored total and writes it back. For example, a stored "120"
        // plus goldText "30" saves and shows 150. This runs on every initView call.
        int KEY_USER_GOLD_INT = MoneyFormatUtils.parseGold(KvStore.INSTANCE.getString("KEY_USER_GOLD", "0"));
        int showGold_INT = MoneyFormatUtils.parseGold(goldText);
        int useGold = KEY_USER_GOLD_INT + showGold_INT;
        KvStore.INSTANCE.putString("KEY_USER_GOLD", String.valueOf(useGold));
        userGoldTv.setText(String.valueOf(useGold));
        user_money_tv.setText(getString(R.string.dialog_user_money, MoneyFormatUtils.formatMoney(useGold)));
        // The GoldUpdateEvent is posted 300 ms after the new total was written to KvStore above.
        MainThreadHelper.postDelayed(new NamedRunnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);
    }

    private void dismissSafely() {
        super.dismissInternal(true);
    }

    private static JoinPoint.StaticPart onClickPointcut;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        // Builds, once per class load, the static join-point part that describes onClick(View), so
        // that each click can wrap a join point for the aspect.
        Factory jf = new Factory("ShowSignGoldDialogFragment.java",
                ShowSignGoldDialogFragment.class);
        onClickPointcut = jf.makeSJP("method-execution",
                jf.makeMethodSig("1", "onClick", "com.garrilix.walk.dialog.ShowSignGoldDialogFragment", "android.view.View", "v",
                        "", "void"), 137);
    }
    

    @Override
    public void onClick(final View view) {
        // Passes this fragment, the view and a join point built from onClickPointcut to
        // AspectExecutor inside a ClickAdvice; no click logic runs directly here.
        AspectExecutor.aspectOf().execute(new ClickAdvice(new Object[]{this, view, Factory.makeJP(onClickPointcut, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(final ShowSignGoldDialogFragment target, final View view, final JoinPoint joinPoint) {
        final int id = view.getId();
        // Ignore clicks within 2 s of launching the ad
        if (System.currentTimeMillis() - target.lastClickTime < 2000) {
            return;
        }
        // Closing or the text button dismisses the dialog. A non-empty sourceId also posts a
        // GoldCloseEvent with the parsed gold, so goldText must then be a plain integer string, or
        // parseInt throws.
        if (id == R.id.closeIv || id == R.id.doubleBtnIv) {
            target.dismissSafely();
            if (!TextUtils.isEmpty(target.sourceId)) {
                EventBus.getDefault().post(new GoldCloseEvent(target.sourceId, true, Integer.parseInt(target.goldText)));
            }
        } else if (id == R.id.doubleBtnIv2 || id == R.id.doubleBtnIv2_iv) {
            EventTracker.getInstance().track(AppContext.instance, "homepg_signending_click");
            // When the ad is not ready, the click time is recorded first, so taps in the next 2 s
            // are ignored while showAd runs; otherwise the dialog just closes.
            if (null != target.activity && !AdHelper.INSTANCE.isAdReady(target.activity)) {
                target.lastClickTime = System.currentTimeMillis();
                new AdHelper().showAd(39321, target.activity, null, true);
            } else {
                target.dismissSafely();
            }
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the registration made in show, so onSignCalendarRemindEvent is only delivered
        // between show and detach.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCalendarRemindEvent(SignCalendarEvent event) {
        if (event != null && shown) {
            if (null != closeIv) {
                // The close icon is made unclickable before dismissing, so a tap during the
                // dismissal cannot run the close path as well.
                closeIv.setClickable(false);
            }
            if (null != activity && AdHelper.INSTANCE.isAdReady(activity)) {
                EventBus.getDefault().post(new SignRemindRefreshHomeEvent());
            }
            dismissSafely();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Must be called before the views are built, because initView reads goldText once. position
     * and isThird are not stored.
     */
    public void setGoldInfo(String goldText, int position, boolean isThird, String sourceId) {
        this.goldText = goldText;
        this.sourceId = sourceId;
    }
}

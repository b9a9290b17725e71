/*
 * Shows a full-screen withdraw dialog for a HomeWithdrawMoneyInfo. showWithInfo stores the info
 * and shows the fragment, then initView finds the views, binds the info and wires the clicks.
 * onClick sends each click through an AspectJ join point toward the static handleClick. The info
 * must be set before the view is created, because bindInfo only runs from initView. The ready flag
 * is set in initView and cleared in onDismiss, and isReady reports it; detail and withdraw taps
 * reach callers through WithdrawListener.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainGuideEvent;
import com.garrilix.common.event.GuideStateEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;
import com.garrilix.walk.utils.ToastUtils;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;
import unnamed.u1b83;

/**
 * 主首页零钱提现弹窗
 */
public class MoneyWithdrawDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private View closeView;
    private TextView amountTv;
    private TextView moneyAmountTv;
    private ShapeTextView withdrawButton;
    private TextView timesTv, detailTv;

    /**
     * Optional: handleClick checks it for null before each call, so taps still work when no
     * listener is set.
     */
    private WithdrawListener listener;

    /**
     * Set only by showWithInfo. When null, initView leaves the views as laid out, and a withdraw
     * tap shows the failure toast and closes the dialog.
     */
    private HomeWithdrawMoneyInfo withdrawInfo;
    private boolean ready;
    private final String tag = getClass().getName();

    private void bindInfo(HomeWithdrawMoneyInfo homeWithdrawMoneyInfo) {
        if (homeWithdrawMoneyInfo == null) {
            return;
        }
        if (amountTv != null) {
            // Appending "" turns the value into a String before it reaches setText.
            amountTv.setText(homeWithdrawMoneyInfo.getHongbao() + "");
        }
        if (moneyAmountTv != null) {
            moneyAmountTv.setText("≈" + homeWithdrawMoneyInfo.getMoney() + "元");
        }
        if (timesTv != null) {
            timesTv.setText(homeWithdrawMoneyInfo.getTips() + "");
        }

        // Money of 0.01 or more styles the button as active and anything less as grey. handleClick
        // uses the same threshold, so a value of 0.005 shows grey and a tap only toasts.
        // withdrawButton has no null check here; initView assigns it right before calling this
        // method.
        if (homeWithdrawMoneyInfo.getMoney() >= 0.01) {
            withdrawButton.setTextColor(Color.parseColor("#D54900"));
            u1b83 builder = withdrawButton.getShapeDrawableBuilder();
            builder.Ặ(Color.parseColor("#ffffe29a"), Color.parseColor("#ffffd262"));
            builder.ᰐ();
        } else {
            withdrawButton.setTextColor(Color.parseColor("#797979"));
            u1b83 builder = withdrawButton.getShapeDrawableBuilder();
            builder.Ặ(Color.parseColor("#E2E2E2"), Color.parseColor("#D9D9D9"));
            builder.ᰐ();
        }
    }

    /**
     * The argument Bundle stays empty; the data arrives later through showWithInfo, not through
     * the arguments.
     */
    public static MoneyWithdrawDialogFragment newInstance() {

        Bundle args = new Bundle();

        MoneyWithdrawDialogFragment fragment = new MoneyWithdrawDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static join point for executing onClick(View). It is built once when the class loads and
     * reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MoneyWithdrawDialogFragment.java", MoneyWithdrawDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.dialog.MoneyWithdrawDialogFragment", "android.view.View", "v", "", "void"), 123);
    }

    /**
     * Close dismisses the dialog and posts a MainGuideEvent, plus a GuideStateEvent when the guide
     * should show. Withdraw has three cases. Money of at least 0.01 notifies the listener and then
     * dismisses. Null info toasts, posts the close event and dismisses. Money below 0.01 only
     * toasts and keeps the dialog open.
     */
    static final void handleClick(MoneyWithdrawDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();

        if (id == R.id.closeIv1) {
            fragment.dismiss();
            EventBus.getDefault().post(new MainGuideEvent(0, "零门槛弹窗关闭"));
            if (GuideMainUtils.shouldShowGuide()) {
                EventBus.getDefault().post(new GuideStateEvent(true));
            }
        }
        if (id == R.id.withdrawDetailTv) {
            if (fragment.listener != null) {
                fragment.listener.onDetailClick();
            }
        } else if (id == R.id.withdraw_button) {

            if (fragment.withdrawInfo != null && fragment.withdrawInfo.getMoney() >= 0.01) {
                if (fragment.listener != null) {
                    fragment.listener.onWithdrawClick();
                }
                fragment.dismiss(); //无论活动提现成功还是失败都先关闭零钱提现弹框
            } else if (fragment.withdrawInfo == null) {
                ToastUtils.INSTANCE.show(fragment.context, "提现失败");
                EventBus.getDefault().post(new MainGuideEvent(0, "零门槛弹窗关闭"));
                fragment.dismiss();
            } else if (fragment.withdrawInfo.getMoney() < 0.01) {
                ToastUtils.INSTANCE.show(fragment.context, "不足0.01元");
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Builds a runtime join point for this call and hands the aspect executor a closure
        // holding the fragment, the view and the join point, the same three values handleClick
        // takes. The click logic is not called directly here.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AspectExecutor.aspectOf().execute(new MoneyWithdrawClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is created, so the no-title style and the full-screen theme apply
        // to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared so isReady reports false after the dialog goes away; initView sets it again the
        // next time the view is built.
        ready = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // First removes this fragment in its own transaction, so a repeated call does not leave a
        // second copy attached. If committing throws, for example after the host has saved its
        // state, it falls back to showAllowingStateLoss.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public void setListener(WithdrawListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_money_withdraw;
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // Sets the private flags that DialogFragment.show would set, so the fragment treats
            // itself as shown. A missing field or denied access only prints the stack trace, and
            // the add still goes ahead.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Commits even after the host saved its state; if the host is later restored, this add can
        // be lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initView(View view) {
        // Stretches the window to fill the screen with a 0.7 dim behind it. This step is skipped
        // when there is no dialog or no window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setDimAmount(0.7f);
                window.setAttributes(params);
            }
        }
        // Becomes true here whether or not there is any info to bind.
        ready = true;
        closeView = view.findViewById(R.id.closeIv1);
        amountTv = view.findViewById(R.id.withdraw_amount);
        moneyAmountTv = view.findViewById(R.id.withdraw_money_amount);
        withdrawButton = view.findViewById(R.id.withdraw_button);
        timesTv = view.findViewById(R.id.withdraw_times);
        detailTv = view.findViewById(R.id.withdrawDetailTv);

        // Binding comes after all the views are found, because bindInfo styles withdrawButton
        // without a null check.
        bindInfo(withdrawInfo);

        closeView.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        detailTv.setOnClickListener(this);
    }

    /**
     * Stores the info before calling show so that initView can bind it; the tag is this class's
     * name.
     */
    public void showWithInfo(FragmentManager manager, HomeWithdrawMoneyInfo homeWithdrawMoneyInfo) {
        this.withdrawInfo = homeWithdrawMoneyInfo;
        show(manager, tag);
    }

    /**
     * Carries the detail and withdraw taps to the caller; the close tap is reported only through
     * EventBus.
     */
    public interface WithdrawListener {
        void onDetailClick();

        void onWithdrawClick();
    }
}

/*
 * Presents a full-screen choice between two withdrawal options, type 0 (selectLay1) and type 1
 * (selectLay2), and reports the chosen type through SelectCallback when the confirm button is
 * tapped. showWithMoneyInfo must supply the HomeWithdrawMoneyInfo before the views are built,
 * because initView passes it to applyMoneyInfo, which reads its amount. An amount below 0.3 greys
 * out option 0 and blocks choosing it. Showing first removes and re-adds the fragment, and if that
 * throws it falls back to adding it by reflection with commitAllowingStateLoss. The showing flag,
 * set in initView and cleared in onDismiss, is what isShowing reports.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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

public class WithdrawSelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public interface SelectCallback {
        void onSelected(int selectType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_withdraw;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title-less dialog using the DialogFullScreen style; initView also stretches the window
        // to MATCH_PARENT in both directions.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Paired with showing = true in initView; isShowing reports this flag, not the fragment
        // state.
        showing = false;
    }

    @Override
    protected void initView(View view) {
        Dialog dialog = getDialog();             //将对话框调整到 全屏
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;        //设置为 全屏
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setDimAmount(0.7f);
                window.setAttributes(layoutParams);
            }
        }
        showing = true;
        closeView = view.findViewById(R.id.closeIv1);
        selectLay1 = view.findViewById(R.id.select_lay1);
        selectLay2 = view.findViewById(R.id.select_lay2);
        overButton = view.findViewById(R.id.select_over_button);

        closeView.setOnClickListener(this);
        overButton.setOnClickListener(this);
        selectLay1.setOnClickListener(this);
        selectLay2.setOnClickListener(this);

        // Reads the moneyInfo field, so a null value from a show call without showWithMoneyInfo
        // fails here.
        applyMoneyInfo(moneyInfo);
    }

    private void applyMoneyInfo(HomeWithdrawMoneyInfo moneyInfo) {
        selectedType = 1;

        // Worked case: an amount of 0.2 greys the first option's icon and text and leaves type 1
        // selected; 0.5 leaves both options usable, with type 1 still preselected.
        if (moneyInfo.getMoney() < 0.3) {
            // 当前金额仅支持支付宝提现，微信禁用
            ((ImageView) selectLay1.findViewById(R.id.select1_iv1)).setImageResource(R.mipmap.icon_weixin_grey);
            ((TextView) selectLay1.findViewById(R.id.select1_tv1)).setTextColor(Color.parseColor("#ff999999"));
            selectedType = 1;
        }
        updateSelection(selectedType);
    }

    private static JoinPoint.StaticPart onClickPointcut;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory jf = new Factory("WithdrawSelectDialogFragment.java",
                WithdrawSelectDialogFragment.class);
        // Builds, once per class load, the static join-point part describing onClick(View), which
        // each click wraps for the aspect.
        onClickPointcut = jf.makeSJP("method-execution",
                jf.makeMethodSig("1", "onClick", "com.garrilix.walk.dialog.WithdrawSelectDialogFragment", "android.view.View", "v",
                        "", "void"), 128);
    }
    

    @Override
    public void onClick(final View view) {
        // The click is handed to AspectExecutor in a SupportCheckTask carrying this fragment, the
        // view and a join point; the click logic itself sits in the static handleClick.
        AspectExecutor.aspectOf().execute(new SupportCheckTask(new Object[]{this, view, Factory.makeJP(onClickPointcut, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(final WithdrawSelectDialogFragment target, final View view, final JoinPoint joinPoint) {
        final int id = view.getId();
        if (id == R.id.select_lay1) {
            // Uses the same 0.3 boundary as applyMoneyInfo: 0.3 selects type 0, while 0.29 only
            // shows a toast and keeps the current choice.
            if (target.moneyInfo.getMoney() >= 0.3) {
                target.updateSelection(0);
            } else {
                ToastUtils.INSTANCE.show(target.activity, "当前金额仅支持\n支付宝提现");
            }
        } else if (id == R.id.select_lay2) {
            target.updateSelection(1);
        } else if (id == R.id.closeIv1) {
            target.dismiss();
            EventBus.getDefault().post(new MainGuideEvent(0, "零门槛提现选择弹窗关闭"));
            if (GuideMainUtils.shouldShowGuide()) {
                EventBus.getDefault().post(new GuideStateEvent(true));
            }
        } else if (id == R.id.select_over_button) {
            // Dismisses before calling back, so the callback runs with the dialog already closing
            // and receives the last value set by updateSelection.
            target.dismiss();
            if (null != target.selectCallback) {
                target.selectCallback.onSelected(target.selectedType);
            }
        }
    }

    /**
     * Stores any type, but only 0 and 1 change the views: each marks one layout selected and shows
     * only its check icon.
     */
    private void updateSelection(int type) {
        selectedType = type;
        if (type == 0) {
            selectLay1.setSelected(true);
            selectLay1.findViewById(R.id.select1_iv2).setVisibility(View.VISIBLE);
            selectLay2.setSelected(false);
            selectLay2.findViewById(R.id.select2_iv2).setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            selectLay1.setSelected(false);
            selectLay1.findViewById(R.id.select1_iv2).setVisibility(View.INVISIBLE);
            selectLay2.setSelected(true);
            selectLay2.findViewById(R.id.select2_iv2).setVisibility(View.VISIBLE);
        }
    }

    private View closeView;
    private ViewGroup selectLay1;
    private ViewGroup selectLay2;
    public static WithdrawSelectDialogFragment newInstance() {
        WithdrawSelectDialogFragment dialogFragment = new WithdrawSelectDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * The class name serves as the fixed fragment tag for showWithMoneyInfo.
     */
    private final String dialogTag = getClass().getName();
    private ShapeTextView overButton;
    private HomeWithdrawMoneyInfo moneyInfo;
    private SelectCallback selectCallback;
    private int selectedType = 1;
    private boolean showing;

    @Override
    public void show(FragmentManager manager, String tag) {
        // 普通方式显示失败时改用允许状态丢失的方式显示
        try {
            // Removes any earlier add of this same instance before show adds it again; if either
            // step throws, for example after the manager has saved its state, the dialog is added
            // through showAllowingStateLoss instead.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception ignored) {
            showAllowingStateLoss(manager, tag);
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    public void showWithMoneyInfo(FragmentManager manager, HomeWithdrawMoneyInfo moneyInfo) {
        this.moneyInfo = moneyInfo;
        show(manager, dialogTag);
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // 反射去除 DialogFragment 中的一个标志值
        try {
            // Sets the DialogFragment fields mDismissed and mShownByMe to the values a normal show
            // leaves behind; if a field is not found, the stack trace is printed and the add still
            // goes ahead.
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            // 设置私有属性的访问权限
            dismissedField.setAccessible(true);
            // 设置为 false
            dismissedField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            // 反射去除 DialogFragment 中的一个标志值
            Field shownByMeFiled = DialogFragment.class.getDeclaredField("mShownByMe");
            // 设置私有属性的访问权限
            shownByMeFiled.setAccessible(true);
            // 设置为 true
            shownByMeFiled.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // 使用 add 方法添加 DialogFragment，并提交事务
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the add go through after state is saved, but the dialog can
        // then be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }
}

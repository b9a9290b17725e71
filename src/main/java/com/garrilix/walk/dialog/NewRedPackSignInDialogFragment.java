/*
 * Shows the sign-in red packet dialog, with high and normal sign-in buttons and a calendar
 * reminder switch. show registers this fragment on EventBus and onDetach unregisters it, so
 * SignCalendarEvent results reach the dialog while it is attached. Clicks go through an AspectJ
 * join point toward the static handleClick, which maps the tapped view to a code for the
 * OnValueChangedListener and then closes the dialog. initView fills the texts from userInfo and
 * returns early when userInfo is null.
 */
package com.garrilix.walk.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.NewHomeMainUserInfo;
import com.garrilix.common.event.SignCalendarEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.AdHelper;
import com.garrilix.walk.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AspectExecutor;
import unnamed.EventTracker;
import org.aspectj.runtime.reflect.Factory;
import unnamed.OnValueChangedListener;

/**
 * 新首页签到红包弹窗
 */
public class NewRedPackSignInDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Read by initView. When it is null, the layout gets no texts, no click listeners, no switch
     * setup and no show tracking.
     */
    private NewHomeMainUserInfo userInfo;

    private OnValueChangedListener listener;

    private Switch reminderSwitch;

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("NewRedPackSignInDialogFragment.java",
                NewRedPackSignInDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.dialog.NewRedPackSignInDialogFragment", "android.view.View", "v", "", "void"), 122);
    }

    /**
     * Maps the view id to a sign code: close is 0, high sign-in is 1, normal sign-in is 2, and any
     * other id is -1. The listener, if set, receives the code first. The dialog is then closed in
     * every case, including -1.
     */
    static final void handleClick(NewRedPackSignInDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        int sign = -1;
        if (id == R.id.closeIv) {
            sign = 0;
        } else if (id == R.id.highSignTv) {
            sign = 1;
        } else if (id == R.id.normalSignTv) {
            sign = 2;
        }
        if (fragment.listener != null) {
            fragment.listener.onValueChanged(sign);
        }
        fragment.dismissInternal(false);
    }

    @Override
    public void onClick(View v) {
        // Passes the fragment, the view and the join point, the values handleClick takes, to the
        // aspect executor in a closure instead of calling handleClick directly.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AspectExecutor.aspectOf().execute(new RedPackSignInClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread after a calendar reminder change. Only while the dialog is shown
     * does it toast the result and resync the switch from the stored reminder state. In the code
     * shown, this is the only place the switch is moved to a new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCalendarRemindEvent(SignCalendarEvent event) {
        if (event == null) {
            return;
        }
        if (shown) {
            if (event.isAdded()) {
                ToastUtils.INSTANCE.show(context, "已成功添加至日历");
            } else {
                ToastUtils.INSTANCE.show(context, "删除成功！");
            }
            if (reminderSwitch != null) {
                reminderSwitch.setChecked(AdHelper.INSTANCE.isReminderOn(context));
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Checks first, because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        pageName = "签到弹框";
        super.show(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red_pack_sign_in;
    }

    @Override
    protected void initView(View view) {
        if (userInfo == null) {
            return;
        }
        EventTracker.getInstance().trackEvent(AppContext.instance, "count_show_qd");
        closeView = view.findViewById(R.id.closeIv);
        TextView signDayTv = view.findViewById(R.id.signDayTv);
        TextView signGoldTv = view.findViewById(R.id.signGoldTv);
        TextView singInDesTv = view.findViewById(R.id.singInDesTv);
        TextView highSignTv = view.findViewById(R.id.highSignTv);
        TextView normalSignTv = view.findViewById(R.id.normalSignTv);
        TextView highSignMaxRewardTv = view.findViewById(R.id.highSignMaxRewardTv);
        FrameLayout highSignLay = view.findViewById(R.id.highSignLay);
        highSignTv.setOnClickListener(this);
        normalSignTv.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Each text is set only when it is non-empty, otherwise the layout's default stays. The
        // first three are parsed as HTML; the max reward is set as plain text.
        if (!TextUtils.isEmpty(userInfo.getData().getSign_day_text())) {
            signDayTv.setText(Html.fromHtml(userInfo.getData().getSign_day_text()));
        }
        if (!TextUtils.isEmpty(userInfo.getData().getSign_reward_text())) {
            signGoldTv.setText(Html.fromHtml(userInfo.getData().getSign_reward_text()));
        }
        if (!TextUtils.isEmpty(userInfo.getData().getTask_reward_text())) {
            singInDesTv.setText(Html.fromHtml(userInfo.getData().getTask_reward_text()));
        }
        if (!TextUtils.isEmpty(userInfo.getData().getSign_max_reward())) {
            highSignMaxRewardTv.setText(userInfo.getData().getSign_max_reward());
        }
        // The animation from dialog_double_btn_anim is attached only to the high sign-in layout.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim);
        highSignLay.setAnimation(animation);

        reminderSwitch = view.findViewById(R.id.reminder_sign_switch);
        if (reminderSwitch != null) {
            reminderSwitch.setShowText(false);

            reminderSwitch.setChecked(AdHelper.INSTANCE.isReminderOn(context));

            reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // This early return stops the revert below from looping.
                    // setChecked(!isChecked) fires this listener again with the old value, which
                    // matches storage and returns here.
                    if (isChecked == AdHelper.INSTANCE.isReminderOn(context)) {
                        return;
                    }

                    if (isChecked)
                        EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_signbegin_click");

                    // Asks for the reminder change, then flips the switch back. The switch only
                    // takes the new state when onSignCalendarRemindEvent reads isReminderOn again.
                    // Example: the switch is off and the user turns it on; setReminder is asked
                    // for true, and the switch shows off until the event arrives.
                    new AdHelper().setReminder(39321, context, null, isChecked);

                    reminderSwitch.setChecked(!isChecked);
                }
            });
        }

    }
}

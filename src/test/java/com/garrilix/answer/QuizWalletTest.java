package com.garrilix.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.databinding.FragmentUserWalletBinding;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.StandInServers;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The quiz wallet (job F9), opened from the quiz tab, refusing a withdrawal beyond the balance (the paid one: QuizTest). */
@RunWith(RobolectricTestRunner.class)
public class QuizWalletTest {

    private final WalkServer server = StandInServers.walk();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finished step worth more than the balance is refused at the check, and nothing is paid. */
    @Test
    public void stepBeyondTheBalanceIsRefused() throws Exception {
        // The config answer of a new user asks for the login page: passed by after it arrived.
        await(() -> !KvStore.getString("KEY_LAST_UID", "").isEmpty());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        WalkState.User user = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(user);
        user.cgTotal = 3;
        user.cents = 50;
        user.taskDone.remove("cgtx:cg2");
        int before = user.withdrawals.size();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
        AnswerHomeFragment quiz = (AnswerHomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_page_" + AnswerHomeFragment.class.getName());
        Thread.sleep(800); // the 700 ms click gate
        quiz.getMDatabind().includeHomeTopBar.toTxIv.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        BaseReplaceFragmentActivity host = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, opened).setup().get();
        FragmentUserWalletBinding wallet = ((UserWalletFragment) host.getSupportFragmentManager()
                .findFragmentById(com.garrilix.walk.R.id.base_replace_container)).getMDatabind();
        RecyclerView list = wallet.rvTask;
        await(() -> list.getAdapter().getItemCount() == 3);

        // 1.00 for three right answers: the answers are there, the balance is not.
        row(list, 1).performClick();
        wallet.tvBtnWithdraw.performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(50, user.cents);
        assertEquals(before, user.withdrawals.size());
    }
}

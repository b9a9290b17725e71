package com.garrilix.cddn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.QuizTest;
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity;
import com.garrilix.cddn.ui.adapter.DailyTaskAdapter;
import com.garrilix.cddn.ui.fragment.TaskFragment;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.StandInServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.KvStore;
import unnamed.UidManager;

/** The daily task tab against the stand-in server: tasks with progress, doing one, withdrawing its money. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private final WalkServer server = StandInServers.walk();
    private WalkState.User user;
    private ActivityController<HomeActivity> host;
    private HomeActivity home;

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.awaitDue(done, 300);
    }

    @Before
    public void setUp() throws Exception {
        // The config answer of a new user asks for the login page: passed by after it arrived.
        await(() -> !KvStore.getString("KEY_LAST_UID", "").isEmpty());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        user = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(user);
        // The sandbox's server lives on between the tests of this class: start each from a fresh day.
        user.dailyCount.clear();
        user.taskDone.keySet().removeIf(k -> k.startsWith("daily:"));
        user.withdrawals.clear();
        ShadowToast.reset();
    }

    /** The host goes, so that its pages no longer hear the events of later tests. */
    @After
    public void tearDown() {
        if (host != null) host.pause().stop().destroy();
    }

    /** Opens the home host on its task tab and waits for the server's tasks. */
    private RecyclerView taskList() throws Exception {
        host = Robolectric.buildActivity(HomeActivity.class).setup();
        home = host.get();
        ViewGroup bar = home.findViewById(R.id.home_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (home.getString(R.string.home_tab_task).contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        TaskFragment page = (TaskFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_page_" + TaskFragment.class.getName());
        assertNotNull(page);
        RecyclerView list = page.getMDatabind().taskRecycler;
        await(() -> ((DailyTaskAdapter) list.getAdapter()).getData().size() == 4);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void taskTabListsTasksAndAnsweringAdvancesTheIdiomTask() throws Exception {
        user.signedUpQuiz = true;
        user.cgAt = System.currentTimeMillis();
        user.lives = 5;
        user.lifeAt = System.currentTimeMillis();
        user.questionNo = 0;
        RecyclerView list = taskList();
        View row = row(list, 0);
        assertEquals("领任务", text(row, R.id.tv_daily_task_btn));

        Thread.sleep(800); // the rows share the 700 ms click gate with the tab just tapped
        row.performClick();
        await(() -> "0/3".equals(text(row(list, 0), R.id.tv_daily_task_progress)));
        assertEquals("去完成", text(row(list, 0), R.id.tv_daily_task_btn));

        // Doing it: the task opens the idiom challenge, where a right answer counts.
        ShadowLooper.idleMainLooper();
        Thread.sleep(800);
        row(list, 0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AnswerQYActivity.class.getName(), opened.getComponent().getClassName());
        AnswerQYActivity quiz = Robolectric.buildActivity(AnswerQYActivity.class, opened).setup().get();
        RecyclerView keys = quiz.findViewById(com.garrilix.answer.R.id.rv_list1);
        await(() -> keys.getAdapter().getItemCount() == 4);
        QuizTest.tapKey(keys, "足");
        await(() -> user.daily("quizRight") == 1);

        ((TaskFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_page_" + TaskFragment.class.getName())).onRetry();
        await(() -> "1/3".equals(text(row(list, 0), R.id.tv_daily_task_progress)));
        assertEquals("1/3", text(row(list, 0), R.id.tv_daily_task_progress));
    }

    /** The task tab with its idiom task taken, to be withdrawn to a bound Alipay account. */
    private RecyclerView takenIdiomTask() throws Exception {
        user.alipayAccount = "task@alipay";
        RecyclerView list = taskList();
        Thread.sleep(800);
        row(list, 0).performClick();
        await(() -> "0/3".equals(text(row(list, 0), R.id.tv_daily_task_progress)));
        return list;
    }

    @Test
    public void unfinishedTaskCannotBeWithdrawn() throws Exception {
        RecyclerView list = takenIdiomTask();
        TaskFragment page = (TaskFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_page_" + TaskFragment.class.getName());

        page.getMViewModel().submitTask("2", "1", "1", "0.3");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("任务未完成", ShadowToast.getTextOfLatestToast());
        assertNull(page.getMViewModel().getWithdrawResult().getValue());
    }

    @Test
    public void finishedTaskIsWithdrawnOnceToTheBoundAccount() throws Exception {
        RecyclerView list = takenIdiomTask();

        for (int i = 0; i < 3; i++) user.countDaily("quizRight");
        ((TaskFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_page_" + TaskFragment.class.getName())).onRetry();
        await(() -> "提现".equals(text(row(list, 0), R.id.tv_daily_task_btn)));
        ShadowLooper.idleMainLooper();
        Thread.sleep(800);
        row(list, 0).performClick();
        await(() -> user.withdrawals.size() == 1 && "已提现".equals(text(row(list, 0), R.id.tv_daily_task_btn)));
        assertEquals(1, user.withdrawals.size());
        assertEquals(30, user.withdrawals.get(0).cents);
        assertEquals("task@alipay", user.withdrawals.get(0).account);
    }
}

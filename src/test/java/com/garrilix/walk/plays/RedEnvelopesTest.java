package com.garrilix.walk.plays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrilix.common.bean.walk.HongBaoBean;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.StandInServers;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;
import com.garrilix.walk.plays.fragment.RedEnvelopesFragment;
import com.zzxy.httplibrary.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.server.WalkServer;
import standin.server.WalkState;
import unnamed.UidManager;

/** The group red-envelope chat against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopesTest {

    private final WalkServer server = StandInServers.walk();

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 200, 30);
    }

    private static boolean idleNetwork() {
        return StandInServers.idleNetwork();
    }

    /** The chat lists the server's envelopes; an opened one pays its coins once, a second open is refused; its money withdraws once. */
    @Test
    public void chatListsTheServersEnvelopesAndEachOpensOnce() throws Exception {
        await(() -> !UidManager.getInstance().getUid().isEmpty() && idleNetwork());
        WalkState.User u = server.state().find(UidManager.getInstance().getUid());
        assertNotNull(u);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/test/RedEnvelopesActivity").navigation(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(RedEnvelopesActivity.class, next).setup().get();
        RedEnvelopesFragment fragment = (RedEnvelopesFragment) page.getSupportFragmentManager().getFragments().get(0);
        RecyclerView chat = (RecyclerView) ((ViewGroup) fragment.getView().findViewById(R.id.chat_container)).getChildAt(0);
        await(() -> chat.getAdapter().getItemCount() > 0 && idleNetwork());
        List<?> items = ((MultiTypeAdapter) chat.getAdapter()).getItems();
        assertEquals(u.groupEnvelopes, items.size());

        HongBaoBean first = (HongBaoBean) items.get(0);
        int gold = u.gold;
        chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_bg_red_pocket).performClick();
        await(() -> u.gold != gold && idleNetwork());
        assertEquals(gold + 300, u.gold);
        assertEquals("+300金币", ShadowToast.getTextOfLatestToast());
        await(() -> ((HongBaoBean) ((MultiTypeAdapter) chat.getAdapter()).getItems().get(0)).isDone());
        assertTrue(((HongBaoBean) ((MultiTypeAdapter) chat.getAdapter()).getItems().get(0)).isDone());

        fragment.onReceive(first);
        await(() -> "红包已领取".equals(ShadowToast.getTextOfLatestToast()) && idleNetwork());
        assertEquals("红包已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(gold + 300, u.gold);

        // The opened envelope's money (300 coins are 0.03 yuan) is withdrawn once from the bar under the chat.
        TextView info = page.findViewById(R.id.withdraw_info_tv);
        assertEquals("红包0.03元可提现，余额" + u.money() + "元", info.getText().toString());
        u.alipayAccount = "group@alipay";
        u.dailyCount.remove("withdraw");
        long cents = u.cents;
        int withdrawals = u.withdrawals.size();
        page.findViewById(R.id.withdraw_btn).performClick();
        await(() -> info.getText().toString().startsWith("提现成功") && idleNetwork());
        assertEquals(cents - 3, u.cents);
        assertEquals(withdrawals + 1, u.withdrawals.size());
        assertEquals("group@alipay", u.withdrawals.get(0).account);
        assertEquals("提现成功，0.03元已到账，余额" + u.money() + "元", info.getText().toString());
        page.findViewById(R.id.withdraw_btn).performClick();
        await(() -> "该红包已提现".equals(ShadowToast.getTextOfLatestToast()) && idleNetwork());
        assertEquals(cents - 3, u.cents);
        assertEquals(withdrawals + 1, u.withdrawals.size());

        // Each 10 s the chat fetches a message, which posts the user a new envelope.
        int count = ((MultiTypeAdapter) chat.getAdapter()).getItems().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> ((MultiTypeAdapter) chat.getAdapter()).getItems().size() == count + 2 && idleNetwork());
        List<?> now = ((MultiTypeAdapter) chat.getAdapter()).getItems();
        assertEquals("hb" + u.groupEnvelopes, ((HongBaoBean) now.get(now.size() - 1)).getHongbao_id());
    }
}

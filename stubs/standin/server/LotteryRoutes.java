// Stand-in for the app's own backend server: the nine-grid cash lottery (page and draw).
package standin.server;

import static standin.server.WalkRoutes.NO_REWARD;
import static standin.server.WalkRoutes.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;

/**
 * The grid has nine cells numbered 1 to 9 row by row; cell {@link #START} in the middle is the
 * start button, the eight around it are the prizes of {@link #TYPE} (1 gold, 2 cash) and
 * {@link #AMOUNT} (gold, or cash in cents). A draw uses one of the user's draws, picks a prize cell
 * and credits it.
 */
final class LotteryRoutes {

    static final int START = 5;
    static final int[] TYPE = {1, 2, 1, 1, 0, 1, 1, 2, 1};
    static final int[] AMOUNT = {100, 30, 200, 50, 0, 500, 80, 50, 300};

    private LotteryRoutes() {
    }

    static void register(WalkServer s) {
        s.route("Lottery/nine", r -> page(r.user()));
        s.route("Lottery/nineDraw", r -> draw(r.user()));
    }

    static String title(int cell) {
        if (cell == START) return "抽奖";
        return TYPE[cell - 1] == 1 ? AMOUNT[cell - 1] + "金币" : String.format(java.util.Locale.ROOT, "%.2f元", AMOUNT[cell - 1] / 100.0);
    }

    static Object page(User u) {
        List<Object> list = new ArrayList<>();
        List<Object> lunbo = new ArrayList<>();
        for (int cell = 1; cell <= TYPE.length; cell++) {
            list.add(m("title", title(cell), "pic", ""));
            if (cell != START) lunbo.add(m("text", "用户" + u.uid + "有机会抽中" + title(cell)));
        }
        // Draws used up can be topped up after a rewarded video (ad type 1).
        return m("list", list, "lunbo", lunbo, "cxjdj_num", u.lotteryTimes, "lingqu_ad_type", 1,
                "in_lingqu_page_ad_type", 0);
    }

    static Map<String, Object> draw(User u) throws Refusal {
        if (u.lotteryTimes <= 0) throw new Refusal(NO_REWARD, "抽奖次数不足");
        u.lotteryTimes--;
        int cell = 1 + ThreadLocalRandom.current().nextInt(TYPE.length - 1);
        if (cell >= START) cell++;
        int amount = AMOUNT[cell - 1];
        Map<String, Object> res = m("index", cell, "type", TYPE[cell - 1], "cxjdj_num", u.lotteryTimes);
        if (TYPE[cell - 1] == 1) {
            u.addGold("九宫格抽奖", amount);
            res.put("gold", amount);
        } else {
            u.cents += amount;
            res.put("tixian_gui_ze", m("money", String.format(java.util.Locale.ROOT, "%.2f", amount / 100.0)));
        }
        return res;
    }
}

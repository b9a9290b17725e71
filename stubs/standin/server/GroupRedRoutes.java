// Stand-in for the app's own backend server: the group red-envelope chat paths (list, new message, open, withdraw).
package standin.server;

import static standin.server.WalkRoutes.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;

/**
 * The chat posts envelopes to the user; each opens once and credits its coins (and the money they are worth), and
 * that money can then be withdrawn once from the user's balance.
 */
final class GroupRedRoutes {

    static final int FIRST_ENVELOPES = 3;
    static final String[] SENDERS = {"小红", "阿明", "步步高", "开心果"};

    private GroupRedRoutes() {
    }

    static void register(WalkServer s) {
        s.route("Hongbao/list", r -> {
            User u = r.user();
            if (u.groupEnvelopes == 0) u.groupEnvelopes = FIRST_ENVELOPES;
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= u.groupEnvelopes; i++) list.add(envelope(u, i));
            return m("list", list, "user_type", r.get("user_type"), "page", r.get("page"));
        });
        s.route("Hongbao/message", r -> {
            User u = r.user();
            int i = Math.max(u.groupEnvelopes, FIRST_ENVELOPES) + 1;
            u.groupEnvelopes = i;
            String name = SENDERS[i % SENDERS.length];
            return m("name", name, "touxiang", "", "msg", name + "发了一个红包", "hongbao", envelope(u, i));
        });
        s.route("Hongbao/award", r -> {
            User u = r.user();
            String id = r.get("hongbao_id");
            int i = index(u, id);
            if (u.taskDone.containsKey("hb:" + id)) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "红包已领取");
            u.taskDone.put("hb:" + id, 1);
            u.addGold("红包群红包", gold(i));
            return m("hongbao_id", id, "gold", gold(i), "u_gold", u.gold);
        });
        s.route("Hongbao/withdrawInfo", r -> {
            User u = r.user();
            String id = r.get("hongbao_id");
            int i = opened(u, id);
            return m("withdraw_id", id, "money", QuizRoutes.yuan(cents(i)), "user_money", u.money(),
                    "pay_type", u.alipayAccount.isEmpty() && !u.wxOpenId.isEmpty() ? "1" : "2",
                    "is_tx", u.taskDone.containsKey("hbtx:" + id) ? 1 : 0);
        });
        s.route("Hongbao/withdraw", r -> {
            User u = r.user();
            String id = r.get("withdraw_id");
            int i = opened(u, id);
            if (u.taskDone.containsKey("hbtx:" + id)) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "该红包已提现");
            if (!QuizRoutes.yuan(cents(i)).equals(r.get("money"))) throw new Refusal(400, "提现金额不正确");
            Object answer = WalkRoutes.withdraw(r);
            if (!"1".equals(r.get("prepay"))) u.taskDone.put("hbtx:" + id, 1);
            return answer;
        });
    }

    /** The number of the user's envelope with that id. */
    static int index(User u, String id) throws Refusal {
        int i = 1;
        while (i <= u.groupEnvelopes && !id.equals("hb" + i)) i++;
        if (i > u.groupEnvelopes) throw new Refusal(WalkRoutes.NO_REWARD, "红包不存在");
        return i;
    }

    /** The number of the user's envelope with that id, once opened. */
    static int opened(User u, String id) throws Refusal {
        int i = index(u, id);
        if (!u.taskDone.containsKey("hb:" + id)) throw new Refusal(WalkRoutes.NO_REWARD, "请先领取红包");
        return i;
    }

    /** The money envelope i brought: what its coins are worth. */
    static long cents(int i) {
        return Math.round(gold(i) * 100.0 / WalkState.GOLD_PER_YUAN);
    }

    /** Coins in envelope i: 100 to 500 by its number. */
    static int gold(int i) {
        return 100 * (1 + i * 7 % 5);
    }

    static Map<String, Object> envelope(User u, int i) {
        String id = "hb" + i;
        return m("hongbao_id", id, "name", SENDERS[i % SENDERS.length], "touxiang", "", "hb_title", "恭喜发财，大吉大利",
                "done", u.taskDone.containsKey("hb:" + id));
    }
}

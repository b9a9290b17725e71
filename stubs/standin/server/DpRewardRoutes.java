// Stand-in for the app's own backend server: the reward circle of the content tab.
package standin.server;

import static standin.server.WalkRoutes.m;

import java.util.Map;

import standin.server.WalkServer.Raw;
import standin.server.WalkServer.Refusal;
import standin.server.WalkState.Reward;
import standin.server.WalkState.User;

/**
 * The reward for watching content: each round's reward is offered (Dp/gold) and paid once, doubled
 * for the kind "2" (Dp/reward); past the day's rounds a payment is refused with 304.
 */
final class DpRewardRoutes {

    static final int ROUNDS_PER_DAY = 10;
    /** Contents to watch for the next round. */
    static final int NEWS_PER_ROUND = 2;
    static final int ROUND_GOLD = 100;
    private static final String KIND = "看内容奖励";

    private DpRewardRoutes() {
    }

    static void register(WalkServer s) {
        s.route("Dp/gold", r -> {
            User u = r.user();
            Reward rw = null;
            for (Reward each : u.rewards.values()) {
                if (KIND.equals(each.kind) && !each.claimed) rw = each;
            }
            if (rw == null) rw = r.state.offer(u, KIND, ROUND_GOLD);
            return m("gold", rw.gold, "taskId", rw.did);
        });
        s.route("Dp/reward", r -> {
            User u = notDone(r.user());
            Reward rw = u.rewards.get(r.get("did"));
            if (rw == null || !KIND.equals(rw.kind)) throw new Refusal(WalkRoutes.NO_REWARD, "奖励不存在");
            WalkRoutes.claim(u, rw.did);
            // The third field is the claim's kind: "2" the doubled one.
            if ("2".equals(r.get("seconds"))) {
                rw.doubled = true;
                u.addGold(KIND + "翻倍", rw.gold);
            }
            u.countDaily("dp");
            Map<String, Object> data = state(u);
            // The message "1" tells the client that this payment finished the day's reward.
            return new Raw(m("status", 200, "msg", data.get("finish").equals(true) ? "1" : "0", "result", data));
        });
        s.route("Dp/rewardInfo", r -> state(notDone(r.user())));
    }

    private static User notDone(User u) throws Refusal {
        if (u.daily("dp") >= ROUNDS_PER_DAY) throw new Refusal(WalkRoutes.DP_DONE, "今日奖励已领完");
        return u;
    }

    private static Map<String, Object> state(User u) {
        return m("gold", u.gold, "redAmount", u.money(), "redNeedNewsNum", NEWS_PER_ROUND,
                "finish", u.daily("dp") >= ROUNDS_PER_DAY);
    }
}

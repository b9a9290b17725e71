// Stand-in for the app's own backend server: the daily task page's paths.
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;

import static standin.server.WalkRoutes.m;

/**
 * The daily tasks: a task is taken once a day, its progress counts the steps the user really made
 * today on the screen its rule names (right idiom answers, red-rain rounds, group red envelopes
 * opened, nine-lottery tasks), and a finished task's money is withdrawn once a day, in two steps
 * (check, then pay), to the bound account.
 */
final class TaskRoutes {

    /** rule_id, title, need_num, cents. */
    static final Object[][] TASKS = {
            {1, "答对3道成语题", 3, 30L},
            {3, "参与1次红包雨", 1, 30L},
            {4, "拆1个群红包", 1, 30L},
            {6, "完成1次九宫格抽现金", 1, 50L},
    };

    private TaskRoutes() {
    }

    static void register(WalkServer s) {
        s.route("Task/dailyTask", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Object[] t : TASKS) list.add(item(u, t));
            return m("bind_ali", !u.alipayAccount.isEmpty(), "bind_wx", !u.wxOpenId.isEmpty(), "list", list);
        });
        s.route("Task/dailyClaim", r -> {
            User u = r.user();
            Object[] t = task(r.getInt("rule_id", 0));
            if (u.taskDone.containsKey(key("claim", t))) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "任务已领取");
            u.taskDone.put(key("claim", t), 1);
            return m("rule_id", t[0]);
        });
        s.route("Withdraw/mrrwtx", r -> {
            User u = r.user();
            Object[] t = task(r.getInt("rule_id", 0));
            if (!u.taskDone.containsKey(key("claim", t)) || progress(u, t) < (Integer) t[2]) {
                throw new Refusal(WalkRoutes.NO_REWARD, "任务未完成");
            }
            if (u.taskDone.containsKey(key("tx", t))) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "今日已提现");
            String account = "1".equals(r.get("pay_type")) ? u.wxOpenId : u.alipayAccount;
            if (account.isEmpty()) throw new Refusal(1082, "请先绑定提现账户");
            long cents = (Long) t[3];
            Map<String, Object> answer = m("money", QuizRoutes.yuan(cents), "type", "mrrwtx");
            if (!"2".equals(r.get("page_type"))) return answer;
            u.taskDone.put(key("tx", t), 1);
            u.withdrawals.add(0, new WalkState.Withdrawal("mrrw" + t[0], cents, account, WalkState.today(), "提现成功"));
            answer.put("withdraw_tips", QuizRoutes.yuan(cents) + "元已到账");
            return answer;
        });
        s.route("Withdraw/mrrwtxInfo", r -> {
            User u = r.user();
            // zqrwtx: the content reward's task (ten rewarded views a day), which no daily task withdraws.
            return m("zqrwtx", m("finish_num", Math.min(u.daily("dp"), 10), "need_num", 10, "is_tx", false),
                    "hbyrwtx", info(u, task(3)), "xjdrwtx", info(u, task(6)));
        });
    }

    static Object[] task(int rule) throws Refusal {
        for (Object[] t : TASKS) if ((Integer) t[0] == rule) return t;
        throw new Refusal(400, "任务不存在");
    }

    static String key(String what, Object[] t) {
        return "daily:" + what + ":" + t[0] + ":" + WalkState.today();
    }

    /** Today's real steps of the task's screen. */
    static int progress(User u, Object[] t) {
        switch ((Integer) t[0]) {
            case 1:
                return u.daily("quizRight");
            case 3:
                return u.daily("rain");
            case 4:
                return (int) u.taskDone.keySet().stream().filter(k -> k.startsWith("hb:")).count();
            default:
                return u.daily("dailyTask");
        }
    }

    static Map<String, Object> info(User u, Object[] t) {
        return m("finish_num", Math.min(progress(u, t), (Integer) t[2]), "need_num", t[2], "is_tx", u.taskDone.containsKey(key("tx", t)));
    }

    /** A task not taken today has no progress (finish_num absent): a click takes it. */
    static Map<String, Object> item(User u, Object[] t) {
        Map<String, Object> item = m("rule_id", t[0], "task_id", String.valueOf(t[0]), "title", t[1], "need_num", t[2],
                "money", ((Long) t[3]) / 100.0, "is_tx", u.taskDone.containsKey(key("tx", t)),
                "lives", u.lives, "bmCgStatus", u.signedUpQuiz ? 2 : 0,
                "video_day_num", QuizRoutes.FREE_LIVES_PER_DAY - u.daily("freeLife"),
                "free_power_num", QuizRoutes.FREE_LIVES_PER_DAY - u.daily("freeLife"), "free_power_num_admin", "1");
        if (u.taskDone.containsKey(key("claim", t))) item.put("finish_num", Math.min(progress(u, t), (Integer) t[2]));
        return item;
    }
}

// Stand-in for the app's own backend server: the red rain paths (home, falling round, its tasks and withdraw).
package standin.server;

import static standin.server.WalkRoutes.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;

/** The red rain: rain coins (1000 a yuan) fill a hundred yuan that expires; rounds a day, a cool-down between them. */
final class RedRoutes {

    static final int GOLD_PER_YUAN = 1000;
    static final int FULL_GOLD = 100 * GOLD_PER_YUAN;
    static final int ROUNDS_PER_DAY = 3;
    static final int ONE_GOLDS = 5;
    static final int MAX_GOLDS = 200;
    static final long COOL_MS = 60_000L;
    static final long EXPIRE_MS = 72 * 3600_000L;
    /** The tasks that give a round: renWuId, name, times needed. */
    static final String[][] TASKS = {{"1", "闯关答题", "1"}, {"2", "幸运抽奖", "1"}};

    private RedRoutes() {
    }

    static String yuan(long gold) {
        return String.format(Locale.ROOT, "%.2f", gold / 10 / 100.0);
    }

    static int roundsLeft(User u) {
        return ROUNDS_PER_DAY + u.taskDone.getOrDefault("rainExtra", 0) - u.daily("rain");
    }

    /** Starts the balance's expiry on first sight; an expired balance is gone and starts again. */
    static long expiry(User u) {
        long now = System.currentTimeMillis();
        if (u.rainExpireAt != 0 && now >= u.rainExpireAt) u.rainGold = 0;
        if (u.rainExpireAt == 0 || now >= u.rainExpireAt) u.rainExpireAt = now + EXPIRE_MS;
        return (u.rainExpireAt - now) / 1000;
    }

    static Map<String, Object> txInfo(User u) {
        return m("money", yuan(u.rainGold), "tid", "rain", "type", 1,
                "isZf", !u.alipayAccount.isEmpty(), "isWx", !u.wxOpenId.isEmpty());
    }

    static Map<String, Object> fallInfo(User u) {
        return m("isType", 0, "oneGolds", ONE_GOLDS, "maximumAvailable", MAX_GOLDS, "txInfo", txInfo(u));
    }

    static void register(WalkServer s) {
        s.route("HongbaoRain/firstEnter", r -> {
            User u = r.user();
            boolean entered = u.taskDone.put("rainEntered", 1) != null;
            return m("first_enter", entered ? 1 : 0, "is_wx", !u.wxOpenId.isEmpty(), "is_zf", !u.alipayAccount.isEmpty(),
                    "user_name", u.nickname, "user_pic", "");
        });
        s.route("HongbaoRain/index", r -> {
            User u = r.user();
            long next = expiry(u);
            long cool = u.rainCoolUntil - System.currentTimeMillis();
            List<Object> tasks = new ArrayList<>();
            for (String[] t : TASKS) {
                int done = u.taskDone.getOrDefault("rainTask:" + t[0], 0);
                int need = Integer.parseInt(t[2]);
                String status = u.taskDone.containsKey("rainTaskPaid:" + t[0]) ? "2" : done >= need ? "1" : "0";
                tasks.add(m("id", t[0], "renWuId", t[0], "renWuName", t[1], "renWuNum", need, "finishNums", Math.min(done, need),
                        "status", status, "img_url", ""));
            }
            return m("updateType", r.getInt("sign_type", 0) == 1 ? 1 : 0, "renwu", tasks, "nextTime", next,
                    "red", yuan(u.rainGold), "cha", yuan(FULL_GOLD - u.rainGold), "cha_gold", FULL_GOLD - u.rainGold,
                    "wt_gold", u.rainGold % 10, "wt_gold_cha", 10 - u.rainGold % 10,
                    "shengYuTimes", String.valueOf(Math.max(0, roundsLeft(u))), "is_over", u.rainGold >= FULL_GOLD ? 2 : 0,
                    "is_cool", cool > 0 ? 1 : 0, "cooling_duration", cool > 0 ? (cool + 999) / 1000 : -1,
                    "is_wx", !u.wxOpenId.isEmpty(), "is_zf", !u.alipayAccount.isEmpty(), "user_name", u.nickname, "user_pic", "",
                    "gz_url", "", "kefu_url", "");
        });
        s.route("HongbaoRain/taskClick", r -> {
            User u = r.user();
            return m("finishNums", u.taskDone.merge("rainTask:" + r.get("renwu_id"), 1, Integer::sum));
        });
        s.route("HongbaoRain/taskReward", r -> {
            User u = r.user();
            String id = r.get("id");
            String need = null;
            for (String[] t : TASKS) if (t[0].equals(id)) need = t[2];
            if (need == null || u.taskDone.getOrDefault("rainTask:" + id, 0) < Integer.parseInt(need)) {
                throw new Refusal(WalkRoutes.NO_REWARD, "任务未完成");
            }
            if (u.taskDone.put("rainTaskPaid:" + id, 1) != null) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "奖励已领取");
            u.taskDone.merge("rainExtra", 1, Integer::sum);
            return m("shengYuTimes", roundsLeft(u));
        });
        s.route("HongbaoRain/fallInfo", r -> {
            User u = r.user();
            if (roundsLeft(u) <= 0) throw new Refusal(WalkRoutes.NO_REWARD, "红包雨次数已用完");
            if (u.rainCoolUntil > System.currentTimeMillis()) throw new Refusal(WalkRoutes.NO_REWARD, "红包雨冷却中");
            expiry(u);
            u.rainRound = 1;
            return fallInfo(u);
        });
        s.route("HongbaoRain/consume", r -> {
            User u = r.user();
            if (u.rainRound != 1) throw new Refusal(WalkRoutes.NO_REWARD, "没有进行中的红包雨");
            u.countDaily("rain");
            u.rainRound = 2;
            return fallInfo(u);
        });
        s.route("HongbaoRain/fallResult", r -> {
            User u = r.user();
            if (u.rainRound != 2) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "本轮已结算");
            int gold = Math.max(0, Math.min(MAX_GOLDS, Math.min(r.getInt("gold", 0), FULL_GOLD - u.rainGold)));
            u.rainGold += gold;
            u.rainRound = 0;
            u.rainCoolUntil = System.currentTimeMillis() + COOL_MS;
            return m("u_gold", yuan(u.rainGold), "allMoney", yuan(FULL_GOLD), "chaYuan", yuan(FULL_GOLD - u.rainGold),
                    "chaGold", String.valueOf(FULL_GOLD - u.rainGold), "result_gold", String.valueOf(gold),
                    "goldYuan", String.format(Locale.ROOT, "%.3f", gold / (double) GOLD_PER_YUAN), "is_type", 1,
                    "gold_yu_shu", u.rainGold % 10, "is_last", roundsLeft(u) <= 0 ? 1 : 0);
        });
        s.route("HongbaoRain/taskResult", r -> {
            User u = r.user();
            return m("hbyrwtx", m("finish_num", Math.min(u.daily("rain"), ROUNDS_PER_DAY), "need_num", ROUNDS_PER_DAY, "is_tx", false));
        });
        s.route("HongbaoRain/withdrawInfo", r -> txInfo(r.user()));
        s.route("HongbaoRain/withdraw", r -> {
            User u = r.user();
            String account = "1".equals(r.get("pay_type")) ? u.wxOpenId : u.alipayAccount;
            if (account.isEmpty()) throw new Refusal(1082, "请先绑定提现账户");
            long gold;
            try {
                gold = Math.round(Double.parseDouble(r.get("money")) * 100) * 10;
            } catch (NumberFormatException e) {
                throw new Refusal(400, "提现金额不正确");
            }
            if (gold <= 0) throw new Refusal(400, "提现金额不正确");
            if (gold > u.rainGold) throw new Refusal(WalkRoutes.LOW_BALANCE, "余额不足");
            u.rainGold -= (int) gold;
            u.withdrawals.add(0, new WalkState.Withdrawal("rain" + u.withdrawals.size(), gold / 10, account, WalkState.today(), "提现成功"));
            return m("money", yuan(gold), "withdraw_tips", "提现成功", "payType", "1".equals(r.get("pay_type")) ? 1 : 2);
        });
    }
}

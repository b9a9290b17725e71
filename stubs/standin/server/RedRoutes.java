// Stand-in for the app's own backend server: the red rain paths (home, falling round, its tasks and withdraw).
package standin.server;

import static standin.server.WalkRoutes.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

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
    /** The tasks that give a round a day: renWuId, name, times needed (counted by {@link #progress}). */
    static final String[][] TASKS = {{"1", "闯关答题", "1"}, {"2", "幸运抽奖", "1"}, {"3", "拆群红包", "1"}, {"4", "登录账号", "1"}};
    /** The rain sign-in's amount: whole yuan, drawn once a day. */
    static final int SIGN_MIN_YUAN = 5;
    static final int SIGN_MAX_YUAN = 15;

    private RedRoutes() {
    }

    static String yuan(long gold) {
        return String.format(Locale.ROOT, "%.2f", gold / 10 / 100.0);
    }

    /** The day's rounds: three, one per task paid today, two for the red home's video (HongbaoRain/addTimes), less those played. */
    static int roundsLeft(User u) {
        return ROUNDS_PER_DAY + u.daily("rainTaskPaid") + 2 * u.daily("rainAdd") - u.daily("rain");
    }

    static String taskKey(String what, String id) {
        return what + ":" + id + ":" + WalkState.today();
    }

    /** Today's real steps on the task's screen: right idiom answers, wheel draws, group envelopes opened; a bound account for the login. */
    static int progress(User u, String id) {
        switch (id) {
            case "1":
                return u.daily("quizRight");
            case "2":
                return u.daily("wheel");
            case "3":
                return (int) u.goldRecords.stream().filter(g -> g.title.equals("红包群红包") && g.date.equals(WalkState.today())).count();
            default:
                return u.wxOpenId.isEmpty() && u.alipayAccount.isEmpty() ? 0 : 1;
        }
    }

    /** A task not taken today (no tap on its row) has no progress. */
    static int done(User u, String id) {
        return u.taskDone.containsKey(taskKey("rainTask", id)) ? progress(u, id) : 0;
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
                int done = done(u, t[0]);
                int need = Integer.parseInt(t[2]);
                String status = u.taskDone.containsKey(taskKey("rainTaskPaid", t[0])) ? "2" : done >= need ? "1" : "0";
                tasks.add(m("id", t[0], "renWuId", t[0], "renWuName", t[1], "renWuNum", need, "finishNums", Math.min(done, need),
                        "status", status, "img_url", s.baseUrl() + "wallpaper/" + t[0] + ".png"));
            }
            // The sign-in page is asked for once an account is chosen (sign_type 1), while today's sign-in is still open.
            return m("updateType", r.getInt("sign_type", 0) == 1 && u.daily("rainSign") == 0 ? 1 : 0, "renwu", tasks, "nextTime", next,
                    "red", yuan(u.rainGold), "cha", yuan(FULL_GOLD - u.rainGold), "cha_gold", FULL_GOLD - u.rainGold,
                    "wt_gold", u.rainGold % 10, "wt_gold_cha", 10 - u.rainGold % 10,
                    "shengYuTimes", String.valueOf(Math.max(0, roundsLeft(u))), "is_over", u.rainGold >= FULL_GOLD ? 2 : 0,
                    "is_cool", cool > 0 ? 1 : 0, "cooling_duration", cool > 0 ? (cool + 999) / 1000 : -1,
                    "is_wx", !u.wxOpenId.isEmpty(), "is_zf", !u.alipayAccount.isEmpty(), "user_name", u.nickname, "user_pic", "",
                    "gz_url", "", "kefu_url", "");
        });
        s.route("HongbaoRain/taskClick", r -> {
            User u = r.user();
            u.taskDone.put(taskKey("rainTask", r.get("renwu_id")), 1);
            return m("finishNums", done(u, r.get("renwu_id")));
        });
        s.route("HongbaoRain/taskReward", r -> {
            User u = r.user();
            String id = r.get("id");
            String need = null;
            for (String[] t : TASKS) if (t[0].equals(id)) need = t[2];
            if (need == null || done(u, id) < Integer.parseInt(need)) {
                throw new Refusal(WalkRoutes.NO_REWARD, "任务未完成");
            }
            if (u.taskDone.put(taskKey("rainTaskPaid", id), 1) != null) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "奖励已领取");
            u.countDaily("rainTaskPaid");
            return m("add_times", 1, "shengYuTimes", roundsLeft(u));
        });
        s.route("HongbaoRain/signInfo", r -> {
            User u = r.user();
            if (u.daily("rainSign") > 0) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "今日已签到");
            int yuan = Math.min(ThreadLocalRandom.current().nextInt(SIGN_MIN_YUAN, SIGN_MAX_YUAN + 1), (FULL_GOLD - u.rainGold) / GOLD_PER_YUAN);
            expiry(u);
            u.rainGold += yuan * GOLD_PER_YUAN;
            u.countDaily("rainSign");
            return m("u_gold", String.valueOf(yuan), "pay_type", r.get("pay_type"));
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

// Stand-in for the app's own backend server: the quiz paths (quiz-challenge home, sign-up, idiom
// questions, answer-king, the quiz sign-in and wallet).
package standin.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.server.WalkServer.Refusal;
import standin.server.WalkServer.Req;
import standin.server.WalkState.User;

import static standin.server.WalkRoutes.m;

/**
 * A small idiom question set; each answer is checked here. A right answer pays, a wrong one costs a
 * life; lives come back one every {@link #LIFE_SECONDS} up to {@link #MAX_LIVES}. Signing up for a
 * challenge costs a life; {@link #CG_PASSES} right answers in a row of the challenge pass it (a
 * prize to withdraw), running out of lives ends it.
 */
final class QuizRoutes {

    static final int NO_LIVES = 3001;
    static final int MAX_LIVES = 5;
    static final int LIFE_SECONDS = 1800;
    static final int CG_PASSES = 3;
    /** A challenge runs this long from sign-up; its prize can be withdrawn this long after passing. */
    static final int CG_SECONDS = 24 * 3600;
    static final int CG_PER_DAY = 3;
    static final int FREE_LIVES_PER_DAY = 3;
    static final long ANSWER_CENTS = 10;
    static final long RED_CENTS = 30;
    static final String CG_PRIZE = "1.00";
    static final int[] SIGN_CENTS = {10, 20, 30, 40, 50, 60, 100};
    /** Wallet steps: id, passes needed, cents. */
    static final Object[][] WALLET_RULES = {{"cg1", 1, 30L}, {"cg2", 3, 100L}, {"cg3", 10, 500L}};

    /** Idiom, choices, the right choice. */
    static final String[][] QUESTIONS = {
            {"画蛇添_", "足", "手", "脚", "头"},
            {"守株待_", "鸟", "兔", "鹿", "羊"},
            {"亡羊补_", "墙", "圈", "牢", "门"},
            {"对牛弹_", "笛", "鼓", "筝", "琴"},
            {"井底之_", "蛙", "鱼", "龟", "蛇"},
            {"掩耳盗_", "钟", "铃", "鼓", "锣"},
    };
    static final int[] RIGHT = {0, 1, 2, 3, 0, 1};

    private QuizRoutes() {
    }

    static void register(WalkServer s) {
        // ---- quiz-challenge home
        s.route("chuangguan/userindex", r -> home(r.user()));
        s.route("chuangguan/baoming", r -> signUp(r.user()));
        s.route("chuangguan/getcgresult", r -> {
            User u = r.user();
            return m("bm_cg_status", u.cgPassed ? 5 : 2, "cg_num", u.cgPasses,
                    "bm_surplus_count", CG_PER_DAY - u.daily("cgSignUp"),
                    "cg_msg", u.cgPassed ? "闯关成功，可提现" + CG_PRIZE + "元"
                            : u.cgPasses >= CG_PASSES ? "上次闯关成功，再来一次" : "闯关失败，再接再厉");
        });
        s.route("chuangguan/broadcast", r -> {
            List<Object> list = new ArrayList<>();
            for (User u : r.state.users().values()) {
                if (u.cgTotal > 0) list.add(m("name", u.nickname, "text", u.nickname + "累计答对" + u.cgTotal + "题"));
            }
            return m("broadcastList", list);
        });
        s.route("Ranking/getRank", r -> {
            List<User> all = new ArrayList<>(r.state.users().values());
            all.sort((a, b) -> b.cgTotal - a.cgTotal);
            List<Object> list = new ArrayList<>();
            int mine = 0;
            for (int i = 0; i < all.size(); i++) {
                list.add(m("rank", i + 1, "uid", all.get(i).uid, "name", all.get(i).nickname, "level", all.get(i).cgTotal));
                if (all.get(i).uid.equals(r.get("uid"))) mine = i + 1;
            }
            return m("type", r.get("type"), "list", list, "my_rank", mine);
        });
        s.route("getuserlive", r -> m("lives", freeLife(r.user())));
        s.route("chuangguan/txapply", r -> {
            User u = r.user();
            expire(u);
            if (!u.cgPassed) throw new Refusal(WalkRoutes.NO_REWARD, "闯关成功后可提现");
            pay(u, "cg" + u.cgCount, Math.round(Double.parseDouble(CG_PRIZE) * 100));
            u.cgPassed = false;
            u.cgEnded = false;
            return m("money", CG_PRIZE);
        });

        // ---- idiom questions
        s.route("Answer/page", r -> {
            User u = r.user();
            return m("live", live(u), "remove_red_num", u.cgTotal / 2 - u.redsOpened, "withdrawalLimit", u.money());
        });
        s.route("Answer/question", r -> {
            User u = r.user();
            expire(u);
            return m("questions", question(u.questionNo), "live", live(u), "remove_red_num", u.cgTotal / 2 - u.redsOpened,
                    "withdrawal_limit", u.money(), "user_profile", m("close_red_num", u.redsOpened),
                    "cgInfo", m("partTime", u.signedUpQuiz ? CG_SECONDS - (System.currentTimeMillis() - u.cgAt) / 1000 : 0));
        });
        s.route("Answer/submit", QuizRoutes::answer);
        s.route("Answer/redList", r -> m("list", reds(r.user())));
        s.route("Answer/openRed", r -> openRed(r.user()));
        s.route("Answer/log", r -> {
            User u = r.user();
            u.countDaily("answerLog");
            return m("count", u.daily("answerLog"));
        });
        s.route("Answer/live", r -> {
            User u = r.user();
            freeLife(u);
            return live(u);
        });

        // ---- answer-king: the same questions, one at a time; a right answer pays a red packet
        s.route("AnswerKing/page", r -> {
            User u = r.user();
            return m("question", question(u.kingNo), "right_num", u.kingRight, "red_num", u.kingRight - u.kingOpened);
        });
        s.route("AnswerKing/answer", r -> {
            User u = r.user();
            int id = r.getInt("question_id", -1);
            if (id != u.kingNo % QUESTIONS.length) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "该题已作答");
            boolean right = QUESTIONS[id][RIGHT[id] + 1].equals(r.get("answer").trim());
            u.kingNo++;
            if (right) u.kingRight++;
            return m("question_id", id, "right", right, "answer", QUESTIONS[id][RIGHT[id] + 1],
                    "right_num", u.kingRight, "next", question(u.kingNo));
        });
        s.route("AnswerKing/red", r -> {
            User u = r.user();
            if (u.kingOpened >= u.kingRight) throw new Refusal(WalkRoutes.NO_REWARD, "答对题目可领红包");
            u.kingOpened++;
            u.cents += RED_CENTS;
            return m("red", yuan(RED_CENTS), "balance", u.money());
        });

        // ---- game tasks: tab 1 once, tab 2 every day; a done task pays a red packet once
        s.route("Task/taskList", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int id : r.getInt("is_new", 1) == 1 ? new int[]{11, 12} : new int[]{21, 22}) {
                list.add(m("id", id, "type", id == 12 ? 8 : id == 21 ? 1 : 2, "title", TASK_TITLES.get(id),
                        "red", yuan(TASK_CENTS), "status", taskStatus(u, id)));
            }
            return m("taskList", list);
        });
        s.route("Task/getTaskRed", r -> {
            User u = r.user();
            int id = r.getInt("task_id", 0);
            if (!TASK_TITLES.containsKey(id) || taskStatus(u, id) != 1) throw new Refusal(WalkRoutes.NO_REWARD, "任务未完成或已领取");
            u.taskDone.put(taskKey(id), 1);
            u.cents += TASK_CENTS;
            return m("red", yuan(TASK_CENTS), "user_money", u.money());
        });

        // ---- quiz sign-in: a seven-day cycle
        s.route("chuangguan/signinpage", r -> signPage(r.user()));
        s.route("Sign/cycgqdym", r -> signPage(r.user()));
        s.route("chuangguan/signed", r -> signIn(r.user()));
        s.route("Sign/cycgqd", r -> signIn(r.user()));

        // ---- quiz wallet
        s.route("Withdraw/cgtxym", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Object[] rule : WALLET_RULES) {
                list.add(m("id", rule[0], "money", yuan((Long) rule[2]), "finish_num", Math.min(u.cgTotal, (Integer) rule[1]),
                        "need_num", rule[1], "is_tx", u.taskDone.containsKey("cgtx:" + rule[0]) ? 1 : 0,
                        "describe", "累计答对" + rule[1] + "题可提现" + yuan((Long) rule[2]) + "元"));
            }
            return m("rule_list", list, "user_money", u.money());
        });
        s.route("Withdraw/cycgtx", r -> {
            User u = r.user();
            Object[] rule = null;
            for (Object[] x : WALLET_RULES) if (x[0].equals(r.get("withdraw_id"))) rule = x;
            if (rule == null) throw new Refusal(400, "提现档位不存在");
            if (u.taskDone.containsKey("cgtx:" + rule[0])) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "该档位已提现");
            if (u.cgTotal < (Integer) rule[1]) throw new Refusal(WalkRoutes.NO_REWARD, "答对" + rule[1] + "题后可提现");
            long cents = (Long) rule[2];
            if (u.cents < cents) throw new Refusal(WalkRoutes.LOW_BALANCE, "余额不足");
            if ("1".equals(r.get("prepay"))) return m("prepay", "1", "money", yuan(cents));
            pay(u, (String) rule[0], cents);
            u.cents -= cents;
            u.taskDone.put("cgtx:" + rule[0], 1);
            return m("prepay", "2", "money", yuan(cents), "withdraw_tips_title", "提现成功",
                    "withdraw_tips", yuan(cents) + "元已到账", "is_big", false);
        });
    }

    static final long TASK_CENTS = 20;
    static final java.util.Map<Integer, String> TASK_TITLES = java.util.Map.of(
            11, "累计答对3题", 12, "完成一次闯关提现", 21, "今日签到", 22, "今日答对1题");

    /** Daily tasks are claimed once a day, the others once. */
    static String taskKey(int id) {
        return "gameTask:" + id + (id > 20 ? ":" + WalkState.today() : "");
    }

    /** 0 to do, 1 done and to claim, 2 claimed. */
    static int taskStatus(User u, int id) {
        if (u.taskDone.containsKey(taskKey(id))) return 2;
        boolean done = id == 11 ? u.cgTotal >= 3
                : id == 12 ? u.withdrawals.stream().anyMatch(w -> w.id.startsWith("cg"))
                : id == 21 ? u.quizSignedDates.contains(WalkState.today())
                : u.daily("quizRight") >= 1;
        return done ? 1 : 0;
    }

    static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    /** Lives come back over time, one every LIFE_SECONDS while below MAX_LIVES. */
    static void refill(User u) {
        long now = System.currentTimeMillis();
        if (u.lives >= MAX_LIVES) {
            u.lifeAt = now;
            return;
        }
        long n = (now - u.lifeAt) / lifeMillis(u);
        if (n > 0) {
            u.lives = (int) Math.min(MAX_LIVES, u.lives + n);
            u.lifeAt += n * lifeMillis(u);
        }
    }

    /** How long a life takes to come back: half as long while the wheel's speed-up pack runs. */
    static long lifeMillis(User u) {
        return LIFE_SECONDS * 1000L / (System.currentTimeMillis() < u.speedUpUntil ? 2 : 1);
    }

    static void loseLife(User u) {
        refill(u);
        u.lives--;
    }

    static void addLife(User u) {
        refill(u);
        u.lives++;
    }

    /** One of the day's free lives; answers the lives now. */
    static int freeLife(User u) throws Refusal {
        if (u.daily("freeLife") >= FREE_LIVES_PER_DAY) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "今日免费体力已领完");
        u.countDaily("freeLife");
        addLife(u);
        return u.lives;
    }

    static Object live(User u) {
        refill(u);
        long next = u.lives >= MAX_LIVES ? -1 : (lifeMillis(u) - (System.currentTimeMillis() - u.lifeAt)) / 1000;
        return m("lives", u.lives, "next_live_time", next, "video_day_num", FREE_LIVES_PER_DAY - u.daily("freeLife"),
                "free_power_num", FREE_LIVES_PER_DAY - u.daily("freeLife"), "free_power_num_admin", "1");
    }

    /** 1 not signed up, 2 in a challenge, 3 the last challenge ended (its result not yet taken). */
    static int status(User u) {
        return u.signedUpQuiz ? 2 : u.cgEnded ? 3 : 1;
    }

    static Object home(User u) {
        expire(u);
        long left = CG_SECONDS - (System.currentTimeMillis() - u.cgAt) / 1000;
        return m("bmCgStatus", status(u), "bm_count", u.cgCount, "cgadopt", u.cgPassed ? left : 0,
                "bind_phone", !u.phone.isEmpty(), "bind_wx", !u.wxOpenId.isEmpty(), "bind_ali", !u.alipayAccount.isEmpty(),
                "is_task_tip", false, "withdrawalLimit", CG_PRIZE, "live", live(u),
                "cgingInfo", m("cgNum", u.cgPasses, "remainingTime", u.signedUpQuiz ? left : 0,
                        "sjjsb_time", Math.max(0, (u.speedUpUntil - System.currentTimeMillis()) / 1000)));
    }

    /** A challenge not passed in time ends; a prize not withdrawn in time is gone. */
    static void expire(User u) {
        if ((u.signedUpQuiz || u.cgPassed) && System.currentTimeMillis() - u.cgAt > CG_SECONDS * 1000L) {
            u.cgEnded = u.signedUpQuiz;
            u.signedUpQuiz = false;
            u.cgPassed = false;
        }
    }

    static Object signUp(User u) {
        refill(u);
        expire(u);
        if (u.signedUpQuiz) return m("bm_is_success", "0", "msg", "正在闯关中");
        if (u.daily("cgSignUp") >= CG_PER_DAY) return m("bm_is_success", "0", "msg", "今日报名次数已用完");
        if (u.lives <= 0) return m("bm_is_success", "0", "msg", "体力不足");
        loseLife(u);
        u.countDaily("cgSignUp");
        u.signedUpQuiz = true;
        u.cgEnded = false;
        u.cgPassed = false;
        u.cgPasses = 0;
        u.cgCount++;
        u.cgAt = System.currentTimeMillis();
        return m("bm_is_success", "1", "msg", "报名成功");
    }

    static Object question(int no) {
        int id = no % QUESTIONS.length;
        List<String> options = new ArrayList<>();
        for (int i = 1; i < QUESTIONS[id].length; i++) options.add(QUESTIONS[id][i]);
        return m("id", id, "question_num", no + 1, "idiom", QUESTIONS[id][0], "options", options);
    }

    static Object answer(Req r) throws Refusal {
        User u = r.user();
        refill(u);
        expire(u);
        if (u.lives <= 0) throw new Refusal(NO_LIVES, "体力不足");
        int id = r.getInt("task_id", -1);
        if (id != u.questionNo % QUESTIONS.length) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "该题已作答");
        boolean right = QUESTIONS[id][RIGHT[id] + 1].equals(r.get("answer").trim());
        u.questionNo++;
        String msg;
        if (right) {
            u.countDaily("quizRight");
            u.cents += ANSWER_CENTS;
            msg = "答对了，奖励" + yuan(ANSWER_CENTS) + "元";
            if (pass(u)) msg += "，闯关成功";
        } else {
            loseLife(u);
            msg = "答错了，正确答案是" + QUESTIONS[id][RIGHT[id] + 1];
            if (u.signedUpQuiz && u.lives <= 0) {
                u.signedUpQuiz = false;
                u.cgEnded = true;
            }
        }
        return m("right", right, "withdraw_rule_msg", msg, "user_live", live(u));
    }

    /** A right answer counts toward the running challenge; true when it passes the challenge. */
    static boolean pass(User u) {
        u.cgTotal++;
        if (!u.signedUpQuiz || ++u.cgPasses < CG_PASSES) return false;
        u.signedUpQuiz = false;
        u.cgEnded = true;
        u.cgPassed = true;
        u.cgAt = System.currentTimeMillis();
        return true;
    }

    /** The quiz wheel's fast pass: the current question counts as answered right, without its pay. */
    static void fastPass(User u) {
        u.questionNo++;
        pass(u);
    }

    /** One red packet for every two right answers: 1 to open, 2 opened. */
    static List<Object> reds(User u) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < u.cgTotal / 2; i++) list.add(m("index", i, "status", i < u.redsOpened ? 2 : 1));
        return list;
    }

    static Object openRed(User u) throws Refusal {
        if (u.redsOpened >= u.cgTotal / 2) throw new Refusal(WalkRoutes.NO_REWARD, "再答对两题可开红包");
        u.redsOpened++;
        u.cents += RED_CENTS;
        return m("red", yuan(RED_CENTS), "balance", u.money(), "red_msg", "恭喜获得" + yuan(RED_CENTS) + "元", "gold", 0);
    }

    static void pay(User u, String id, long cents) throws Refusal {
        String account = !u.wxOpenId.isEmpty() ? u.wxOpenId : u.alipayAccount;
        if (account.isEmpty()) throw new Refusal(1082, "请先绑定提现账户");
        u.withdrawals.add(0, new WalkState.Withdrawal(id, cents, account, WalkState.today(), "提现成功"));
    }

    static Object signPage(User u) {
        List<Object> days = new ArrayList<>();
        boolean today = u.quizSignedDates.contains(WalkState.today());
        int done = u.quizSignedDates.size() % 7;
        if (today && done == 0) done = 7;
        int todayIndex = today ? done - 1 : done;
        for (int i = 0; i < 7; i++) {
            days.add(m("day", i + 1, "today", todayIndex + 1, "is_today", i == todayIndex,
                    "is_signed", i < done ? 1 : 0, "status", yuan(SIGN_CENTS[i]) + "元", "money", yuan(SIGN_CENTS[i]),
                    "type", "sign", "withdraw_id", SIGN_WITHDRAW_ID + i + 1, "is_verify_phone", false, "jlsp_num", i > 0 ? 1 : 0,
                    "is_verify_captcha", false, "captcha_id", "", "verify_mode", ""));
        }
        return m("daily_gold", days, "signed_finish", today && done == 7, "bind_ali", !u.alipayAccount.isEmpty());
    }

    /** Withdraw ids of the seven days: the home sign-in signs by withdrawing the day's cash. */
    static final int SIGN_WITHDRAW_ID = 900;

    /**
     * The home sign-in through the withdraw path: prepay 1 signs today (once a day) and pays the day's
     * money, prepay 2 then withdraws that cash, once, to the bound account.
     */
    static Object signWithdraw(Req r, User u, int day) throws Refusal {
        String today = WalkState.today();
        long cents = SIGN_CENTS[day - 1];
        if (!"2".equals(r.get("prepay"))) {
            if (u.quizSignedDates.contains(today)) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "今日已签到");
            if (day != u.quizSignedDates.size() % 7 + 1) throw new Refusal(400, "不是今天的签到");
            u.quizSignedDates.add(today);
            u.signedDates.add(today);
            u.cents += cents;
            return m("money", yuan(cents), "day", day, "user_money", u.money());
        }
        if (!u.quizSignedDates.contains(today) || day != (u.quizSignedDates.size() - 1) % 7 + 1) {
            throw new Refusal(WalkRoutes.NO_REWARD, "请先签到");
        }
        if (u.taskDone.containsKey("signTx:" + today)) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "今日已提现");
        String account = !u.alipayAccount.isEmpty() ? u.alipayAccount : u.wxOpenId;
        if (account.isEmpty()) throw new Refusal(1082, "请先绑定提现账户");
        if (u.cents < cents) throw new Refusal(WalkRoutes.LOW_BALANCE, "余额不足");
        u.cents -= cents;
        u.taskDone.put("signTx:" + today, 1);
        u.withdrawals.add(0, new WalkState.Withdrawal(String.valueOf(SIGN_WITHDRAW_ID + day), cents, account, today, "提现成功"));
        return m("money", yuan(cents), "withdraw_tips", "提现成功", "withdraw_tips2", yuan(cents) + "元已到账");
    }

    static Object signIn(User u) throws Refusal {
        String today = WalkState.today();
        if (u.quizSignedDates.contains(today)) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "今日已签到");
        int day = u.quizSignedDates.size() % 7;
        u.quizSignedDates.add(today);
        u.cents += SIGN_CENTS[day];
        return m("day", day + 1, "money", yuan(SIGN_CENTS[day]), "user_money", u.money(), "date", LocalDate.now().toString());
    }
}

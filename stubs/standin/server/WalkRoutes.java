// Stand-in for the app's own backend server: the paths it answers.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.WalkServer.Refusal;
import standin.server.WalkServer.Req;
import standin.server.WalkState.Reward;
import standin.server.WalkState.User;

/** The handlers, grouped by job; each computes its answer from the state and the request. */
final class WalkRoutes {

    /** Code for a reward that does not exist or is used up. */
    static final int NO_REWARD = 301;
    /** Code for a reward already claimed. */
    static final int ALREADY_CLAIMED = 302;
    /** Code for the content reward being done for today. */
    static final int DP_DONE = 304;
    /** Code for a balance too low. */
    static final int LOW_BALANCE = 1015;
    /** Code for the day's withdrawals used up. */
    static final int NO_TIMES = 1016;
    static final int WITHDRAWALS_PER_DAY = 3;

    static final int STEP_REWARDS_PER_DAY = 5;

    private WalkRoutes() {
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static void register(WalkServer s) {
        // ---- start-up, home
        s.route("Index/appConfig", WalkRoutes::appConfig);
        String base = s.baseUrl();
        s.route("Index/homeData", r -> homeData(r, base));
        s.route("Index/homeList", r -> homeData(r, base));
        s.route("Index/headerTask", r -> m("list", headerTasks(r.user(), base)));
        s.route("Index/tabConfig", r -> m("version", r.get("version"), "list", tabs()));
        s.route("Users/info", r -> userInfo(r.user()));
        s.route("Users/wallet", r -> {
            User u = r.user();
            return m("gold", u.gold, "money", u.money(), "withdraw_count", u.withdrawals.size());
        });
        s.route("Users/clearUser", r -> {
            r.user().destroyed = true;
            return m("result", 1);
        });

        // ---- coins
        s.route("Yundong/gold", r -> offerStep(r.state, r.user()));
        s.route("Yundong/receive", r -> {
            User u = r.user();
            Map<String, Object> offer = offerStep(r.state, u);
            return claim(u, (String) offer.get("did"));
        });
        s.route("Gold/receive", r -> {
            User u = r.user();
            String did = r.get("did");
            return u.rewards.containsKey(did) ? claim(u, did) : HomeTaskRoutes.zeroThresholdPacket(u, did);
        });
        s.route("Task/reward", r -> claim(r.user(), r.get("did")));
        s.route("Flow/reward", r -> claim(r.user(), r.get("did")));
        s.route("Gold/double", WalkRoutes::doubleGold);
        s.route("Gold/submit", r -> {
            User u = r.user();
            String key = "task:" + r.get("task") + ":" + r.get("md5");
            if (u.taskDone.containsKey(key)) throw new Refusal(ALREADY_CLAIMED, "奖励已领取");
            u.taskDone.put(key, 1);
            int gold = 300;
            u.addGold("任务奖励", gold);
            return goldAnswer(u, gold, "");
        });
        s.route("Gold/records", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (WalkState.GoldRecord g : page(u.goldRecords, r.getInt("page", 1))) {
                list.add(m("title", g.title, "gold", g.gold, "time", g.date));
            }
            return m("list", list, "gold", u.gold);
        });

        // ---- sign-in
        s.route("Sign/subsidy", r -> {
            User u = r.user();
            if (u.daily("subsidy") > 0) throw new Refusal(ALREADY_CLAIMED, "今日补贴已领取");
            u.countDaily("subsidy");
            // Adding the sign-in reminder pays a gold subsidy once a day (the home's GoldBean: gold, user_gold).
            u.addGold("签到提醒补贴", 100);
            return goldAnswer(u, 100, "");
        });

        // ---- withdraw
        s.route("Withdraw/info", r -> AccountsRoutes.moneyInfo(r.user()));
        s.route("Withdraw/apply", WalkRoutes::withdraw);
        s.route("Withdraw/records", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (WalkState.Withdrawal w : page(u.withdrawals, r.getInt("page", 1))) {
                list.add(m("id", w.id, "money", String.format(java.util.Locale.ROOT, "%.2f", w.cents / 100.0),
                        "account", w.account, "time", w.date, "status", w.status));
            }
            return m("list", list);
        });

        // ---- accounts
        s.route("Users/bindwx", r -> {
            User u = r.user();
            if (r.get("openid").isEmpty()) throw new Refusal(400, "缺少openid");
            u.wxOpenId = r.get("openid");
            if (!r.get("nickName").isEmpty()) u.nickname = r.get("nickName");
            return m("is_bind", 1, "nickName", u.nickname, "openid", u.wxOpenId);
        });
        s.route("AliPay/authStr", r -> m("auth_str", "apiname=auth&uid=" + r.user().uid));
        s.route("AliPay/userAuth", r -> {
            User u = r.user();
            // With the auth code alone, the code stands for the account it was given for.
            String account = !r.get("alipay_open_id").isEmpty() ? r.get("alipay_open_id")
                    : !r.get("user_id").isEmpty() ? r.get("user_id") : r.get("auth_code");
            if (account.isEmpty()) throw new Refusal(400, "授权失败");
            u.alipayAccount = account;
            return m("bind_zfb", 1);
        });
        s.route("Yidun/sendCode", AccountsRoutes::sendCode);
        s.route("Users/bindPhone", r -> {
            User u = r.user();
            if (u.pendingCode.isEmpty() || !u.pendingCode.equals(r.get("yzm"))
                    || !r.get("phone").isEmpty() && !r.get("phone").equals(u.pendingPhone)) throw new Refusal(400, "验证码错误");
            u.pendingCode = "";
            u.phone = u.pendingPhone;
            return m("bind_phone", 1, "phone", u.phone);
        });
        s.route("Yidun/captchaInfo", r -> m("captcha_id", "standin-captcha", "is_verify_captcha", r.user().captchaPassed ? 0 : 1,
                "verify_mode", 1, "result", r.user().captchaPassed));
        s.route("Yidun/verify", r -> {
            User u = r.user();
            u.captchaPassed = !r.get("validate").isEmpty();
            return m("result", u.captchaPassed);
        });
        s.route("Yidun/errRecord", r -> {
            User u = r.user();
            u.countDaily("captchaErr");
            int errs = u.daily("captchaErr");
            return m("captcha_verify_out", errs >= 3 ? 1 : 0, "captcha_verify_out_text", errs >= 3 ? "验证失败次数过多，请明天再试" : "");
        });

        // ---- tasks, red packets
        s.route("Task/rule", r -> {
            User u = r.user();
            Reward rw = r.state.offer(u, "rule:" + r.get("rule_id"), 200);
            return m("rule_id", r.get("rule_id"), "gold", rw.gold, "did", rw.did, "viewTime", 15);
        });
        s.route("Hongbao/newUser", r -> {
            User u = r.user();
            if (u.newUserRedTaken) throw new Refusal(ALREADY_CLAIMED, "新人红包已领取");
            u.newUserRedTaken = true;
            // The packet is the gold the config's 1.00元 is worth, paid at once; its did doubles it (Gold/double).
            Reward rw = r.state.offer(u, "新人红包", WalkState.GOLD_PER_YUAN);
            claim(u, rw.did);
            return m("hongbao_gold", String.valueOf(rw.gold), "did", rw.did, "user_money", u.money(), "nuser_red_time", 0);
        });


        // ---- more withdraw forms
        s.route("Withdraw/taskApply", r -> {
            // A task's reward is withdrawn once.
            String key = "taskTx:" + r.get("task_id");
            if (r.user().taskDone.containsKey(key)) throw new Refusal(ALREADY_CLAIMED, "该任务已提现");
            Object res = withdraw(r);
            if (!"1".equals(r.get("prepay"))) r.user().taskDone.put(key, 1);
            return res;
        });
        s.route("Withdraw/lotteryApply", WalkRoutes::withdraw);
        s.route("Withdraw/all", r -> {
            User u = r.user();
            if (u.cents <= 0) throw new Refusal(LOW_BALANCE, "余额不足");
            r.form.put("money", u.money());
            return withdraw(r);
        });
        s.route("Withdraw/randomTx", r -> {
            User u = r.user();
            if (u.daily("random") >= 3) throw new Refusal(ALREADY_CLAIMED, "今日次数已用完");
            // The first pass ("first" 1) draws the round's amount; the second pays that amount once.
            if (!"2".equals(r.get("first"))) {
                int cents = randomCents(u);
                u.taskDone.put("randomOffer", cents);
                return m("money", String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0), "remain_num", 3 - u.daily("random"));
            }
            String account = !u.alipayAccount.isEmpty() ? u.alipayAccount : u.wxOpenId;
            if (account.isEmpty()) throw new Refusal(1082, "请先绑定提现账户");
            Integer cents = u.taskDone.remove("randomOffer");
            if (cents == null) throw new Refusal(NO_REWARD, "请重新领取");
            u.countDaily("random");
            String money = String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0);
            u.withdrawals.add(0, new WalkState.Withdrawal(r.state.newId("r"), cents, account, WalkState.today(), "提现成功"));
            return m("money", money, "withdraw_tips", "提现成功", "withdraw_tips2", money + "元已到账", "remain_num", 3 - u.daily("random"));
        });

        // ---- phone one-click
        s.route("Yidun/oneclick", r -> {
            User u = r.user();
            // The quick-login stand-in's access code carries the device's number ("ac-" + number).
            if (r.get("token").isEmpty() || !r.get("accessToken").matches("ac-1\\d{10}")) throw new Refusal(400, "认证失败");
            u.phone = r.get("accessToken").substring(3);
            return m("phone", u.phone, "bind_phone", 1);
        });

        // ---- red-packet rain, float dialog, 手气红包
        s.route("HongbaoRain/home", r -> {
            User u = r.user();
            long cool = u.rainCoolUntil - System.currentTimeMillis();
            return m("sheng_yu_num", Math.max(0, RedRoutes.roundsLeft(u)), "task_num", Math.max(0, 1 - u.daily("rainAdd")),
                    "xshby_time", String.valueOf(cool > 0 ? (cool + 999) / 1000 : 0));
        });
        s.route("HongbaoRain/addTimes", r -> {
            User u = r.user();
            if (u.daily("rainAdd") >= 1) throw new Refusal(ALREADY_CLAIMED, "今日已领取");
            u.countDaily("rainAdd");
            return m("rain_num", RedRoutes.roundsLeft(u));
        });
        s.route("Float/taskData", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            list.add(m("ruleId", 1, "title", "看视频", "needNum", 3, "finishNum", Math.min(3, u.daily("floatVideo"))));
            return m("list", list);
        });
        s.route("Float/videoProgress", r -> {
            User u = r.user();
            u.countDaily("floatVideo");
            return m("finishNum", u.daily("floatVideo"));
        });
        s.route("Hongbao/shouqi", r -> {
            User u = r.user();
            if (u.daily("shouqi") >= HomeTaskRoutes.SHOUQI_PER_DAY) throw new Refusal(ALREADY_CLAIMED, "今日手气红包已领完");
            if (HomeTaskRoutes.shouqiCoolDown(u) > 0) throw new Refusal(NO_REWARD, "手气红包冷却中，请稍后再来");
            u.countDaily("shouqi");
            u.taskDone.put("shouqiAt", (int) (System.currentTimeMillis() / 1000));
            int gold = 80 + 10 * u.daily("shouqi");
            u.addGold("手气红包", gold);
            return goldAnswer(u, gold, "");
        });

        // ---- lotteries
        s.route("Lottery/addTimes", r -> {
            User u = r.user();
            if (u.daily("lotteryAdd") >= 5) throw new Refusal(ALREADY_CLAIMED, "今日次数已用完");
            u.countDaily("lotteryAdd");
            u.lotteryTimes++;
            return m("cxjdj_num", u.lotteryTimes);
        });
        s.route("Task/finishDailyTask", r -> {
            User u = r.user();
            if (u.daily("dailyTask") > 0) throw new Refusal(ALREADY_CLAIMED, "今日任务已完成");
            u.countDaily("dailyTask");
            u.lotteryTimes++;
            return m("finish_num", 1, "need_num", 1, "is_tx", 0);
        });
        // ---- remaining client paths
        s.route("Video/reward", r -> {
            User u = r.user();
            if (u.daily("video") >= 20) throw new Refusal(NO_REWARD, "今日视频奖励已领完");
            u.countDaily("video");
            u.taskDone.merge("rule1", 1, Integer::sum);
            u.addGold("视频奖励", 300);
            return goldAnswer(u, 300, "");
        });
        s.route("Flow/exchange", r -> {
            User u = r.user();
            String key = "flow:" + WalkState.today() + ":" + r.get("id");
            // The sign-in reward after the sign-in's video (id: how the home went on), paid once a day each.
            if (u.taskDone.containsKey(key)) throw new Refusal(ALREADY_CLAIMED, "已兑换");
            u.taskDone.put(key, 1);
            u.addGold("签到奖励", 200);
            return goldAnswer(u, 200, "");
        });
        s.route("Activity/baiyuan", r -> {
            User u = r.user();
            return m("isBaiyuan_is_join", u.taskDone.containsKey("baiyuan") ? 1 : 0,
                    "isBaiyuan_is_finish", u.cents >= 10000 ? 1 : 0, "money", u.money(), "target", "100.00");
        });
        s.route("Withdraw/userInfo", r -> withdrawInfo(r.user()));
        s.route("Index/guide", r -> {
            User u = r.user();
            u.taskDone.merge("guide:" + r.get("action"), 1, Integer::sum);
            return m("action", r.get("action"), "count", u.taskDone.get("guide:" + r.get("action")));
        });
        // The app asks with no uid: the answer is the RTA campaign's for the device.
        s.route("Rta/isTarget", r -> m("is_rta_target", r.state.rtaTarget));
        s.route("Task/finishTask", r -> {
            User u = r.user();
            String key = "finish:" + r.get("task_code");
            if (u.taskDone.containsKey(key)) throw new Refusal(ALREADY_CLAIMED, "任务已完成");
            u.taskDone.put(key, 1);
            u.addGold("任务奖励", 200);
            return goldAnswer(u, 200, "");
        });
        s.route("Task/taskProgress", r -> m("list", taskList(r.user())));
    }

    // ------------------------------------------------------------------ handlers

    static Object appConfig(Req r) {
        User u = r.state.find(r.get("uid"));
        boolean created = false;
        if (u == null) {
            u = r.state.create();
            created = true;
        }
        // New only on the config call that created the user.
        if (!created) u.isNew = false;
        Map<String, Object> userData = m("uid", u.uid, "uname", u.nickname, "pic", "", "isNew", u.isNew ? 1 : 0,
                "old", !u.isNew, "gold", String.valueOf(u.gold), "wxOpenId", u.wxOpenId,
                "bmCgStatus", QuizRoutes.status(u), "bind_wx", !u.wxOpenId.isEmpty(), "new_money_text", "1.00",
                "nuser_red_time", 0, "money", u.newUserRedTaken ? "" : "1.00元");
        Map<String, Object> cfg = m("userData", userData, "ad_switch_list", r.state.adSwitchList,
                "tab_list", tabs(), "splashScreenPicUrl", "", "yiDunOneClickBusinessId", "",
                "protocol_url", "", "conceal_url", "", "useTestAd", r.state.useTestAd);
        // The Alipay sign-in comes first while the user has no Alipay account bound.
        cfg.put("is_show_zfb_sign_in", u.alipayAccount.isEmpty());
        // The Alipay RTA 1-yuan cash: offered while the user has not taken it.
        cfg.put("zfb_rta_switch", true);
        cfg.put("rta_is_tx", u.taskDone.containsKey("rta"));
        cfg.put("rta_money", AccountsRoutes.TARGET_CENTS / 100.0);
        cfg.put("auto_jump_time", r.state.autoJumpTime);
        cfg.putAll(r.state.switches);
        if (!r.state.adCddnList.isEmpty()) cfg.put("ad_cddn_list", r.state.adCddnList);
        return cfg;
    }

    static List<Object> tabs() {
        List<Object> t = new ArrayList<>();
        for (int id : new int[]{1, 2, 3, 4, 21}) t.add(m("id", id));
        return t;
    }

    static Map<String, Object> userInfo(User u) {
        return m("uid", u.uid, "nickname", u.nickname, "gold", u.gold, "user_money", u.money(),
                "bind_wx", u.wxOpenId.isEmpty() ? 0 : 1, "bind_zfb", u.alipayAccount.isEmpty() ? 0 : 1,
                "bind_phone", u.phone.isEmpty() ? 0 : 1, "sign_days", u.signStreak());
    }

    static Object homeData(Req r, String base) throws Refusal {
        User u = r.user();
        Map<String, Object> data = m("gold", u.gold, "user_money", u.money(), "nickname", u.nickname,
                "isSign_tips", u.signedDates.contains(WalkState.today()) ? 0 : 1, "residuetime", 0,
                "yundong_red_time", 0, "app_lunbo_time", 5,
                "cdljb_cqp_num", STEP_REWARDS_PER_DAY - u.daily("step"), "isOldUser", !u.isNew,
                "bind_ali", !u.alipayAccount.isEmpty(), "bind_wx", !u.wxOpenId.isEmpty());
        HomeTaskRoutes.homeFields(data, u, base);
        List<Object> list = new ArrayList<>();
        List<Object> header = headerTasks(u, base);
        list.add(m("type", 1, "data", data, "taskBeanList", header));
        list.add(m("type", 3, "data", m("list", HomeTaskRoutes.pictureTiles(base))));
        list.add(HomeTaskRoutes.bannerRow(base));
        list.add(m("type", 8, "title", "每日任务"));
        list.add(m("type", 4, "data", m("list", HomeTaskRoutes.tasks(taskList(u), u, base))));
        return m("list", list, "header", header);
    }

    /** The random cash round's amount (cents): the header shows it and the round's first pass draws it. */
    static int randomCents(User u) {
        return 10 + Math.abs((u.uid + ":" + u.daily("random")).hashCode()) % 20;
    }

    static List<Object> headerTasks(User u, String base) {
        List<Object> list = new ArrayList<>();
        list.add(m("type", "random", "task_id", 1, "remain_num", Math.max(0, 3 - u.daily("random")), "btn_text", "现金天天领",
                "money", String.format(java.util.Locale.ROOT, "%.2f", randomCents(u) / 100.0), "bind_zfb", !u.alipayAccount.isEmpty()));
        list.add(m("type", "signed", "task_id", 2, "remain_num", u.signedDates.contains(WalkState.today()) ? 0 : 1,
                "btn_text", "签到"));
        if (u.alipayAccount.isEmpty()) list.add(m("type", "zfblxj", "task_id", 3, "remain_num", 1, "btn_text", "支付宝领现金"));
        else list.add(m("type", "lmkhb", "task_id", 5, "remain_num", Math.max(0, 1 - u.daily("lmkhb")), "btn_text", "零门槛红包"));
        return HomeTaskRoutes.slots(list, u, base);
    }

    static List<Object> taskList(User u) {
        return HomeTaskRoutes.ruleTasks(u);
    }

    static Map<String, Object> offerStep(WalkState state, User u) throws Refusal {
        if (u.daily("step") >= STEP_REWARDS_PER_DAY) throw new Refusal(NO_REWARD, "今日步数奖励已领完");
        u.countDaily("step");
        Reward rw = state.offer(u, "step", 100 + 20 * u.daily("step"));
        return m("gold", rw.gold, "did", rw.did);
    }

    static Map<String, Object> claim(User u, String did) throws Refusal {
        Reward rw = u.rewards.get(did);
        if (rw == null) throw new Refusal(NO_REWARD, "奖励不存在");
        if (rw.claimed) throw new Refusal(ALREADY_CLAIMED, "奖励已领取");
        rw.claimed = true;
        u.addGold(rw.kind, rw.gold);
        return goldAnswer(u, rw.gold, rw.did);
    }

    static Map<String, Object> goldAnswer(User u, int gold, String did) {
        return m("gold", gold, "did", did, "user_gold", u.gold, "user_money", u.money(), "money",
                String.format(java.util.Locale.ROOT, "%.2f", gold / (double) WalkState.GOLD_PER_YUAN),
                "user_hongbao", 0, "fanbei_text", "翻倍领取");
    }

    static Object doubleGold(Req r) throws Refusal {
        User u = r.user();
        Reward rw = u.rewards.get(r.get("sign"));
        if (rw == null || !rw.claimed) throw new Refusal(NO_REWARD, "奖励不存在");
        if (rw.doubled) throw new Refusal(ALREADY_CLAIMED, "已翻倍");
        rw.doubled = true;
        u.addGold(rw.kind + "翻倍", rw.gold);
        return goldAnswer(u, rw.gold, rw.did);
    }

    static final long[] WITHDRAW_CENTS = {30, 100, 500, 1000};

    static Object withdrawInfo(User u) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < WITHDRAW_CENTS.length; i++) {
            boolean once = i == 0;
            boolean used = once && u.taskDone.containsKey("withdraw:w" + (i + 1));
            list.add(m("withdraw_id", "w" + (i + 1), "money", String.format(java.util.Locale.ROOT, "%.2f", WITHDRAW_CENTS[i] / 100.0),
                    "is_once", once ? 1 : 0, "can_withdraw", !used && u.cents >= WITHDRAW_CENTS[i] ? 1 : 0));
        }
        return m("user_money", u.money(), "gold", u.gold, "list", list, "bind_wx", u.wxOpenId.isEmpty() ? 0 : 1,
                "bind_zfb", u.alipayAccount.isEmpty() ? 0 : 1);
    }

    static Object withdraw(Req r) throws Refusal {
        User u = r.user();
        long cents;
        String id = r.get("withdraw_id");
        if (id.matches("90[1-7]")) return QuizRoutes.signWithdraw(r, u, Integer.parseInt(id) - QuizRoutes.SIGN_WITHDRAW_ID);
        if (id.matches("w\\d+") && Integer.parseInt(id.substring(1)) <= WITHDRAW_CENTS.length) {
            cents = WITHDRAW_CENTS[Integer.parseInt(id.substring(1)) - 1];
            if (id.equals("w1") && u.taskDone.containsKey("withdraw:w1")) throw new Refusal(ALREADY_CLAIMED, "该档位仅可提现一次");
        } else {
            try {
                cents = Math.round(Double.parseDouble(r.get("money")) * 100);
            } catch (NumberFormatException e) {
                throw new Refusal(400, "提现金额不正确");
            }
        }
        if (cents <= 0) throw new Refusal(400, "提现金额不正确");
        // The account the request names: its Alipay account, else the way pay_type picks (1 WeChat, 2 Alipay),
        // else the bound Alipay, else WeChat.
        String payType = r.get("pay_type");
        String account = !r.get("alipay_account").isEmpty() ? r.get("alipay_account")
                : "1".equals(payType) ? u.wxOpenId : "2".equals(payType) || !u.alipayAccount.isEmpty() ? u.alipayAccount : u.wxOpenId;
        if (account.isEmpty()) throw new Refusal(1082, "请先绑定提现账户");
        if (u.cents < cents) throw new Refusal(LOW_BALANCE, "余额不足");
        if (u.daily("withdraw") >= WITHDRAWALS_PER_DAY) throw new Refusal(NO_TIMES, "今日提现次数已用完");
        if ("1".equals(r.get("prepay"))) {
            // A pre-withdraw only checks; the client then sends the withdrawal itself with prepay 2.
            return m("money", String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0), "user_money", u.money());
        }
        u.cents -= cents;
        u.countDaily("withdraw");
        if (id.equals("w1")) u.taskDone.put("withdraw:w1", 1);
        WalkState.Withdrawal w = new WalkState.Withdrawal(id.isEmpty() ? "m" + u.withdrawals.size() : id, cents, account,
                WalkState.today(), "提现成功");
        u.withdrawals.add(0, w);
        return m("withdraw_tips", "提现成功", "withdraw_tips2", String.format(java.util.Locale.ROOT, "%.2f元已到账", cents / 100.0),
                "money", String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0), "user_money", u.money(), "contact_tips", 1);
    }

    static <T> List<T> page(List<T> all, int page) {
        int size = 20;
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}

// Stand-in for the app's own backend server: the nine-grid cash lottery (page and draw), the Alipay nine-grid lottery
// (page, payment order, draw), the quiz wheel (page, draw, claim) and the lucky red packet (page, draw).
package standin.server;

import static standin.server.WalkRoutes.NO_REWARD;
import static standin.server.WalkRoutes.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import com.alipay.sdk.app.PayTask;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;

/**
 * The grid has nine cells numbered 1 to 9 row by row; cell {@link #START} in the middle is the
 * start button, the eight around it are the prizes of {@link #TYPE} (1 gold, 2 cash) and
 * {@link #AMOUNT} (gold, or cash in cents). A draw uses one of the user's draws, picks a prize cell
 * and credits it.
 * The quiz wheel has the eight slots of {@link #WHEEL} (each the prize text the page shows); {@link #WHEEL_DRAWS}
 * draws a day. A draw pays its slot at once (a fast pass, coins of {@link #WHEEL_GOLD}, lives of
 * {@link #WHEEL_ENERGY}), except the speed-up and the gold pack (slots 2, 7), which the page claims once taken; an
 * energy slot's claim after its video pays the energy a second time.
 * The Alipay lottery's cells hold the cash of {@link #ZFB_CENTS}; each of its {@link #ZFB_ROUNDS} draws is paid
 * first through Alipay ({@link #ZFB_PRICE} yuan; the payment stand-in tells which orders were paid), and the cash
 * drawn is credited to be withdrawn at once.
 * The lucky red packet (card flop, draw a red packet) opens {@link #LUCKY_RED_DRAWS} packets a day, each a random
 * amount of coins from {@link #LUCKY_RED_GOLD}.
 */
final class LotteryRoutes {

    static final int START = 5;
    static final int[] TYPE = {1, 2, 1, 1, 0, 1, 1, 2, 1};
    static final int[] AMOUNT = {100, 30, 200, 50, 0, 500, 80, 50, 300};

    static final String[] WHEEL = {"快速通关卡", "时间加速包", "100金币", "能量+1", "谢谢参与", "能量+10", "500金币礼包", "能量+5"};
    static final int[] WHEEL_ENERGY = {0, 0, 0, 1, 0, 10, 0, 5};
    static final int[] WHEEL_GOLD = {0, 0, 100, 0, 0, 0, 500, 0};
    static final int SPEED_UP_SECONDS = 3600;
    static final int WHEEL_DRAWS = 5;

    static final int[] ZFB_CENTS = {30, 88, 50, 20, 0, 100, 66, 10, 18};
    static final int ZFB_ROUNDS = 3;
    static final String ZFB_PRICE = "0.01";

    static final int LUCKY_RED_DRAWS = 5;
    static final int[] LUCKY_RED_GOLD = {20, 50, 88, 100, 200};

    private LotteryRoutes() {
    }

    static void register(WalkServer s) {
        s.route("Lottery/nine", r -> page(r.user()));
        s.route("Lottery/nineDraw", r -> draw(r.user()));
        s.route("Lottery/zfbNine", r -> zfbPage(r.user()));
        s.route("Lottery/zfbPay", r -> {
            User u = r.user();
            if (u.zfbRounds >= ZFB_ROUNDS) throw new Refusal(NO_REWARD, "已参与");
            u.zfbOrder = "out_trade_no=zfb" + u.uid + "_" + System.nanoTime() + "&total_amount=" + ZFB_PRICE + "&subject=九宫格抽奖";
            return m("payInfo", u.zfbOrder);
        });
        s.route("Lottery/zfbNineDraw", r -> zfbDraw(r.user()));
        s.route("LuckyRed/page", r -> m("num", LUCKY_RED_DRAWS - r.user().daily("luckyRed"), "total", LUCKY_RED_DRAWS));
        s.route("LuckyRed/go", r -> {
            User u = r.user();
            if (u.daily("luckyRed") >= LUCKY_RED_DRAWS) throw new Refusal(NO_REWARD, "今日红包已抽完");
            u.countDaily("luckyRed");
            int gold = LUCKY_RED_GOLD[ThreadLocalRandom.current().nextInt(LUCKY_RED_GOLD.length)];
            u.addGold("幸运红包", gold);
            return m("gold", gold, "num", LUCKY_RED_DRAWS - u.daily("luckyRed"));
        });
        s.route("Lottery/answerPage", r -> m("cj_surplus_count", WHEEL_DRAWS - r.user().daily("wheel"), "cd_time", 0,
                "is_not_skip_ad", false));
        s.route("Lottery/answerDraw", r -> {
            User u = r.user();
            if (u.daily("wheel") >= WHEEL_DRAWS) throw new Refusal(NO_REWARD, "今日抽奖次数已用完");
            u.countDaily("wheel");
            int pos = 1 + ThreadLocalRandom.current().nextInt(WHEEL.length);
            u.lotteryDraws.add(pos);
            u.taskDone.remove("wheelClaim");
            if (pos == 2 || pos == 7 || WHEEL_ENERGY[pos - 1] > 0) u.taskDone.put("wheelClaim", pos);
            if (pos == 1) QuizRoutes.fastPass(u);
            if (pos == 3) u.addGold("答题抽奖", WHEEL_GOLD[pos - 1]);
            u.lives += WHEEL_ENERGY[pos - 1];
            return m("jp_pos", pos, "jp_str", WHEEL[pos - 1], "is_double", WHEEL_ENERGY[pos - 1] > 0 ? 1 : 0,
                    "energy", WHEEL_ENERGY[pos - 1]);
        });
        s.route("Lottery/answerResultGet", r -> {
            User u = r.user();
            Integer last = u.taskDone.get("wheelClaim");
            if (last == null || !WHEEL[last - 1].equals(r.get("jp_str"))) throw new Refusal(NO_REWARD, "请先抽奖");
            int energy = "1".equals(r.get("extra")) ? WHEEL_ENERGY[last - 1] : 0;
            if (WHEEL_ENERGY[last - 1] > 0 && energy == 0) throw new Refusal(NO_REWARD, "看完视频才能翻倍");
            u.taskDone.remove("wheelClaim");
            u.lives += energy;
            if (last == 2) u.speedUpUntil = System.currentTimeMillis() + SPEED_UP_SECONDS * 1000L;
            if (last == 7) u.addGold("答题抽奖", WHEEL_GOLD[last - 1]);
            return m("jp_pos", last, "jp_str", WHEEL[last - 1], "is_double", 0, "energy", energy);
        });
    }

    static String yuan(long cents) {
        return String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0);
    }

    static Object zfbPage(User u) {
        List<Object> list = new ArrayList<>();
        List<Object> czList = new ArrayList<>();
        for (int cell = 1; cell <= ZFB_CENTS.length; cell++) {
            list.add(m("title", cell == START ? "抽奖" : yuan(ZFB_CENTS[cell - 1]) + "元", "pic", ""));
            if (cell != START) czList.add("用户" + u.uid + "有机会抽中" + yuan(ZFB_CENTS[cell - 1]) + "元");
        }
        return m("list", list, "czList", czList, "pay_status", PayTask.isPaid(u.zfbOrder) ? 1 : 0,
                "zf_text", "支付" + ZFB_PRICE + "元抽奖", "btn_jb_text", "剩余" + (ZFB_ROUNDS - u.zfbRounds) + "次",
                "guize_text", "每次抽奖先用支付宝支付" + ZFB_PRICE + "元，抽中的现金提现到支付宝",
                "is_last_one", u.zfbRounds >= ZFB_ROUNDS - 1);
    }

    static Map<String, Object> zfbDraw(User u) throws Refusal {
        if (u.zfbRounds >= ZFB_ROUNDS) throw new Refusal(NO_REWARD, "已参与");
        if (!PayTask.isPaid(u.zfbOrder)) throw new Refusal(NO_REWARD, "请先支付");
        u.zfbOrder = "";
        u.zfbRounds++;
        int cell = 1 + ThreadLocalRandom.current().nextInt(ZFB_CENTS.length - 1);
        if (cell >= START) cell++;
        u.cents += ZFB_CENTS[cell - 1];
        return m("index", cell, "tixian_gui_ze", m("money", yuan(ZFB_CENTS[cell - 1]), "type", "zfb_lottery",
                "withdraw_id", "", "prepay", 0, "bind_wx", !u.wxOpenId.isEmpty(), "bind_zfb", !u.alipayAccount.isEmpty()));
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
            // Withdrawn in two steps (check, then pay) to the account bound.
            res.put("tixian_gui_ze", m("money", String.format(java.util.Locale.ROOT, "%.2f", amount / 100.0), "prepay", 1,
                    "bind_wx", !u.wxOpenId.isEmpty(), "bind_zfb", !u.alipayAccount.isEmpty()));
        }
        return res;
    }
}

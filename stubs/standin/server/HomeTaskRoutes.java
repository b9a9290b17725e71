// Stand-in for the app's own backend server: the home header slots, the task rows, the home's pages and rows, and the "me" list.
package standin.server;

import static standin.server.WalkRoutes.m;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.Reward;
import standin.server.WalkState.User;
import standin.server.WalkState.Withdrawal;

/** The header slots' places, the screen tasks, and the "me" page with its pages. */
final class HomeTaskRoutes {

    /** The "me" page's feature rows: title, link (an in-app type, or a page of this server). */
    private static final String[][] FEATURES = {{"精美壁纸", "bizhi"}, {"用户协议", "page/agreement"},
            {"隐私政策", "page/privacy"}, {"关于我们", "page/about"}, {"版本更新", "appUpgrade"}};
    /** The home's pages: help (rhzq_url), feedback (kf_url) and the H5 task row. */
    private static final String[][] PAGES = {{"如何赚钱", "page/help"}, {"意见反馈", "page/feedback"}, {"赚钱攻略", "page/guide"}};

    /** The lucky red packet (Hongbao/shouqi): claims a day and the cool-down after each, in seconds. */
    static final int SHOUQI_PER_DAY = 5;
    static final int SHOUQI_COOL_SECONDS = 300;
    /** Gold red packets (header slot "gold") a day, and the 看视频领金币 row's videos. */
    static final int GOLD_REDS_PER_DAY = 5;
    static final int VIDEOS_PER_DAY = 5;
    /** The offered rewards' dids are numbers from here (the slot's task_id is an int), apart from the eCPMs Gold/receive takes. */
    private static final int GOLD_RED_DIDS = 1000000;

    private HomeTaskRoutes() {
    }

    static void register(WalkServer s) {
        String base = s.baseUrl();
        s.route("Index/meList", r -> meList(r.user(), base, r.getInt("versionCode", Integer.MAX_VALUE), r.state));
        s.files("/page/", "text/html; charset=utf-8", name -> {
            for (String[][] pages : new String[][][]{FEATURES, PAGES}) {
                for (String[] f : pages) {
                    if (f[1].equals("page/" + name)) return ("<html><body><h3>" + f[0] + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
            return null;
        });
    }

    /**
     * The header slots with the 百元红包 slot while its 100 yuan are not reached, the gold red packet on offer, the
     * lucky red packet (手气奖励, its cool-down as times) and the TuiA tile (zfbhd), of which those still open today
     * come first; placed 1..4 in order (the header has four places) and named by their button text.
     */
    static List<Object> slots(List<Object> list, User u, String base) {
        if (u.cents < 10000) list.add(m("type", "baiyuan", "task_id", 4, "remain_num", 1, "btn_text", "百元红包"));
        int fixed = list.size();
        Reward gold = offered(u, "goldRed", "金币红包", GOLD_REDS_PER_DAY);
        if (gold != null) {
            list.add(m("type", "gold", "task_id", Integer.parseInt(gold.did), "btn_text", "金币红包",
                    "remain_num", GOLD_REDS_PER_DAY - u.daily("goldRed") + 1));
        }
        list.add(m("type", "sqjl", "task_id", 6, "remain_num", Math.max(0, SHOUQI_PER_DAY - u.daily("shouqi")),
                "times", shouqiCoolDown(u), "qpgg", "0", "btn_text", "手气奖励"));
        String ad = "?ad_id=home";
        list.add(m("type", "zfbhd", "task_id", 7, "remain_num", 1, "title", "互动活动", "url", base + "TuiA/activity" + ad,
                "icon_url", base + "wallpaper/4.png", "reportExposureUrl", base + "TuiA/report" + ad + "&event=show",
                "reportClickUrl", base + "TuiA/report" + ad + "&event=click", "btn_text", "互动活动"));
        list.subList(fixed, list.size()).sort(Comparator.comparing(slot -> (Integer) ((Map<?, ?>) slot).get("remain_num") <= 0));
        for (int i = 0; i < list.size(); i++) {
            @SuppressWarnings("unchecked") Map<String, Object> slot = (Map<String, Object>) list.get(i);
            slot.put("position", i + 1);
            slot.putIfAbsent("name", slot.get("btn_text"));
        }
        return list;
    }

    /** The reward of that key on offer (null when the day's are claimed): a new one follows each claim, each worth more. */
    static Reward offered(User u, String key, String kind, int perDay) {
        Integer id = u.taskDone.get(key);
        Reward r = id == null ? null : u.rewards.get(String.valueOf(id));
        if ((r == null || r.claimed) && u.daily(key) < perDay) {
            u.countDaily(key);
            r = new Reward(String.valueOf(GOLD_RED_DIDS + u.rewards.size()), kind, 100 + 20 * u.daily(key));
            u.rewards.put(r.did, r);
            u.taskDone.put(key, Integer.parseInt(r.did));
        }
        return r == null || r.claimed ? null : r;
    }

    /** Seconds left of the lucky red packet's cool-down, counted from the user's last claim. */
    static int shouqiCoolDown(User u) {
        Integer at = u.taskDone.get("shouqiAt");
        return at == null ? 0 : (int) Math.max(0, at + SHOUQI_COOL_SECONDS - System.currentTimeMillis() / 1000);
    }

    /** The home data's own fields: the lucky red packet's cool-down, the floating packet's icon while some are left, the pages. */
    static void homeFields(Map<String, Object> data, User u, String base) {
        data.put("sqhb_residuetime", shouqiCoolDown(u));
        data.put("pfhb_icon", u.daily("floatHb") < HomeRoutes.FLOAT_HB_PER_DAY ? base + "wallpaper/3.png" : "");
        data.put("rhzq_url", base + PAGES[0][1]);
        data.put("kf_url", base + PAGES[1][1]);
    }

    /** The banner marquee row: banners, pictured by wallpapers, that open the screen their link names. */
    static Object bannerRow(String base) {
        return m("type", 13, "data", m("list", List.of(m("url", "byxjhb", "icon", base + "wallpaper/5.png"),
                m("url", "index_guideLottery", "icon", base + "wallpaper/6.png"))));
    }

    /**
     * The day's zero-threshold red packet (header slot lmkhb): Gold/receive names no offered reward but
     * the eCPM of the packet's video, and a tenth of it (1 to 100 cents) goes to the balance.
     */
    static Object zeroThresholdPacket(User u, String ecpm) throws Refusal {
        if (!ecpm.matches("\\d+(\\.\\d+)?")) throw new Refusal(WalkRoutes.NO_REWARD, "奖励不存在");
        if (u.daily("lmkhb") > 0) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "今日零门槛红包已领取");
        u.countDaily("lmkhb");
        long cents = Math.max(1, Math.min(100, Math.round(Double.parseDouble(ecpm) / 10)));
        u.cents += cents;
        return m("gold", 0, "did", "lmkhb", "money", String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0),
                "user_money", u.money(), "user_hongbao", 0);
    }

    /** The home's picture row: tiles, pictured by wallpapers, that open the screen their link names. */
    static List<Object> pictureTiles(String base) {
        List<Object> tiles = new java.util.ArrayList<>();
        String[][] links = {{"bizhi", "1"}, {"flop", "2"}};
        for (String[] l : links) tiles.add(m("src", base + "wallpaper/" + l[1] + ".png", "url", l[0]));
        return tiles;
    }

    /**
     * The task rows with a rule, as the client reads rule ids (1 the idiom game, 2 the video tab, 3 the red rain, 4 the
     * group red envelopes), each with today's real progress on that screen.
     */
    static List<Object> ruleTasks(User u) {
        Object[][] rules = {{1, "答对3道成语题", 3}, {2, "刷视频赚金币", 10}, {3, "参与1次红包雨", 1}, {4, "拆1个群红包", 1}};
        List<Object> list = new ArrayList<>();
        for (Object[] t : rules) {
            int need = (Integer) t[2];
            int done = Math.min(need, (Integer) t[0] == 2 ? u.daily("dp") : TaskRoutes.progress(u, t));
            list.add(m("rule_id", t[0], "task_id", t[0], "title", t[1], "url", "", "rewardGold", "200",
                    "finish_num", String.valueOf(done), "need_num", need, "is_finish", done >= need ? 1 : 0,
                    "lives", u.lives, "bmCgStatus", u.signedUpQuiz ? 2 : 0,
                    "countdown", (Integer) t[0] == 3 ? (int) Math.max(0, (u.rainCoolUntil - System.currentTimeMillis()) / 1000) : 0,
                    "content", "进度 " + done + "/" + need, "btnContent", done >= need ? "领取" : "去完成"));
        }
        return list;
    }

    /**
     * The rule tasks and, after them, the 看视频领金币 row while a video's gold is on offer (its task id the reward's did,
     * claimed through Gold/receive after the video) and the rows that open the screen their url names (no rule, so a tap
     * goes there).
     */
    static List<Object> tasks(List<Object> list, User u, String base) {
        Reward video = offered(u, "video", "看视频领金币", VIDEOS_PER_DAY);
        String[][] screens = {{"看视频领金币", "rewardVideo"}, {"抽红包", "chouhongbao"}, {"百元现金红包", "byxjhb"},
                {"群红包", "qunhongbao"}, {"九宫格抽现金", "index_guideLottery"}, {"答题赚金币", "dati"}, {"翻牌赢红包", "flop"},
                {"猜成语赚金币", "qwccy"}, {"精美壁纸", "bizhi"}, {PAGES[2][0], base + PAGES[2][1]}};
        for (String[] t : screens) {
            boolean isVideo = t[1].equals("rewardVideo");
            if (isVideo && video == null) continue;
            Map<String, Object> row = m("rule_id", 0, "title", t[0], "url", t[1], "rewardGold", "0", "finish_num", "-1",
                    "need_num", 0, "content", "立即参与", "btnContent", "去看看");
            if (isVideo) row.putAll(m("task_id", video.did, "rewardGold", String.valueOf(video.gold)));
            list.add(row);
        }
        return list;
    }

    /** The "me" list; the 版本更新 row carries the update notice while the server's version is newer than the request's. */
    static Object meList(User u, String base, int version, WalkState state) {
        long withdrawn = 0;
        for (Withdrawal w : u.withdrawals) withdrawn += w.cents;
        List<Object> features = new ArrayList<>();
        for (String[] f : FEATURES) {
            Map<String, Object> row = m("text", f[0], "url", f[1].startsWith("page/") ? base + f[1] : f[1]);
            if (f[1].equals("appUpgrade") && state.appVersion > version) row.put("notice", "新版本" + state.appVersionName());
            features.add(row);
        }
        return m("list", List.of(
                m("type", 2, "data", m("gold", u.gold, "nickname", u.nickname, "userhead", "", "regTime", u.regDate,
                        "money", u.money(), "withdraw", String.format(java.util.Locale.ROOT, "%.2f", withdrawn / 100.0))),
                m("type", 6),
                m("type", 5, "data", m("list", features)),
                m("type", 7, "data", m("text", "账户 " + u.uid))));
    }
}

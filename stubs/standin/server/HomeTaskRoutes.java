// Stand-in for the app's own backend server: the home header slots, the task rows that open a screen, and the "me" list.
package standin.server;

import static standin.server.WalkRoutes.m;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;
import standin.server.WalkState.Withdrawal;

/** The header slots' places, the screen tasks, and the "me" page with its pages. */
final class HomeTaskRoutes {

    /** The "me" page's feature rows: title, link (an in-app type, or a page of this server). */
    private static final String[][] FEATURES = {{"精美壁纸", "bizhi"}, {"用户协议", "page/agreement"},
            {"隐私政策", "page/privacy"}, {"关于我们", "page/about"}, {"版本更新", "appUpgrade"}};

    private HomeTaskRoutes() {
    }

    static void register(WalkServer s) {
        String base = s.baseUrl();
        s.route("Index/meList", r -> meList(r.user(), base));
        s.files("/page/", "text/html; charset=utf-8", name -> {
            for (String[] f : FEATURES) {
                if (f[1].equals("page/" + name)) return ("<html><body><h3>" + f[0] + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            }
            return null;
        });
    }

    /** The header slots with the 百元红包 slot while its 100 yuan are not reached, placed 1..4 in order and named by their button text. */
    static List<Object> slots(List<Object> list, User u) {
        if (u.cents < 10000) list.add(m("type", "baiyuan", "task_id", 4, "remain_num", 1, "btn_text", "百元红包"));
        for (int i = 0; i < list.size(); i++) {
            @SuppressWarnings("unchecked") Map<String, Object> slot = (Map<String, Object>) list.get(i);
            slot.put("position", i + 1);
            slot.putIfAbsent("name", slot.get("btn_text"));
        }
        return list;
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

    /** The daily tasks and, after them, the rows that open the screen their url names (no rule, so a tap goes there). */
    static List<Object> tasks(List<Object> list) {
        String[][] screens = {{"翻牌赢红包", "flop"}, {"猜成语赚金币", "qwccy"}, {"精美壁纸", "bizhi"}};
        for (String[] t : screens) {
            list.add(m("rule_id", 0, "title", t[0], "url", t[1], "rewardGold", "0", "finish_num", "-1", "need_num", 0,
                    "content", "立即参与", "btnContent", "去看看"));
        }
        return list;
    }

    static Object meList(User u, String base) {
        long withdrawn = 0;
        for (Withdrawal w : u.withdrawals) withdrawn += w.cents;
        List<Object> features = new java.util.ArrayList<>();
        for (String[] f : FEATURES) {
            features.add(m("text", f[0], "url", f[1].startsWith("page/") ? base + f[1] : f[1]));
        }
        return m("list", List.of(
                m("type", 2, "data", m("gold", u.gold, "nickname", u.nickname, "userhead", "", "regTime", u.regDate,
                        "money", u.money(), "withdraw", String.format(java.util.Locale.ROOT, "%.2f", withdrawn / 100.0))),
                m("type", 6),
                m("type", 5, "data", m("list", features)),
                m("type", 7, "data", m("text", "账户 " + u.uid))));
    }
}

// Stand-in for the app's own backend server: the cash red packet (百元现金红包) paths (first entry, page, video sign-in).
package standin.server;

import static standin.server.WalkRoutes.m;

import java.util.Locale;
import java.util.Map;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;

/** A day's video sign-in puts money into the user's balance toward the hundred yuan; one sign-in a day. */
final class CashRedRoutes {

    static final long TARGET_CENTS = 10000;
    static final long SIGN_CENTS = 50;

    private CashRedRoutes() {
    }

    static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    static Map<String, Object> page(User u) {
        return m("money", u.money(), "target", yuan(TARGET_CENTS), "cha", yuan(Math.max(0, TARGET_CENTS - u.cents)),
                "sign_days", u.taskDone.getOrDefault("cashRedDays", 0), "is_sign", u.daily("cashRedSign") > 0 ? 1 : 0,
                "sign_money", yuan(SIGN_CENTS));
    }

    static void register(WalkServer s) {
        s.route("CashRed/first", r -> {
            User u = r.user();
            boolean entered = u.taskDone.put("cashRedEntered", 1) != null;
            return m("is_first", entered ? 0 : 1, "target", yuan(TARGET_CENTS), "sign_money", yuan(SIGN_CENTS));
        });
        s.route("CashRed/page", r -> page(r.user()));
        s.route("CashRed/videoSign", r -> {
            User u = r.user();
            if (u.daily("cashRedSign") > 0) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "今日已签到");
            u.countDaily("cashRedSign");
            u.taskDone.put("baiyuan", 1);
            u.taskDone.merge("cashRedDays", 1, Integer::sum);
            u.cents += SIGN_CENTS;
            Map<String, Object> page = page(u);
            page.put("sign_type", r.get("sign_type"));
            page.put("add_money", yuan(SIGN_CENTS));
            return page;
        });
    }
}

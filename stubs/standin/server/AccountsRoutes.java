// Stand-in for the app's own backend server: the paths of the account and withdraw pages not in WalkRoutes.
package standin.server;

import static standin.server.WalkRoutes.m;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;

/** The withdraw page's user info, phone codes, WeChat OAuth and the one-time RTA target withdrawal. */
final class AccountsRoutes {

    /** What the RTA target withdrawal pays, once, to a bound Alipay account. */
    static final long TARGET_CENTS = 100;

    private AccountsRoutes() {
    }

    static void register(WalkServer s) {
        s.route("Index/simple", r -> WalkRoutes.withdrawInfo(r.user()));
        s.route("Users/hqsjjetxjh", AccountsRoutes::sendCode);
        // WeChat OAuth (api.weixin.qq.com, reached through the base URL): the code the WeChat app
        // handed back names the account.
        s.route("sns/oauth2/access_token", r -> new WalkServer.Raw(r.get("code").isEmpty()
                ? m("errcode", 40029, "errmsg", "invalid code")
                : m("access_token", "at-" + r.get("code"), "expires_in", 7200, "openid", "wx-" + r.get("code"))));
        s.route("sns/userinfo", r -> {
            String account = r.get("openid").startsWith("wx-") ? r.get("openid").substring(3) : "";
            if (account.isEmpty() || !r.get("access_token").equals("at-" + account)) {
                return new WalkServer.Raw(m("errcode", 40001, "errmsg", "invalid credential"));
            }
            return new WalkServer.Raw(m("openid", r.get("openid"), "nickname", "微信" + account, "sex", 1,
                    "province", "", "city", "", "headimgurl", "", "unionid", "u-" + account));
        });
        s.route("Rta/withdraw", AccountsRoutes::targetWithdraw);
        s.route("Withdraw/targetTx", AccountsRoutes::targetWithdraw);
    }

    /** Sends a code to the phone; the phone binds once that code comes back (Users/bindPhone). */
    static Object sendCode(WalkServer.Req r) throws Refusal {
        User u = r.user();
        if (!r.get("phone").matches("1\\d{10}")) throw new Refusal(400, "手机号格式不正确");
        u.pendingPhone = r.get("phone");
        u.pendingCode = String.valueOf(java.util.concurrent.ThreadLocalRandom.current().nextInt(100000, 1000000));
        return m("code_sent", 1);
    }

    /** The home small-change withdrawal: the balance, bound accounts and the checks the server asks for. */
    static Object moneyInfo(User u) {
        return m("money", u.cents / 100.0, "tips", "提现金额" + u.money() + "元", "bind_ali", !u.alipayAccount.isEmpty(),
                "bind_wx", !u.wxOpenId.isEmpty(), "is_verify_captcha", !u.captchaPassed, "is_verify_phone", u.phone.isEmpty(),
                "captcha_id", "standin-captcha", "verify_mode", "MODE_CAPTCHA");
    }

    static Object targetWithdraw(WalkServer.Req r) throws Refusal {
        User u = r.user();
        if (u.taskDone.containsKey("rta")) throw new Refusal(WalkRoutes.ALREADY_CLAIMED, "已提现");
        if (u.alipayAccount.isEmpty()) throw new Refusal(1082, "请先绑定支付宝");
        u.taskDone.put("rta", 1);
        String money = String.format(java.util.Locale.ROOT, "%.2f", TARGET_CENTS / 100.0);
        u.withdrawals.add(0, new WalkState.Withdrawal("rta", TARGET_CENTS, u.alipayAccount, WalkState.today(), "提现成功"));
        return m("money", money);
    }
}

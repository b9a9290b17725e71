// Stand-in for the app's own backend server: the state it keeps per user.
package standin.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users with their coins, money, bound accounts, sign-in days, task progress, offered and claimed
 * rewards, lottery draws, withdrawals and quiz progress, plus the server switches sent in the app
 * config. Guarded by the server (one request at a time).
 */
public final class WalkState {

    /** Coins that make one yuan. */
    public static final int GOLD_PER_YUAN = 10000;

    /** A reward the server offered; claimed once. */
    public static final class Reward {
        public final String did;
        public final String kind;
        public final int gold;
        public boolean claimed;
        public boolean doubled;

        Reward(String did, String kind, int gold) {
            this.did = did;
            this.kind = kind;
            this.gold = gold;
        }
    }

    /** One withdrawal. */
    public static final class Withdrawal {
        public final String id;
        public final long cents;
        public final String account;
        public final String date;
        public final String status;

        Withdrawal(String id, long cents, String account, String date, String status) {
            this.id = id;
            this.cents = cents;
            this.account = account;
            this.date = date;
            this.status = status;
        }
    }

    /** One coin movement, for the income record list. */
    public static final class GoldRecord {
        public final String title;
        public final int gold;
        public final String date;

        GoldRecord(String title, int gold, String date) {
            this.title = title;
            this.gold = gold;
            this.date = date;
        }
    }

    public static final class User {
        public final String uid;
        public boolean isNew = true;
        public int gold;
        public long cents;
        public String nickname;
        public String wxOpenId = "";
        public String alipayAccount = "";
        public String alipayName = "";
        public String phone = "";
        public String pendingCode = "";
        public final Set<String> signedDates = new HashSet<>();
        public final Map<String, Integer> taskDone = new HashMap<>();
        public final Map<String, Integer> dailyCount = new HashMap<>();
        public String dailyDate = "";
        public final Map<String, Reward> rewards = new LinkedHashMap<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<GoldRecord> goldRecords = new ArrayList<>();
        public int lotteryTimes = 3;
        public final List<Integer> lotteryDraws = new ArrayList<>();
        public int lives = 5;
        public boolean signedUpQuiz;
        public boolean captchaPassed;
        public boolean newUserRedTaken;
        public boolean destroyed;
        /** Reported ad events, counted by "ad kind:event type". */
        public final Map<String, Integer> adEvents = new HashMap<>();
        /** The phone the last code was sent to; bound once that code comes back. */
        public String pendingPhone = "";
        /** Quiz: right answers in all, in the running challenge; sign-ups; the last challenge ended, passed. */
        public int cgTotal;
        public int cgPasses;
        public int cgCount;
        public boolean cgEnded;
        public boolean cgPassed;
        /** When the running challenge began, or the last one was passed. */
        public long cgAt;
        /** When the last life came back; the next idiom and answer-king question; red packets opened. */
        public long lifeAt;
        /** Until when lives come back twice as fast (the quiz wheel's speed-up pack). */
        public long speedUpUntil;
        public int questionNo;
        public int redsOpened;
        public int kingNo;
        public int kingRight;
        public int kingOpened;
        public final Set<String> quizSignedDates = new HashSet<>();
        /** Start of the charging interval running now (0 while not charging); charge gold earned, not collected. */
        public long chargeSince;
        public int chargePending;
        /** Red rain: coins caught toward the hundred, the round's state (0 none, 1 playing, 2 used up), cool-down end and balance expiry (ms). */
        public int rainGold;
        public int rainRound;
        public long rainCoolUntil;
        public long rainExpireAt;
        /** Group chat: envelopes posted to the user so far. */
        public int groupEnvelopes;
        /** Alipay lottery: the order string of the draw's payment not yet drawn on; rounds drawn. */
        public String zfbOrder = "";
        public int zfbRounds;
        /** The day the user was made (the "me" page's sign-up date). */
        public final String regDate = today();

        User(String uid) {
            this.uid = uid;
            this.nickname = "用户" + uid;
        }

        public String money() {
            return String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0);
        }

        /** Adds coins (and the money they are worth) and records it. */
        public void addGold(String title, int amount) {
            gold += amount;
            cents += Math.round(amount * 100.0 / GOLD_PER_YUAN);
            goldRecords.add(0, new GoldRecord(title, amount, today()));
        }

        /** Count of one daily action today, reset each day. */
        public int daily(String key) {
            resetDay();
            Integer n = dailyCount.get(key);
            return n == null ? 0 : n;
        }

        public void countDaily(String key) {
            resetDay();
            dailyCount.put(key, daily(key) + 1);
        }

        private void resetDay() {
            if (!today().equals(dailyDate)) {
                dailyDate = today();
                dailyCount.clear();
            }
        }

        /** Consecutive sign-in days ending today or yesterday. */
        public int signStreak() {
            LocalDate d = LocalDate.now();
            if (!signedDates.contains(d.toString())) d = d.minusDays(1);
            int n = 0;
            while (signedDates.contains(d.toString())) {
                n++;
                d = d.minusDays(1);
            }
            return n;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private int nextUid = 100001;
    private int nextId = 1;
    /** Switches sent with the app config (adSwitch, toolSwitch, adHeGui, …). */
    public final Map<String, Integer> switches = new LinkedHashMap<>();
    /** Per ad slot: show the ad every n-th time (0 never), sent as the config's ad_switch_list. */
    public final Map<String, Integer> adSwitchList = new LinkedHashMap<>();
    /** Ad placement switches sent as the config's ad_cddn_list (not sent while empty). */
    public final Map<String, Integer> adCddnList = new LinkedHashMap<>();
    /** Sent with the config and ad answers; a client on test ads reports no ad events. */
    public boolean useTestAd;
    /** Whether the Alipay RTA campaign (a stand-in for Alipay's device targeting) targets the device that asks. */
    public boolean rtaTarget = true;
    public boolean kpRepeatSwitch;
    /** TuiA ad events ("show", "click", "open") counted by "event:ad id". */
    public final Map<String, Integer> tuiaEvents = new HashMap<>();

    WalkState() {
        switches.put("adSwitch", 1);
        switches.put("toolSwitch", Integer.getInteger("standin.toolSwitch", 0));
        switches.put("adHeGui", 0);
        switches.put("taSdkSwitch", 1);
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public User find(String uid) {
        User u = uid == null ? null : users.get(uid);
        return u == null || u.destroyed ? null : u;
    }

    public User create() {
        User u = new User(String.valueOf(nextUid++));
        users.put(u.uid, u);
        return u;
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** Offers a reward the user may claim once. */
    public Reward offer(User u, String kind, int gold) {
        Reward r = new Reward(newId("d"), kind, gold);
        u.rewards.put(r.did, r);
        return r;
    }

    public Map<String, User> users() {
        return users;
    }

    /** The newest app release the server holds (answers /Index/appUpdate; the server serves its package under /apk/). */
    public int appVersion = Integer.getInteger("standin.appVersion", 1);
    /** Seconds a result dialog counts down before it leads on by itself (the config's auto_jump_time). */
    public int autoJumpTime = 5;

    /** The name of release {@code appVersion}: version code 1 is the manifest's 1.0. */
    public String appVersionName() {
        return appVersion + ".0";
    }
    /** Wallpapers the server holds (ChongdianTool/jxcdbz pages them). */
    public int wallpaperCount = 45;
}

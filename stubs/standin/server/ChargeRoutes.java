// Stand-in for the app's own backend server: the charging reward and the wallpapers of the tools pages.
package standin.server;

import static standin.server.WalkRoutes.m;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.server.WalkState.User;

/**
 * Charging earns {@link #EVERY_GOLD} gold per {@link #EVERY_SECONDS} seconds of charging, up to
 * {@link #DAY_CAP} a day; the earned gold waits until the user collects it. The wallpapers are
 * pictures the server draws itself, a page of {@link #PAGE} at a time.
 */
final class ChargeRoutes {

    static final int EVERY_GOLD = 50;
    static final int EVERY_SECONDS = 60;
    static final int DAY_CAP = 500;
    static final int PAGE = 20;

    private ChargeRoutes() {
    }

    static void register(WalkServer s) {
        // action_type 1: the charging state "1" (charging) or "2" (pid) and what it has earned;
        // action_type 2: collects the earned gold (pid is the charging state again). With nothing
        // earned a collect answers the state (action_type 1), which the client reads as no reward
        // and puts in its charging count in place of the count it ran ahead.
        s.route("Charge/reward", r -> {
            User u = r.user();
            track(u, r.get("pid"), System.currentTimeMillis());
            boolean collect = "2".equals(r.get("action_type")) && u.chargePending > 0;
            int paid = 0;
            if (collect) {
                paid = u.chargePending;
                u.chargePending = 0;
                u.addGold("充电奖励", paid);
            }
            return m("action_type", collect ? 2 : 1, "reward_gold", collect ? paid : u.chargePending,
                    "every_reward_gold", EVERY_GOLD, "every_reward_time", EVERY_SECONDS,
                    "remain_reward_gold", remain(u) + u.chargePending, "can_reward_gold", u.chargePending,
                    "is_reward_all", remain(u) <= 0 && u.chargePending == 0 ? 1 : 0,
                    "user_gold", String.valueOf(u.gold), "user_money", u.money());
        });

        s.route("ChongdianTool/jxcdbz", r -> {
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE + 1; i <= Math.min(r.state.wallpaperCount, page * PAGE); i++) {
                list.add(m("id", String.valueOf(i), "img", s.baseUrl() + "wallpaper/" + i + ".png"));
            }
            return m("list", list, "reportUrl", s.baseUrl() + "h5/report.html#/");
        });
        s.files("/wallpaper/", "image/png", name -> {
            try {
                int id = Integer.parseInt(name.replace(".png", ""));
                return id >= 1 && id <= s.state().wallpaperCount ? picture(id) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        });
    }

    /** Gold the user may still earn by charging today. */
    private static int remain(User u) {
        return Math.max(0, DAY_CAP - u.daily("chargeGold"));
    }

    /** Grants the whole intervals charged since the last grant, then follows the charging state. */
    private static void track(User u, String pid, long now) {
        long interval = EVERY_SECONDS * 1000L;
        if (u.chargeSince > 0 && now - u.chargeSince >= interval) {
            long intervals = (now - u.chargeSince) / interval;
            int grant = (int) Math.min(intervals * EVERY_GOLD, remain(u));
            u.dailyCount.merge("chargeGold", grant, Integer::sum);
            u.chargePending += grant;
            u.chargeSince += intervals * interval;
        }
        if (!"1".equals(pid)) {
            u.chargeSince = 0;
        } else if (u.chargeSince == 0) {
            u.chargeSince = now;
        }
    }

    /** A small portrait picture in a colour of its own. */
    private static byte[] picture(int id) {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id * 0.13f) % 1f, 0.6f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

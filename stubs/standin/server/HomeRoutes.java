// Stand-in for the app's own backend server: the home page's paths that WalkRoutes does not answer.
package standin.server;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.Reward;
import standin.server.WalkState.User;

/** The home page's floating red packet. */
final class HomeRoutes {

    /** Floating red packets a user may open a day. */
    static final int FLOAT_HB_PER_DAY = 3;

    private HomeRoutes() {
    }

    static void register(WalkServer s) {
        // Opens one floating red packet: its gold goes straight to the user.
        s.route("Gold/floatHb", r -> {
            User u = r.user();
            if (u.daily("floatHb") >= FLOAT_HB_PER_DAY) throw new Refusal(WalkRoutes.NO_REWARD, "今日红包已领完");
            u.countDaily("floatHb");
            Reward rw = r.state.offer(u, "飘浮红包", 50 * u.daily("floatHb"));
            return WalkRoutes.claim(u, rw.did);
        });
    }
}

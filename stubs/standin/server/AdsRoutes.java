// Stand-in for the app's own backend server: the ad paths (ad event reports).
package standin.server;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;

import static standin.server.WalkRoutes.m;

/** Ad events the app reports; the answer carries the ad switches the client keeps. */
final class AdsRoutes {

    private AdsRoutes() {
    }

    static void register(WalkServer s) {
        // AdReportModel: one event (event_type 1 shown, 2 clicked, 3 rewarded) of one ad kind.
        s.route("Ad/report", r -> {
            User u = r.user();
            String event = r.get("event_type");
            if (event.isEmpty()) throw new Refusal(400, "缺少事件类型");
            u.adEvents.merge(r.get("small_type") + ":" + event, 1, Integer::sum);
            return m("ad_switch_list", r.state.adSwitchList, "kpRepeatSwitch", r.state.kpRepeatSwitch,
                    "useTestAd", r.state.useTestAd);
        });
    }
}

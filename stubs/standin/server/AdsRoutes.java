// Stand-in for the app's own backend server: the ad paths (ad event reports).
package standin.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.server.WalkServer.Refusal;
import standin.server.WalkState.User;

import static standin.server.WalkRoutes.m;

/**
 * Ad events the app reports (the answer carries the ad switches the client keeps), and the TuiA
 * interactive ads the app fetches through its server, with the activity page and the exposure and
 * click reports of TuiA's own servers (which cannot be had) counted here.
 */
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
        // TaAdModel.requestAd: the ad of a slot; TuiAAdView opens activityUrl and calls the report urls
        // (with device_id and userId added).
        s.route("TuiA/ad", r -> {
            String id = r.get("ad_id");
            if (id.isEmpty()) throw new Refusal(400, "缺少广告位");
            String q = "?ad_id=" + URLEncoder.encode(id, StandardCharsets.UTF_8);
            return m("data", m("activityUrl", s.baseUrl() + "TuiA/activity" + q, "extTitle", "互动活动",
                    "packageName", "", "imageUrl", "", "reportExposureUrl", s.baseUrl() + "TuiA/report" + q + "&event=show",
                    "reportClickUrl", s.baseUrl() + "TuiA/report" + q + "&event=click"));
        });
        s.route("TuiA/activity", r -> {
            r.state.tuiaEvents.merge("open:" + r.get("ad_id"), 1, Integer::sum);
            return m("ad_id", r.get("ad_id"));
        });
        s.route("TuiA/report", r -> {
            String event = r.get("event");
            if (event.isEmpty()) throw new Refusal(400, "缺少事件");
            return m("count", r.state.tuiaEvents.merge(event + ":" + r.get("ad_id"), 1, Integer::sum));
        });
    }
}

// Stand-in for the app's own backend server: the paths of the tools mode ("me" page, app update).
package standin.server;

import static standin.server.WalkRoutes.m;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The tool pages' handlers; each computes its answer from the state and the request. */
final class ToolRoutes {

    /** Id of the about entry whose link holds the destroy-account terms. */
    static final int LOG_OUT_TERMS = 9;

    private ToolRoutes() {
    }

    static void register(WalkServer s) {
        s.route("ChongdianTool/xkcdMy", r -> {
            r.user();
            String h5 = s.baseUrl() + "h5/";
            List<Object> about = new ArrayList<>();
            about.add(m("id", 1, "text", "用户协议", "url", h5 + "agreement.html"));
            about.add(m("id", 2, "text", "隐私政策", "url", h5 + "privacy.html"));
            about.add(m("id", 3, "text", "关于我们", "url", ""));
            about.add(m("id", 4, "text", "版本更新", "url", ""));
            about.add(m("id", LOG_OUT_TERMS, "text", "注销账户", "url", h5 + "logout.html"));
            return m("userImg", "", "aboutList", about);
        });
        s.route("/Index/appUpdate", r -> {
            WalkState st = r.state;
            // A release newer than the asking app's comes with its package's link and MD5.
            boolean newer = st.appVersion > r.getInt("versionCode", 0);
            return m("version", st.appVersion, "versionname", st.appVersionName(),
                    "link", newer ? s.baseUrl() + "apk/" + apkName(st.appVersion) : "",
                    "apkMd5", newer ? WalkCrypto.md5(apkText(st)) : "", "is_force", 0);
        });
        s.files("/apk/", "application/vnd.android.package-archive",
                name -> name.equals(apkName(s.state().appVersion)) ? apkText(s.state()).getBytes(StandardCharsets.UTF_8) : null);
    }

    static String apkName(int version) {
        return "walk-" + version + ".apk";
    }

    /** The release's package: a stand-in, text that names the release (no installable app is built here). */
    static String apkText(WalkState st) {
        return "stand-in package of release " + st.appVersionName();
    }
}

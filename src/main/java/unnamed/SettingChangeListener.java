package unnamed;

import java.util.Map;

/** What the host adds to the settings request: its partner name, extra params, and whether red packets are on. */
public interface SettingChangeListener {
    String getPartner();

    Map<String, String> getExtraParams();

    boolean isRedPacketEnabled();
}

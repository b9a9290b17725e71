package unnamed;

import org.json.JSONObject;

import java.util.List;

/** Settings of the event reporter: batch size, intervals, retries and where reports go. */
public interface ReportConfig {
    int reportCount();

    int reportInterval();

    boolean getRemoveSwitch();

    int reportFailRepeatCount();

    int reportFailRepeatBaseTime();

    List<String> reportUrl(String eventType);

    JSONObject reportJsonHeaderInfo();
}

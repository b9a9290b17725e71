package unnamed;

import com.apm.applog.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The sender's events: packs of newly received events, and packs kept after a failed send. */
public class EventStore {
    private final ArrayList<EventRecord> stored = new ArrayList<>();

    /** Packs the events received since the last round under the header; none when there are none. */
    public ArrayList<EventRecord> parse(JSONObject header) {
        ArrayList<EventRecord> records = new ArrayList<>();
        List<Object> events = AppLog.takeReceived();
        if (events.isEmpty()) {
            return records;
        }
        JSONArray array = new JSONArray();
        for (Object event : events) {
            array.put(event instanceof JSONObject ? event : String.valueOf(event));
        }
        EventRecord record = new EventRecord();
        try {
            record.payload = new JSONObject().put("header", header).put("event_v3", array).toString().getBytes();
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        record.launchPack = header;
        records.add(record);
        return records;
    }

    public ArrayList<EventRecord> loadStored() {
        return new ArrayList<>(stored);
    }

    /** Sent packs leave the store; new packs not sent are kept for a later round. */
    public void commit(List<EventRecord> sent, List<EventRecord> failed, List<EventRecord> fresh) {
        stored.removeAll(sent);
        for (EventRecord record : fresh) {
            if (!sent.contains(record) && !stored.contains(record)) {
                stored.add(record);
            }
        }
    }
}

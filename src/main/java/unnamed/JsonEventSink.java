/*
 * Contract: initialize with a mode flag and context, check whether enabled, then receive events.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;

/**
 * 接收以 Json 数组格式传递的事件数据
 */
public interface JsonEventSink {
    void init(boolean fast, Context context);

    boolean isEnabled();

    void onEvent(String data_type, JSONArray views);
}

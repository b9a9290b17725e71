package com.garrilix.common.network;

/**
 * The charging-reward request: action "1" earns the reward of the current charge, action "2"
 * collects what the charges earned ({@code kj_id} names that collection).
 */
public class QdRequest {

    /** Answer of the charging-reward request; the payload arrives untyped. */
    public interface Callback extends NetworkClient.ResponseCallback<Object> {
    }

    private final NetworkClient client = new NetworkClient();

    public void request(String uid, String pid, String actionType, String kjId, Callback callback) {
        client.post("Charge/reward", callback, "uid", uid, "pid", pid, "action_type", actionType, "kj_id", kjId);
    }

    public void cancel() {
        client.cancelAll();
    }
}

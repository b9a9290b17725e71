package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrilix.common.network.NetworkClient;
import com.zzxy.httplibrary.RetrofitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import unnamed.AppConfigLoader;
import unnamed.KvStore;
import unnamed.ConfigLoadCallback;

/** The config job against the stand-in server through the real client, and a refused call. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    /** The server the client of this sandbox was pointed at ({@code walk.api.base}) before the app started. */
    private final WalkServer server = StandInServers.walk();

    @After
    public void tearDown() {
        server.state().switches.put("toolSwitch", 0);
    }

    /** Idles the main looper, where the client answers, until {@code done} holds (at most 5 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.awaitDue(done, 100);
    }

    @Test
    public void configJobStoresUidAndSwitches() throws Exception {
        assertEquals(server.baseUrl(), RetrofitClient.getInstance().getBaseUrl());
        // Let the Application's own config request of the start finish first.
        await(() -> RetrofitClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        KvStore.INSTANCE.clearAll();
        server.state().switches.put("toolSwitch", 1);

        AtomicReference<String> answer = new AtomicReference<>();
        new AppConfigLoader(new ConfigLoadCallback() {
            @Override
            public void onSuccess(int code, String message) {
                answer.set("ok " + code);
            }

            @Override
            public void onFail(int code, String msg) {
                answer.set("failed " + code + " " + msg);
            }
        }).requestConfig();
        await(() -> answer.get() != null);

        assertEquals("ok 200", answer.get());
        String uid = KvStore.getString("KEY_UID", "");
        assertNotNull(server.state().find(uid));
        assertEquals(uid, KvStore.getString("KEY_LAST_UID", ""));
        assertEquals(1, KvStore.getInt("KEY_TO_MAIN_ACTIVITY", 0));
        assertFalse(KvStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", true));
    }

    @Test
    public void refusedCallReachesOnFailed() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        new NetworkClient().fetchUserInfo("no-such-user", new NetworkClient.ResponseCallback<Object>() {
            @Override
            public void onFailed(boolean serverError, int errCode, String errMsg) {
                answer.set(serverError + " " + errCode);
            }

            @Override
            public void onSuccess(Object result, int code, String msg) {
                answer.set("success");
            }
        });
        await(() -> answer.get() != null);

        assertEquals("true 11001", answer.get());
    }
}

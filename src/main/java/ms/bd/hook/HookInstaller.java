package ms.bd.hook;

import android.content.Context;

import com.bytedance.mobsec.matrix.net.DefaultHttpClient;
import com.bytedance.mobsec.matrix.net.HttpClient;
import com.bytedance.mobsec.matrix.net.TTNetHttpClient;

import java.io.Closeable;
import java.io.File;

public final class HookInstaller {
    /**
     * Walks assetPath recursively and builds a matching path under toPath for each listed entry.
     * Any exception is caught and turns into false.
     */
    static boolean copyAssets(Context context, String assetPath, String toPath) {
        try {
            String[] files = context.getAssets().list(assetPath);
            if (files.length <= 0) {
                // An empty listing ends in a NullPointerException that is caught below
                try {
                    throw null;
                } finally {
                    StreamUtils.closeQuietly((Closeable) null);
                    StreamUtils.closeQuietly((Closeable) null);
                }
            }
            new File(toPath).mkdirs();
            for (String file : files) {
                copyAssets(context, assetPath + ((String) StringDecoder.decode(16777217, 0, 0L, "a3d8d2", new byte[]{63})) + file, toPath + ((String) StringDecoder.decode(16777217, 0, 0L, "54c694", new byte[]{107})) + file);
            }
            return true;
        } catch (Exception e) {
            StringDecoder.decode(16777217, 0, 0L, "ed50a9", new byte[]{119, 103, 64});
            return false;
        }
    }

    /**
     * The keys fall into three groups: 65537 is 0x10001, 131073 is 0x20001 and 196609 is 0x30001.
     */
    public static void registerHooks() {
        HookRegistry.register(65537, new RuntimeHook());
        HookRegistry.register(65538, new FileHook());
        HookRegistry.register(65539, new ThreadHook());
        HookRegistry.register(65540, new SocketHook());
        HookRegistry.register(65541, new DnsHook());
        HookRegistry.register(65542, new ProcessHook());
        HookRegistry.register(65543, new ContextHook());
        // One client is chosen once and shared by all three HTTP keys, so that single instance
        // serves each of them.
        HttpClient httpClient;
        if (PlatformCheck.useTtNetClient()) {
            httpClient = new TTNetHttpClient();
        } else {
            httpClient = new DefaultHttpClient();
        }
        HookRegistry.register(196609, httpClient);
        HookRegistry.register(196610, httpClient);
        HookRegistry.register(196611, httpClient);
        // The strategy is set on HookStrategy before it is registered, so keys 131073 and 131074
        // map to that same object.
        HookStrategy strategy = PlatformCheck.useNativeHook() ? new NativeHook() : new JavaHook();
        HookStrategy.setStrategy(strategy);
        HookRegistry.register(131073, strategy);
        HookRegistry.register(131074, strategy);
    }
}

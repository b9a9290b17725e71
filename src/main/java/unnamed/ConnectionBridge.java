package unnamed;

import com.bytedance.sdk.dp.proguard.bu.u1765;
import com.bytedance.sdk.dp.proguard.bu.u1c10;
import com.bytedance.sdk.dp.proguard.bu.u1eb6;
import com.bytedance.sdk.dp.proguard.bu.uca6;
import com.bytedance.sdk.dp.proguard.bx.u123c;
import com.bytedance.sdk.dp.proguard.bx.u13ef;
import com.bytedance.sdk.dp.proguard.bx.u1d1f;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * Implementations are reached through the static instance field, which holds null until some code
 * assigns it.
 */
public abstract class ConnectionBridge {
    /**
     * Callers depend on this being set before any bridge method is used.
     */
    public static ConnectionBridge instance;

    public abstract boolean isReusable(u1765 okHttpClient, u1d1f realConnection);

    public abstract void bindStream(u1765 okHttpClient, u1d1f realConnection);

    public abstract int getCodeValue(com.bytedance.sdk.dp.proguard.bu.u1d1f.uca6 responseValue);

    public abstract boolean isSameAddress(uca6 address, uca6 other);

    public abstract void addLenient(com.bytedance.sdk.dp.proguard.bu.u2147.uca6 builder, String string);

    public abstract Socket openSocket(u1765 okHttpClient, uca6 address, u123c call);

    public abstract void addHeader(com.bytedance.sdk.dp.proguard.bu.u2147.uca6 builder, String headerName,
            String headerValue);

    /**
     * The fallback flag is handed to the implementation together with the spec and the socket to
     * configure.
     */
    public abstract void configureTls(u1eb6 connectionSpec, SSLSocket sslSocket, boolean fallback);

    public abstract u13ef getConnectionPool(u1765 okHttpClient);

    public abstract u1d1f getConnection(u1765 okHttpClient, uca6 address, u123c call, u1c10 route);

}

/*
 * Declares an abstract bridge into OkHttp connection internals. It covers pool reuse and stream
 * binding, address comparison, header building, TLS setup, route database access and connection
 * lookup. Code reaches the single implementation through the public static instance field. That
 * field stays null until some code assigns it.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.bx.u123c;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;

public abstract class ConnectionBridge {
    /**
     * Shared and mutable holder of the implementation; calls made through it before assignment
     * throw NullPointerException.
     */
    public static ConnectionBridge instance;

    public abstract boolean isReusable(ConnectionPool connectionPool, RealConnection realConnection);

    public abstract void bindStream(ConnectionPool connectionPool, RealConnection realConnection);

    public abstract int getCodeValue(Response.Builder responseValue);

    public abstract boolean isSameAddress(Address address, Address other);

    public abstract void addLenient(Headers.Builder builder, String string);

    public abstract Socket openSocket(ConnectionPool connectionPool, Address address, u123c call);

    public abstract void addHeader(Headers.Builder builder, String headerName,
            String headerValue);

    public abstract void configureTls(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean fallback);

    public abstract RouteDatabase getRouteDatabase(ConnectionPool connectionPool);

    public abstract RealConnection getConnection(ConnectionPool connectionPool, Address address, u123c call, Route route);

}

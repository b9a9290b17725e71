/*
 * Provides one shared HostnameVerifier whose check returns true for every hostname and session, so
 * no hostname is ever rejected.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class AcceptAllHostnameVerifier implements HostnameVerifier {
    public static final AcceptAllHostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return true;
    }

    private AcceptAllHostnameVerifier() {
        // private constructor
    }

}

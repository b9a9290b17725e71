/*
 * Declares a one-method hook that takes an X509 certificate and returns one.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateProcessor {
    X509Certificate process(X509Certificate certificate);
}

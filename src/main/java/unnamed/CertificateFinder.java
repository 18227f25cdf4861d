/*
 * Declares a single lookup that takes an X.509 certificate and returns another X509Certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
    X509Certificate findByIssuerAndSignature(X509Certificate certificate);
}

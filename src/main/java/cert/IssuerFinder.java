package cert;

import java.security.cert.X509Certificate;

/**
 * Finds a CA certificate that can be used to verify a given certificate.
 */
public interface IssuerFinder {

    /**
     * Find a issuer certificate of given certificate
     *
     * @param cert    the certificate which may be issued by trusted CA certificates.
     * @return Issuer certificate of cert when found. Otherwise __null__.
     */
    @ch.e_2
    public X509Certificate findIssuer(@ch.d_2 X509Certificate cert);
}

package cert;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
    @Nullable
    public X509Certificate findIssuer(@NotNull X509Certificate cert);
}

package cert;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The implementation of [IssuerFinder] to find issuer certificate from given certificate contents.
 *
 * The class initialized with the list of CA certificates and provides
 * [findIssuer] function.
 */
public final class TrustedIssuers implements IssuerFinder {

    /**
     * Keyed by CA subject name. Several certificates can share one subject, so each key holds an
     * insertion-ordered set, and identical certificates are kept once.
     */
    public final Map<X500Principal, Set<X509Certificate>> issuerCerts;


    public TrustedIssuers(@NotNull X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map<X500Principal, Set<X509Certificate>> certsByIssuer = new LinkedHashMap<>();

        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set<X509Certificate> certs = certsByIssuer.get(subjectX500Principal);
            if (certs == null) {
                certs = new LinkedHashSet<>();
                certsByIssuer.put(subjectX500Principal, certs);
            }

            certs.add(caCert);
        }
        this.issuerCerts = certsByIssuer;
    }

    /**
     * Find an issuer certificate of given certificate whose public key verifies it.
     *
     * @param cert    the certificate which may be issued by trusted CA certificates.
     * @return Issuer certificate of cert when found. Otherwise __null__.
     */
    @Nullable
    @Override
    public X509Certificate findIssuer(@NotNull X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // Candidates are the CAs whose subject equals cert's issuer name. With no caCerts the map
        // is empty and every lookup returns null.
        Set<X509Certificate> certs = this.issuerCerts.get(issuerX500Principal);
        if (certs != null) {
            Iterator<X509Certificate> iterator = certs.iterator();

            X509Certificate candidate;
            boolean verified;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                candidate = iterator.next();
                verified = false;
                try {
                    // A name match is not enough: only a candidate whose public key verifies
                    // cert's signature is returned. Any exception is swallowed and the next
                    // candidate, in insertion order, is tried.
                    cert.verify(candidate.getPublicKey());
                    verified = true;
                } catch (Exception ignored) {
                }

            } while (!verified);
            return candidate;
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Equality and hash follow the map contents, so instances built from the same certificates
        // compare equal.
        return (other == this) || (other instanceof TrustedIssuers) && Intrinsics.areEqual(((TrustedIssuers) other).issuerCerts, this.issuerCerts);
    }

    @Override
    public int hashCode() {
        return this.issuerCerts.hashCode();
    }
}

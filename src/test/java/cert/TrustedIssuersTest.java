/*
 * Tests TrustedIssuers on three certificates read in setUp. findIssuer must pick the CA whose key
 * verifies the certificate's signature, not just the first with a matching name, and must give
 * null when no CA fits. Two instances built from the same certificates, one with a repeat, must be
 * equal and hash alike.
 */
package cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Before;
import org.junit.Test;

public class TrustedIssuersTest {

    // certs.pem: two CAs with the subject "CN=Test CA" and their own keys, then "CN=Leaf" signed
    // by the second.
    private X509Certificate firstCa;
    private X509Certificate secondCa;
    private X509Certificate leaf;

    @Before
    public void setUp() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/certs.pem")) {
            // The array indexes follow the order of the certificates in certs.pem.
            X509Certificate[] certs = CertificateFactory.getInstance("X.509").generateCertificates(in)
                    .toArray(new X509Certificate[0]);
            firstCa = certs[0];
            secondCa = certs[1];
            leaf = certs[2];
        }
    }

    @Test
    public void findsTheCaWhoseKeyVerifiesNotTheFirstWithTheSubject() {
        // Both CAs carry the leaf's issuer name and the wrong one comes first, so only the
        // signature check can choose secondCa.
        assertSame(secondCa, new TrustedIssuers(firstCa, secondCa).findIssuer(leaf));
    }

    @Test
    public void findsNoneWhenNoCaHasTheIssuerNameOrTheKey() {
        // A store holding only the leaf has neither the name nor the key that issued firstCa.
        assertNull(new TrustedIssuers(leaf).findIssuer(firstCa));
        // firstCa has the right name but did not sign the leaf, so a name match alone must not
        // count.
        assertNull(new TrustedIssuers(firstCa).findIssuer(leaf));
    }

    @Test
    public void instancesOfTheSameCertificatesAreEqual() {
        TrustedIssuers issuers = new TrustedIssuers(firstCa, secondCa);
        TrustedIssuers same = new TrustedIssuers(firstCa, secondCa, firstCa);
        // The repeated firstCa must not change equality, and equal instances must give equal hash
        // codes.
        assertEquals(issuers, same);
        assertEquals(issuers.hashCode(), same.hashCode());
    }
}

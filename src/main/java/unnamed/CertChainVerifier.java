/*
 * Checks a server's certificate chain for OkHttp by passing it to the Android platform's
 * X509TrustManagerExtensions and returning the chain the platform verified. A trust failure
 * reaches the caller as SSLPeerUnverifiedException, with the original CertificateException as its
 * cause. Two instances are equal exactly when they wrap the same trust manager object.
 */
package unnamed;

import okhttp3.internal.tls.CertificateChainCleaner;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertChainVerifier extends CertificateChainCleaner {

    public final X509TrustManagerExtensions extensions;
    public final X509TrustManager tm;

    public CertChainVerifier(X509TrustManager x509TrustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        this.tm = x509TrustManager;
        this.extensions = x509TrustManagerExtensions;
    }

    @Override // okhttp3.internal.tls.CertificateChainCleaner
    public final List clean(List list, String str) {
        try {
            // The list is copied into an array and checked with auth type "RSA" for host str.
            // Callers get the list the platform returns, not the input list.
            List checkServerTrusted = this.extensions.checkServerTrusted((X509Certificate[]) list.toArray(new X509Certificate[0]), "RSA", str);
            return checkServerTrusted;
        } catch (CertificateException e) {
            // The wrapper keeps the platform's message and cause. sneakyThrow then lets this
            // checked exception escape without being declared.
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            sSLPeerUnverifiedException.initCause(e);
            throw sneakyThrow(sSLPeerUnverifiedException);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The trust manager is compared by reference rather than equals(). hashCode uses
        // identityHashCode of that same object, so the two methods stay consistent.
        return (obj instanceof CertChainVerifier) && ((CertChainVerifier) obj).tm == this.tm;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.tm);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

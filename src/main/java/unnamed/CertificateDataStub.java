/*
 * Binder stub that exposes certificate bytes supplied by a subclass and compares certificates by
 * content. The constructor requires a 25-byte array and keeps its Arrays.hashCode as the hash.
 * hashCode returns that value, and equals first compares hashes and only then compares the full
 * byte arrays. onTransact answers code 1 with the bytes wrapped in a binder and code 2 with the
 * hash.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateDataStub extends BinderStub implements IInterface {
    public final int hash;

    public CertificateDataStub(byte[] certificate) {
        super("com.google.android.gms.common.internal.ICertData", 2);
        // Any length other than 25 is rejected by the argument check, so the stored hash comes
        // from a 25-byte array.
        CollectionHelper.checkArgument(certificate.length == 25);
        this.hash = Arrays.hashCode(certificate);
    }

    /**
     * ISO-8859-1 maps each char to one byte and is a charset every Java platform must support, so
     * the catch only satisfies the checked exception.
     */
    public static byte[] toIso88591Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        boolean isEqual = false;
        try {
            // keeps the RemoteException handler below reachable for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            // The cheap hash comparison rules out most unequal objects before the byte arrays are
            // fetched and compared.
            if ((obj instanceof CertificateDataStub) && ((CertificateDataStub) obj).hash == this.hash) {
                CertificateDataStub other = (CertificateDataStub) obj;
                byte[] otherBytes = other.getCertificateBytes();
                BinderWrapper wrapper = new BinderWrapper(otherBytes);
                byte[] unwrapped = (byte[]) wrapper.wrapped;
                result = Arrays.equals(getCertificateBytes(), unwrapped);
            } else {
                result = false;
            }
            isEqual = result;
            return isEqual;
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return isEqual;
        }
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override // unnamed.BinderStub
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Code 2 replies with the cached hash. Any code other than 1 or 2 returns false,
            // leaving the transaction unhandled.
            reply.writeNoException();
            reply.writeInt(this.hash);
            return true;
        }
        byte[] certificateBytes = getCertificateBytes();
        BinderWrapper wrapper = new BinderWrapper(certificateBytes);
        reply.writeNoException();
        reply.writeStrongBinder(wrapper);
        return true;
    }
}

package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Play services' object wrapper as CertificateDataStub makes it: a binder carrying the wrapped
 * object (the certificate bytes) to a caller in the same process.
 */
public final class BinderWrapper extends IObjectWrapper.Stub {
    public final Object wrapped;

    public BinderWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}

/*
 * Stateless singleton that writes a NetworkConnectionInfo into an ObjectEncoderContext as two
 * fields, networkType and mobileSubtype. The field descriptors are static, so every encode call
 * reuses the same two names.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ExtendedRequestMarker {

    /**
     * One shared instance is enough because the encoder holds no per-call state.
     */
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor networkTypeKey = FieldDescriptor.of("networkType");
    public static final FieldDescriptor mobileSubtypeKey = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts assume the value is a NetworkConnectionInfo and the context an
        // ObjectEncoderContext; anything else throws ClassCastException.
        NetworkConnectionInfo networkInfo = (NetworkConnectionInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(networkTypeKey, networkInfo.getNetworkType());
        objectEncoderContext.add(mobileSubtypeKey, networkInfo.getMobileSubtype());
    }
}

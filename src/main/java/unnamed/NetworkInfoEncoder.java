package unnamed;

import java.io.IOException;

/**
 * Stateless singleton that writes two fields, named "networkType" and "mobileSubtype".
 */
public final class NetworkInfoEncoder implements ExtendedRequestMarker {

    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor networkTypeKey = FieldDescriptor.of("networkType");
    public static final FieldDescriptor mobileSubtypeKey = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts assume the value is a NetworkInfoImpl. Any other NetworkInfoEvent throws
        // ClassCastException.
        NetworkInfoEvent networkInfo = (NetworkInfoEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(networkTypeKey, ((NetworkInfoImpl) networkInfo).networkType);
        objectEncoderContext.add(mobileSubtypeKey, ((NetworkInfoImpl) networkInfo).mobileSubtype);
    }
}

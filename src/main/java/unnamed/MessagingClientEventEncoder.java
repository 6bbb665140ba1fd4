package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ExtendedRequestMarker {
    public static final FieldDescriptor DESCRIPTOR;
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    static {
        // The single field "messagingClientEvent" is written with proto tag 1.
        HashMap properties = EncoderUtils.mapOf(ProtoAnnotation.class, new ProtoTag(1));
        DESCRIPTOR = new FieldDescriptor("messagingClientEvent", EncoderUtils.toUnmodifiable(properties));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(DESCRIPTOR, ((MessagingEventHolder) obj).event);
    }
}

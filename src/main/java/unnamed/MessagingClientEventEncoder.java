package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ExtendedRequestMarker {
    public static final uq0 DESCRIPTOR;
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    static {
        // The single field "messagingClientEvent" is written with proto tag 1.
        HashMap properties = EncoderUtils.singletonHashMap(ProtoAnnotation.class, new ProtoTag(1));
        DESCRIPTOR = new uq0("messagingClientEvent", EncoderUtils.copyOf(properties));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((y12) obj2).a(DESCRIPTOR, ((MessagingEventHolder) obj).event);
    }
}

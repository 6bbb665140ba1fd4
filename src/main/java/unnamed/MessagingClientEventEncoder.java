/*
 * Firebase object encoder that writes a MessagingEventHolder's event as a single field named
 * messagingClientEvent with protobuf tag 1, using one descriptor shared by all calls.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ExtendedRequestMarker {
    public static final FieldDescriptor DESCRIPTOR;
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    static {
        // The protobuf tag annotation is built once here and attached to the shared descriptor.
        HashMap properties = EncoderUtils.mapOf(Protobuf.class, AtProtobuf.builder().tag(1).build());
        DESCRIPTOR = FieldDescriptor.builder("messagingClientEvent").withProperty((Protobuf) properties.get(Protobuf.class)).build();
    }

    /**
     * obj must be a MessagingEventHolder and obj2 an ObjectEncoderContext, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(DESCRIPTOR, ((MessagingEventHolder) obj).event);
    }
}

/*
 * Serializes a ClientMetrics object by adding its four fields to an ObjectEncoderContext, each
 * under a FieldDescriptor built once in the static block; the shared INSTANCE holds no per-call
 * state, so one encoder serves every call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ExtendedRequestMarker {

  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
  public static final FieldDescriptor window;
  public static final FieldDescriptor logSourceMetrics;
  public static final FieldDescriptor globalMetrics;
  public static final FieldDescriptor appNamespace;

  static {
    // Each descriptor pairs a field name with an unmodifiable map holding a ProtoTag; the tags run
    // 1 to 4 in the same order that encode adds the fields.
    HashMap m1 = EncoderUtils.mapOf(ProtoAnnotation.class, new ProtoTag(1));
    window = new FieldDescriptor("window", EncoderUtils.toUnmodifiable(m1));

    HashMap m2 = EncoderUtils.mapOf(ProtoAnnotation.class, new ProtoTag(2));
    logSourceMetrics = new FieldDescriptor("logSourceMetrics", EncoderUtils.toUnmodifiable(m2));

    HashMap m3 = EncoderUtils.mapOf(ProtoAnnotation.class, new ProtoTag(3));
    globalMetrics = new FieldDescriptor("globalMetrics", EncoderUtils.toUnmodifiable(m3));

    HashMap m4 = EncoderUtils.mapOf(ProtoAnnotation.class, new ProtoTag(4));
    appNamespace = new FieldDescriptor("appNamespace", EncoderUtils.toUnmodifiable(m4));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Both casts throw ClassCastException if the caller passes anything other than a ClientMetrics
    // and an ObjectEncoderContext.
    ClientMetrics clientMetrics = (ClientMetrics) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    objectEncoderContext.add(window, clientMetrics.window);
    objectEncoderContext.add(logSourceMetrics, clientMetrics.logSourceMetrics);
    objectEncoderContext.add(globalMetrics, clientMetrics.globalMetrics);
    objectEncoderContext.add(appNamespace, clientMetrics.appNamespace);
  }
}

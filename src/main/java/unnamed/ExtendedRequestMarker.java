/*
 * Marker interface that adds no members to Firebase's ObjectEncoder.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public interface ExtendedRequestMarker extends ObjectEncoder {
}

/*
 * Exposes a frame's pixel data as a ByteBuffer, together with its width and height.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface FrameBuffer {
    ByteBuffer getBuffer2();

    int getHeight();

    int getWidth();
}

package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Protobuf output over a stream: writes field tags as varints; writer is what schemas write to. */
public class ProtoOutput {
    public final OutputStream stream;
    public final Object writer;

    public ProtoOutput(OutputStream stream, Object writer) {
        this.stream = stream;
        this.writer = writer;
    }

    // A tag is the field number shifted left by three with the wire type in the low bits.
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        int value = (fieldNumber << 3) | wireType;
        while ((value & ~0x7F) != 0) {
            stream.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        stream.write(value);
    }
}

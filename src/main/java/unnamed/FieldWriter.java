package unnamed;

import java.io.IOException;

/** Writes protobuf fields of a message to an output. */
public interface FieldWriter {
    void writeGroup(int fieldNumber, Object message, MessageSchema schema) throws IOException;
}

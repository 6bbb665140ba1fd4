package unnamed;

import java.io.IOException;

/** Writes the fields of one kind of protobuf message to a writer. */
public interface MessageSchema {
    void writeTo(Object message, Object writer) throws IOException;
}

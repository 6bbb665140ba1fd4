package unnamed;

import java.io.IOException;

/** Writing protobuf bytes to the output failed. */
public class ProtoWriteException extends IOException {
    public ProtoWriteException(Throwable cause) {
        super(cause);
    }
}

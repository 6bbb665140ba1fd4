package unnamed;

/** Writes protobuf fields of a message to an output. */
public interface FieldWriter {
    void writeGroup(int fieldNumber, Object message, MessageSchema schema) throws ProtoWriteException;
}

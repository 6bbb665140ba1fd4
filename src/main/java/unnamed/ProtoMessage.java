package unnamed;

/** A protobuf message that a MessageSchema writes. */
public interface ProtoMessage {
}

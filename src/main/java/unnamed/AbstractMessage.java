package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class AbstractMessage {
  /**
   * Cached hash code for subclasses to fill; it starts at 0.
   */
  protected int memoizedHashCode;
  /** Writes this message to the given writer. */
  public abstract void writeTo(CodedOutputStream pw) throws IOException;

  public abstract int measure(MessageSchema sizer);
}

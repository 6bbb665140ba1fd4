package unnamed;

public abstract class AbstractMessage {
  /**
   * Cached hash code for subclasses to fill; it starts at 0.
   */
  protected int memoizedHashCode;
  /** Writes this message to the given writer. */
  public abstract void writeTo(MessageWriter pw) throws MessageWriteException;

  public abstract int measure(MessageSchema sizer);
}

package unnamed;

/** A target that takes a yes/no result (ActionClickListener case 14 sets true). */
public interface ResultSink {
    void set(boolean value);
}

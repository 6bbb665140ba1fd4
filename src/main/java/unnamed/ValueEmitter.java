package unnamed;

/** Takes the values a producer emits. */
public interface ValueEmitter {
    void emit(Object value);
}

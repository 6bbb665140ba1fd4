package unnamed;

/**
 * Turns a number (a chosen position or id) into a result.
 */
public interface IntegerHandler {
    Object handle(Integer value);
}

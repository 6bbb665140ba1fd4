/*
 * A checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class SchemaMismatchException extends Exception {
    public SchemaMismatchException(String message) {
        super(message);
    }
}

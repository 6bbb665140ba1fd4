/*
 * Declares an item holder that can test whether it accepts a given value.
 */
package unnamed;

public interface Selectable {
    boolean accepts(Object value);

    Object getItem();
}

/*
 * An abstract base that adds nothing to MiscUtils; subclasses inherit its members unchanged.
 */
package unnamed;

public abstract class AbstractQuirkBase extends MiscUtils {}

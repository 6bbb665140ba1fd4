/*
 * Runtime-retained annotation with one boolean flag, false by default, readable through
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NonAsciiValuesAllowed {
    boolean allowUnsafeNonAsciiValues() default false;
}

/*
 * Runtime-visible annotation with a required string value and a boolean allowUnsafeNonAsciiValues
 * that defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NonAsciiValue {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}

/*
 * Runtime-visible annotation carrying one boolean flag, true unless set.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultEnabled {
    boolean value() default true;
}

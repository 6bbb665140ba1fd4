/*
 * Annotation kept at runtime that names an encoding; it is "binary" unless set.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PayloadEncoding {
    String encoding() default "binary";
}

/*
 * Annotation kept at runtime that carries a required value and a namespace that callers may omit.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface QualifiedName {
    String value();
    String namespace() default "";
}

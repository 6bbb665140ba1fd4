package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this readable by reflection; value defaults to ka2.class.
 */
@Retention(value=RetentionPolicy.RUNTIME)
public @interface ImplementedBy {
    Class value() default ka2.class;
}

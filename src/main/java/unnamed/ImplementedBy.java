package unnamed;

import com.fasterxml.jackson.databind.AnnotationIntrospector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this readable by reflection; value defaults to AnnotationIntrospector.class.
 */
@Retention(value=RetentionPolicy.RUNTIME)
public @interface ImplementedBy {
    Class value() default AnnotationIntrospector.class;
}

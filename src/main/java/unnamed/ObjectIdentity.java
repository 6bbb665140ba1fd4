/*
 * Runtime annotation naming a required generator class, an id property (default "@id"), and
 * resolver and scope classes that have defaults.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectIdentity {
    Class resolver() default MiscUtils.class;

    String property() default "@id";

    Class generator();

    Class scope() default Object.class;
}

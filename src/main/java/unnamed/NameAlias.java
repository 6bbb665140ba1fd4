/*
 * No retention is given, so it keeps the default CLASS retention and cannot be read by reflection
 * at run time.
 */
package unnamed;

public @interface NameAlias {
    String name() default "";

    String[] names() default {};

    Class value();
}

package unnamed;

import kotlin.reflect.KClass;

/** The KClass lookup of Reflection under its short name. */
public final class hg2 extends Reflection {
    public static KClass a(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }
}

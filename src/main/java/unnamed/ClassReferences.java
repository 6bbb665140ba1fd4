package unnamed;

import kotlin.reflect.KClass;

/** Another name for the KClass lookups in Reflection. */
public final class ClassReferences extends Reflection {
    public static KClass forClass(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }
}

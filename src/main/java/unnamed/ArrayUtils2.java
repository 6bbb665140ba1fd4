package unnamed;

/** Another name for the kotlin.collections helpers in CollectionUtils. */
public final class ArrayUtils2 extends CollectionUtils {
}

package unnamed;

/** Another name for the kotlin.collections helpers in CollectionUtils. */
public final class IterableHelper extends CollectionUtils {
}

package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under its short name. */
public final class nl0 {
    public static final List H = CollectionsKt.emptyList();
}

package unnamed;

import androidx.core.util.Consumer;

/**
 * A receiver of single values (AndroidX's Consumer).
 */
public interface ValueConsumer extends Consumer {
}

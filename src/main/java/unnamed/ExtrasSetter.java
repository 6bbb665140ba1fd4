package unnamed;

import android.os.Bundle;

/** Sets the extras of content being built. */
public interface ExtrasSetter {
    void setExtras(Bundle extras);
}

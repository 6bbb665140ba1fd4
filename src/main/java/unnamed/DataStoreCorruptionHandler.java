package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

/**
 * A producer whose work kind picks: 1 hands on the preferences store's file after checking its
 * extension, 7 gives back the target itself (the fragment that owns a view model), and every
 * other kind calls the target producer (a view model's owner, resolved lazily).
 */
public final class DataStoreCorruptionHandler implements Function0<Object> {
    public final int kind;
    public final Object target;

    public DataStoreCorruptionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                File file = (File) ((Function0) this.target).invoke();
                if (!FilesKt.getExtension(file).equals("preferences_pb")) {
                    throw new IllegalStateException("File extension for file: " + file
                            + " does not match required extension for Preferences file: preferences_pb");
                }
                return file;
            case 7:
                return this.target;
            default:
                return ((Function0) this.target).invoke();
        }
    }
}

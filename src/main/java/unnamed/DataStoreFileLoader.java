/*
 * Zero-argument callback whose kind picks one of two results drawn from an aa0 instance. Kind 0
 * reads field b of the or0 held in the owner's a0 value. Any other kind resolves the file from
 * lr0's supplier to its canonical path, claims that path in the shared set lr0.c, and then creates
 * a new or0 for the file. Any Throwable is passed on unchanged through rethrow.
 */
package unnamed;

import java.io.File;
import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class DataStoreFileLoader extends bi1 implements Function0 {
    public final int kind;
    public final aa0 owner;

    public DataStoreFileLoader(aa0 dataStoreScope, int i) {
        super(0);
        this.kind = i;
        this.owner = dataStoreScope;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            aa0 dataStoreScope = this.owner;
            switch (i) {
                case 0:
                    return ((or0) dataStoreScope.a0.getValue()).b;
                default:
                    lr0 lazyStateHolder = dataStoreScope.H;
                    File fileCanonicalFile = ((File) lazyStateHolder.b.invoke()).getCanonicalFile();
                    Object obj = lr0.d;
                    // The check and the add run together under the shared monitor lr0.d, so two
                    // concurrent loads for the same path cannot both succeed; the second one
                    // throws IllegalStateException.
                    synchronized (obj) {
                        String absolutePath = fileCanonicalFile.getAbsolutePath();
                        Set set = lr0.c;
                        if (set.contains(absolutePath)) {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                        absolutePath.getClass();
                        set.add(absolutePath);
                    }
                    return new or0(fileCanonicalFile, (ut2) lazyStateHolder.a.c(fileCanonicalFile), new kr0(0, fileCanonicalFile));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions (such as from getCanonicalFile) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown as-is,
        // even when it is a checked exception.
        throw (T) thrown;
    }
}

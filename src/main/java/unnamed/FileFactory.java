/*
 * Gives a preferences DataStore the location of its file, computed afresh on each invoke from the
 * context and the builder's name.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** Produces the file of the builder's named preferences store under the context's files. */
public final class FileFactory implements Function0<File> {
    public final int kind;
    public final Context context;
    public final DataStoreBuilder builder;

    public FileFactory(int kind, Context context, DataStoreBuilder builder) {
        this.kind = kind;
        this.context = context;
        this.builder = builder;
    }

    @Override
    public File invoke() {
        // The library puts this under the context's files directory as
        // datastore/<name>.preferences_pb, so two builders with the same name resolve to one file.
        return PreferenceDataStoreFile.preferencesDataStoreFile(context, builder.name);
    }
}

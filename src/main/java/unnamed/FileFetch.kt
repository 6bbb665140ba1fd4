package unnamed

import android.util.Log
import java.io.File
import java.net.URL

/**
 * Fetches source and appends its text to file (a web asset of WebAssetPrefetcher, which may gather
 * several into one file); name tags the log line. Blocking: processFile runs it on Dispatchers.IO.
 */
fun handleFile(source: String, name: String, file: File) {
    file.appendText(URL(source).readText())
    Log.d(name, "cached $source in ${file.path}")
}

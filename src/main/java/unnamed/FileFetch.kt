package unnamed

import android.util.Log
import java.io.File
import java.net.URL

/**
 * Fetches source and appends its text to file (a web asset of WebAssetPrefetcher, which may gather
 * several into one file); name is the tag WebAssetPrefetcher hands on, which WebViewCacheCallback
 * fills with the session's token, so it stays out of the log. Blocking: processFile runs it on
 * Dispatchers.IO.
 */
fun handleFile(source: String, name: String, file: File) {
    file.appendText(URL(source).readText())
    Log.d("WebAssetPrefetcher", "cached $source in ${file.path}")
}

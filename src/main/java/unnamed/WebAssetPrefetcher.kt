/*
 * Starts one FragmentActionCoroutine per css or js asset, each given the asset URL and a cache
 * file, then waits for them. The class is a suspend function of CoroutineScope, and invoke just
 * runs prefetch. Jobs go into the shared queue, so awaitAll also waits on jobs others added.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Fetches the page's css and js assets into the cache; run as a coroutine block by
 * WebViewCacheCallback.
 */
class WebAssetPrefetcher(
    private val urls: List<String>,
    private val jobs: ConcurrentLinkedQueue<Deferred<*>>,
    private val primaryFile: File,
    private val secondaryFile: File,
    private val owner: WebViewHost,
    private val baseUrl: String,
    private val tag: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = prefetch(scope)

    suspend fun prefetch(scope: CoroutineScope) {
        urls.forEach { assetPath ->
            val context = owner.context
            // The last path segment is appended to baseUrl, so static/js/app.js becomes
            // baseUrl/app.js with target cacheDir/webview/js. All assets of one type share one
            // file.
            if (!assetPath.contains("/css") && !assetPath.contains("/js")) return@forEach
            val suffix = assetPath.substringAfterLast("/")
            val url = "$baseUrl/$suffix"
            val target = when {
                assetPath.contains("css") -> File(context.cacheDir, "webview/css")
                else -> File(context.cacheDir, "webview/js")
            }
            if (!target.exists()) {
                target.parentFile?.mkdirs()
                target.createNewFile()
            }
            val job = scope.async { FragmentActionCoroutine(owner, url, tag, target).run() }
            jobs.add(job)
        }

        jobs.awaitAll()
        if (primaryFile.exists() && primaryFile.readText().isNotEmpty()) {
            primaryFile.writeText(primaryFile.readText())
        }
        if (secondaryFile.exists() && secondaryFile.readText().isNotEmpty()) {
            secondaryFile.writeText(secondaryFile.readText())
        }
    }
}

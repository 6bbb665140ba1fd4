/*
 * Handles a finished page fetch. A non-empty body is saved to the cache directory and its href and
 * src asset URLs are prefetched. Cached CSS is then inlined into the head, and the result is
 * written to a second file and posted to the host's live data. A missing, empty or unreadable body
 * instead shows an error on the fragment's view model, built from the throwable's message.
 */
package unnamed;

import android.content.Context;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.text.Charsets;

public final class WebViewCacheCallback implements kotlin.jvm.functions.Function2 {
   public final WebViewHost host;
   public final String tag;
   public final String url;
   public final WebViewHomeFragment fragment;

   public WebViewCacheCallback(WebViewHost host, String tag, String url, WebViewHomeFragment fragment) {
      this.host = host;
      this.tag = tag;
      this.url = url;
      this.fragment = fragment;
   }

   // Caches the loaded page and its assets, or reports the error when the body is empty.
   @Override
   public final Object invoke(Object response, Object error) {
      okhttp3.ResponseBody body = (okhttp3.ResponseBody)response;
      Throwable throwable = (Throwable)error;
      String html;
      if (body != null) {
         try {
            html = body.string();
         } catch (java.io.IOException e) {
            // An unreadable body counts as empty.
            html = null;
            if (throwable == null) {
               throwable = e;
            }
         }
      } else {
         html = null;
      }

      if (html != null && html.length() != 0) {
         WebViewHost webHost = this.host;
         Context context = webHost.context;
         File cacheFile = new File(context.getCacheDir(), "sp_webview_cache.html");
         File cssCache = new File(context.getCacheDir(), "webview/css");
         File jsCache = new File(context.getCacheDir(), "webview/js");
         // Group 2 of each match is the quoted attribute value, so every href or src reference is
         // collected, not only stylesheets and scripts.
         kotlin.sequences.Sequence matches = new kotlin.text.Regex("(href|src)=\"([^\"]+)\"").findAll(html, 0);
         kotlin.jvm.functions.Function1 transform = match -> ((kotlin.text.MatchResult) match).getGroupValues().get(2);
         List assetUrls = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(matches, transform));
         ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
         // Blocks the calling thread until the prefetcher finishes, so the CSS cache file it was
         // given is read only afterwards.
         Helpers.runBlocking(new WebAssetPrefetcher(assetUrls, queue, cssCache, jsCache, webHost, this.tag, this.url, null));
         File modifiedFile = new File(context.getCacheDir(), "sp_webview_cache_modified.html");
         File metadataFile = new File(context.getCacheDir(), "sp_webview_metadata.txt");
         FileUtils.writeText(cacheFile, html);
         // The metadata file records the save time as epoch milliseconds.
         FileUtils.writeText(metadataFile, String.valueOf(System.currentTimeMillis()));
         String css;
         if (!cssCache.exists()) {
            css = "";
         } else {
            css = FileUtils.readText(cssCache, Charsets.UTF_8);
         }

         // Inlines the cached CSS into the page head
         if (css.length() > 0) {
            // Only the first "</head>" is replaced, case-sensitively. A page without one is posted
            // without the CSS.
            html = kotlin.text.StringsKt.replaceFirst(html, "</head>", "<style>" + css + "</style></head>", false);
         }

         FileUtils.writeText(modifiedFile, html);
         webHost.htmlLiveData.postValue(html);
      } else {
         String message;
         if (throwable != null) {
            message = throwable.getMessage();
         } else {
            message = null;
         }

         // String.valueOf turns a missing message into the text "null".
         message = String.valueOf(message);
         this.fragment.getWebViewModel().showError(ErrorFactory.create(message, "Error Response"));
      }

      return kotlin.Unit.INSTANCE;
   }
}

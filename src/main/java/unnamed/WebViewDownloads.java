/*
 * Takes a download started from a WebView and routes it by URL scheme. Blob URLs are read inside
 * the page by injected JavaScript, which hands a data URL to a page-side bridge object. Data URLs
 * are decoded in memory and written into the public Downloads folder. http and https URLs are
 * queued with the system DownloadManager, carrying the user agent, cookies and an optional bearer
 * token. Other schemes, DownloadManager failures and exceptions escaping handleDownload's branches
 * fall back to a VIEW intent. Names are taken from a shared per-URL pending map, then
 * Content-Disposition, then the platform's guess, with extensions repaired from the MIME type, the
 * URL path or the content's leading bytes.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import kotlin.text.Charsets;

public abstract class WebViewDownloads {
    // File names waiting to be used for a download URL; each entry is taken once
    public static final ConcurrentHashMap pendingFileNames = new ConcurrentHashMap();

    /**
     * Names a format from its leading bytes and returns a dotted extension, or null when fewer
     * than four bytes are present or no signature matches. The WebP test also needs at least 12
     * bytes because it reads offsets 8 to 11.
     */
    public static final String sniffExtension(byte[] bytes) {
        if (bytes.length < 4) {
            return null;
        }
        // Bytes are signed in Java, so signature bytes above 127 are written as negatives such as
        // -119.
        if (bytes[0] == 37 && bytes[1] == 80 && bytes[2] == 68 && bytes[3] == 70) {
            return ".pdf";
        }
        if (bytes[0] == -119 && bytes[1] == 80 && bytes[2] == 78 && bytes[3] == 71) {
            return ".png";
        }
        if (bytes.length >= 3 && bytes[0] == -1 && bytes[1] == -40 && bytes[2] == -1) {
            return ".jpg";
        }
        if (bytes[0] == 71 && bytes[1] == 73 && bytes[2] == 70 && bytes[3] == 56) {
            return ".gif";
        }
        if (bytes[0] == 80 && bytes[1] == 75 && bytes[2] == 3 && bytes[3] == 4) {
            // ZIP container: look at the entry names to tell Office formats apart
            int min = Math.min(bytes.length, 4096);
            // Only the first 4096 bytes are decoded as UTF-8 and searched, so an archive whose
            // telling entry names appear later falls back to .zip. The tests run in the order
            // xlsx, docx, pptx, so a head mentioning both xl/ and word/ gives .xlsx.
            String head = new String(bytes, 0, min, Charsets.UTF_8);
            return (StringExtensions.containsText(head, "xl/", false) || StringExtensions.containsText(head, "workbook.xml", false)) ? ".xlsx" : StringExtensions.containsText(head, "word/", false) ? ".docx" : StringExtensions.containsText(head, "ppt/", false) ? ".pptx" : ".zip";
        }
        if (bytes.length >= 12 && bytes[0] == 82 && bytes[1] == 73 && bytes[2] == 70 && bytes[3] == 70 && bytes[8] == 87 && bytes[9] == 69 && bytes[10] == 66 && bytes[11] == 80) {
            return ".webp";
        }
        return null;
    }

    /**
     * Queues an http(s) download into the public Downloads directory under the resolved name,
     * first consuming any pending name registered for this exact URL. If the download service
     * cannot be obtained or any step throws, the URL is opened externally instead.
     */
    public static final void enqueueDownload(Context context, String url, String userAgent, String contentDisposition, String mimeType, String authToken) {
        try {
            String fileName = resolveFileName(url, contentDisposition, mimeType, takePendingFileName(url));
            String extension = StringExtensions.substringAfterLast('.', fileName, "");
            String resolvedMimeType;
            // A missing, blank or generic octet-stream type is replaced by the type MimeTypeMap
            // gives for the file name's lower-cased extension; for example, report.PDF is looked
            // up as pdf. A name without a dot, or an unknown extension, keeps the generic type.
            if (mimeType == null || StringExtensions.isBlank(mimeType) || mimeType.equals("application/octet-stream") || mimeType.equals("binary/octet-stream")) {
                if (!StringExtensions.isBlank(extension)) {
                    resolvedMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
                    if (resolvedMimeType == null) {
                        resolvedMimeType = "application/octet-stream";
                    }
                } else {
                    resolvedMimeType = "application/octet-stream";
                }
            } else {
                resolvedMimeType = mimeType;
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            if (!StringExtensions.isBlank(resolvedMimeType)) {
                request.setMimeType(resolvedMimeType);
            }
            if (userAgent != null && !StringExtensions.isBlank(userAgent)) {
                request.addRequestHeader("User-Agent", userAgent);
            }
            // DownloadManager fetches the URL itself, so the WebView's cookies for that URL are
            // copied onto its request.
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null && cookie.length() != 0) {
                request.addRequestHeader("Cookie", cookie);
            }
            // A non-empty token is sent as a Bearer Authorization header; a null or empty token
            // sends none.
            if (authToken != null && authToken.length() != 0) {
                request.addRequestHeader("Authorization", "Bearer ".concat(authToken));
            }
            request.setDescription("Mengunduh berkas...");
            request.setTitle(fileName);
            request.setNotificationVisibility(1);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            Object systemService = context.getSystemService("download");
            // A missing or unexpected service leaves downloadManager null, which skips the return
            // and drops through to the external-open fallback below.
            DownloadManager downloadManager = systemService instanceof DownloadManager ? (DownloadManager) systemService : null;
            if (downloadManager != null) {
                downloadManager.enqueue(request);
                Toast.makeText(context, "Mengunduh " + fileName + "...", 0).show();
                return;
            }
        } catch (Exception e) {
            Log.e("WebViewDownload", "DownloadManager failed, falling back to browser: " + e.getMessage());
        }
        // Reached only when no DownloadManager was available or an exception was caught above.
        openInBrowser(context, url);
    }

    /**
     * Maps a MIME type to a dotted extension, ignoring any parameters after ';', surrounding
     * spaces and case. For example, "Image/JPEG; charset=x" normalizes to image/jpeg and gives
     * .jpg. Generic octet-stream types return null so that callers look elsewhere, and unlisted
     * types are passed to MimeTypeMap.
     */
    public static final String mimeTypeToExtension(String mimeType) {
        if (mimeType == null || StringExtensions.isBlank(mimeType)) {
            return null;
        }
        String normalized = StringExtensions.trim(StringExtensions.substringBeforeChar(mimeType, ';')).toString().toLowerCase(Locale.ROOT);
        switch (normalized) {
            case "application/pdf":
                return ".pdf";
            case "image/jpeg":
            case "image/jpg":
                return ".jpg";
            case "image/png":
                return ".png";
            case "image/gif":
                return ".gif";
            case "image/webp":
                return ".webp";
            case "image/svg+xml":
                return ".svg";
            case "text/html":
                return ".html";
            case "text/plain":
                return ".txt";
            case "application/json":
            case "text/json":
                return ".json";
            case "application/zip":
                return ".zip";
            case "application/vnd.ms-powerpoint":
                return ".ppt";
            case "application/vnd.ms-excel":
            case "application/x-msexcel":
            case "application/msexcel":
                return ".xls";
            case "text/csv":
            case "text/comma-separated-values":
            case "application/csv":
                return ".csv";
            case "application/msword":
                return ".doc";
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                return ".xlsx";
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                return ".docx";
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                return ".pptx";
            case "application/octet-stream":
            case "binary/octet-stream":
                return null;
            default:
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(normalized);
                // A blank or bin answer counts as none, the same rule resolveFileName applies when
                // it rejects bin extensions.
                if (extension == null || StringExtensions.isBlank(extension) || extension.equals("bin")) {
                    return null;
                }
                return ".".concat(extension);
        }
    }

    /**
     * Dispatches on the URL scheme, compared case-insensitively. A blob: URL can only be resolved
     * inside the page that created it, which is why that branch injects script instead of fetching
     * from Java.
     */
    public static final void handleDownload(Context context, WebView webView, String url, String userAgent, String contentDisposition, String mimeType, String authToken) {
        try {
            if (StringComparisons.startsWith(url, "blob:", true)) {
                runBlobDownloadScript(webView, url, mimeType, contentDisposition);
            } else if (StringComparisons.startsWith(url, "data:", true)) {
                // No explicit file name is passed, so saveDataUri falls back to a pending name
                // registered under this data URL.
                saveDataUri(context, url, mimeType, contentDisposition, null);
            } else {
                // Only http and https go to DownloadManager; any other scheme is handed to
                // openInBrowser.
                if (StringComparisons.startsWith(url, "http://", true) || StringComparisons.startsWith(url, "https://", true)) {
                    enqueueDownload(context, url, userAgent, contentDisposition, mimeType, authToken);
                    return;
                }
                openInBrowser(context, url);
            }
        } catch (Exception e) {
            // Anything thrown out of a branch is logged and also ends in an external open.
            Log.e("WebViewDownload", "handleDownload error: " + e.getMessage(), e);
            openInBrowser(context, url);
        }
    }

    /**
     * Fires a VIEW intent for the URL from the given context. If starting it fails, for example
     * because no activity handles it, the error is logged and a short toast is shown instead of
     * the exception propagating.
     */
    public static final void openInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("WebViewDownload", "openInBrowser error: " + e.getMessage(), e);
            Toast.makeText(context, "Tidak dapat membuka tautan", 0).show();
        }
    }

    /**
     * Pulls a file name from a Content-Disposition value. It prefers the encoded filename*
     * parameter and otherwise falls back to plain filename=, which may be double-quoted,
     * single-quoted, or bare up to ';', ',' or whitespace. Every result passes through
     * sanitizeFileName, and a name that sanitizes to blank yields null.
     */
    public static final String extractFileName(String contentDisposition) {
        if (contentDisposition == null || StringExtensions.isBlank(contentDisposition)) {
            return null;
        }
        // RFC 5987 form: filename*=charset'language'encoded-value
        RegexMatch extendedMatch = RegexFinder.find(Pattern.compile("filename\\*\\s*=\\s*([^']*)'([^']*)'(\\S+)", 66).matcher(contentDisposition), 0, contentDisposition);
        if (extendedMatch != null) {
            // A blank charset part, as in filename*=''a%20b.pdf, defaults to UTF-8.
            String charset = (String) extendedMatch.groupValues().get(1);
            if (StringExtensions.isBlank(charset)) {
                charset = "UTF-8";
            }
            // The \S+ group can run on into following parameters, as in a.pdf;size=1, so the value
            // is cut at the first ';' and trimmed.
            String value = StringExtensions.trim(StringExtensions.substringBeforeChar((String) extendedMatch.groupValues().get(3), ';')).toString();
            char[] quotes = {'\"', '\''};
            int end = value.length() - 1;
            int start = 0;
            // The trimmingEnd flag switches the loop from the front to the back. Leading quotes
            // advance start until a non-quote appears, then trailing quotes pull end back, so
            // "a.pdf' shrinks to a.pdf. A value made only of quotes ends with start past end and
            // gives an empty result.
            int trimmingEnd = 0;
            // Strip surrounding quote characters from both ends
            while (start <= end) {
                char ch = value.charAt(trimmingEnd == 0 ? start : end);
                // Linear search over the two quote characters, where -1 marks no match.
                int quoteIndex = 0;
                while (true) {
                    if (quoteIndex >= 2) {
                        quoteIndex = -1;
                        break;
                    }
                    if (ch == quotes[quoteIndex]) {
                        break;
                    }
                    quoteIndex++;
                }
                boolean isQuote = quoteIndex >= 0;
                if (trimmingEnd == 0) {
                    if (isQuote) {
                        start++;
                    } else {
                        trimmingEnd = 1;
                    }
                } else {
                    if (!isQuote) {
                        break;
                    }
                    end--;
                }
            }
            String encoded = value.subSequence(start, end + 1).toString();
            // The declared charset is tried first; if it is unknown or decoding throws, UTF-8 is
            // tried. If both fail, or the result sanitizes to blank, the plain filename= form is
            // tried below. URLDecoder also turns '+' into a space.
            try {
                String sanitized = sanitizeFileName(URLDecoder.decode(encoded, charset));
                if (!StringExtensions.isBlank(sanitized)) {
                    return sanitized;
                }
            } catch (Exception e) {
                try {
                    String sanitized = sanitizeFileName(URLDecoder.decode(encoded, "UTF-8"));
                    if (!StringExtensions.isBlank(sanitized)) {
                        return sanitized;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        RegexMatch plainMatch = RegexFinder.find(Pattern.compile("filename\\s*=\\s*(?:\"([^\"]+)\"|'([^']+)'|([^;,\\s]+))", 66).matcher(contentDisposition), 0, contentDisposition);
        if (plainMatch == null) {
            return null;
        }
        // Groups are read in order and the first non-empty one wins: double-quoted, then
        // single-quoted, then bare.
        String name = (String) plainMatch.groupValues().get(1);
        if (name.length() == 0) {
            name = (String) plainMatch.groupValues().get(2);
        }
        if (name.length() == 0) {
            name = (String) plainMatch.groupValues().get(3);
        }
        String sanitized = sanitizeFileName(name);
        if (StringExtensions.isBlank(sanitized)) {
            return null;
        }
        return sanitized;
    }

    /**
     * Hands out the name registered for this URL at most once. A blank URL returns null without
     * touching the map; a blank stored name is removed and null is returned.
     */
    public static final String takePendingFileName(String url) {
        if (StringExtensions.isBlank(url)) {
            return null;
        }
        // remove, rather than get, looks up and clears the entry in one atomic step on the
        // concurrent map, so two callers for the same URL cannot both receive the name.
        String name = (String) pendingFileNames.remove(url);
        if (name == null || StringExtensions.isBlank(name)) {
            return null;
        }
        return name;
    }

    /**
     * Picks a download name in priority order: the suggested name, then the Content-Disposition
     * name, each accepted only with an extension of 2 to 5 characters other than bin. Otherwise it
     * uses URLUtil.guessFileName's result, repaired when that ends in .bin or has no dot.
     */
    public static final String resolveFileName(String url, String contentDisposition, String mimeType, String suggestedName) {
        String guessedName;
        if (suggestedName != null && !StringExtensions.isBlank(suggestedName)) {
            String sanitized = sanitizeFileName(suggestedName);
            String extension = StringExtensions.substringAfterLast('.', sanitized, "");
            // For example, report.xlsx and archive.tar.gz (gz) pass, while notes, file.bin and
            // data.backup (6 characters) fall through to the next source.
            if (2 <= extension.length() && extension.length() < 6 && !extension.equalsIgnoreCase("bin")) {
                return sanitized;
            }
        }
        String dispositionName = extractFileName(contentDisposition);
        if (dispositionName != null && !StringExtensions.isBlank(dispositionName)) {
            String extension = StringExtensions.substringAfterLast('.', dispositionName, "");
            if (2 <= extension.length() && extension.length() < 6 && !extension.equalsIgnoreCase("bin")) {
                return dispositionName;
            }
        }
        // Generic octet-stream types are passed as null, so the guess leans on the URL and the
        // header alone.
        String guessMimeType = (mimeType == null || StringComparisons.equalsText(mimeType, "application/octet-stream", true) || StringComparisons.equalsText(mimeType, "binary/octet-stream", true)) ? null : mimeType;
        try {
            guessedName = URLUtil.guessFileName(url, contentDisposition, guessMimeType);
        } catch (Exception e) {
            // A throwing guess still produces a .bin name, which the repair step below then
            // rewrites.
            guessedName = "downloadfile.bin";
        }
        if (StringExtensions.substringAfterLast('.', guessedName, "").equalsIgnoreCase("bin") || !StringExtensions.containsChar(guessedName, '.')) {
            // The stem comes from the header name, else the sanitized suggested name, else the
            // guess without .bin. Only in that last case is a blank stem replaced by download_
            // plus the current milliseconds.
            String baseName;
            if (dispositionName != null) {
                baseName = StringExtensions.stripExtension(dispositionName);
            } else if (suggestedName != null) {
                baseName = StringExtensions.stripExtension(sanitizeFileName(suggestedName));
            } else {
                baseName = StringExtensions.stripExtension(StringExtensions.removeSuffix(guessedName, ".bin"));
                if (StringExtensions.isBlank(baseName)) {
                    baseName = StringConcat.concatLong("download_", System.currentTimeMillis());
                }
            }
            // The MIME type's extension is preferred. For example, a throwing guess gives
            // downloadfile.bin; with text/csv the stem is downloadfile and the result is
            // downloadfile.csv.
            String mimeExtension = mimeTypeToExtension(mimeType);
            if (mimeExtension != null) {
                return baseName.concat(mimeExtension);
            }
            String path = "";
            try {
                String parsedPath = Uri.parse(url).getPath();
                if (parsedPath != null) {
                    path = parsedPath;
                }
            } catch (Exception e) {
            }
            // The cut at '/' keeps a dot in a directory from counting: /v1.2/file yields 2/file,
            // then 2, which is too short, while /files/data.json yields json.
            String pathExtension = StringExtensions.substringBeforeChar(StringExtensions.substringAfterLast('.', path, ""), '/');
            if (2 <= pathExtension.length() && pathExtension.length() < 6 && !pathExtension.equalsIgnoreCase("bin")) {
                return StringConcat.concatThree(baseName, ".", pathExtension);
            }
        }
        // If no repair applies, the guess is returned as is, even when it still ends in .bin.
        return guessedName;
    }

    /**
     * Keeps only the text after the last '/' or '\', then replaces each of ? % * : | " < > with
     * '_', trimming before and after: " ../a:b?.pdf " becomes a_b_.pdf. A name ending in a
     * separator becomes blank, which callers treat as no name.
     */
    public static final String sanitizeFileName(String name) {
        String trimmed = StringExtensions.trim(name).toString();
        String afterSlash = StringExtensions.substringAfterLast('/', trimmed, trimmed);
        String afterBackslash = StringExtensions.substringAfterLast('\\', afterSlash, afterSlash);
        Pattern pattern = Pattern.compile("[?%*:|\"<>]");
        String replaced = pattern.matcher(afterBackslash).replaceAll("_");
        return StringExtensions.trim(replaced).toString();
    }

    /**
     * Decodes a data: URL in memory and writes the bytes into Downloads, through MediaStore on API
     * 29 and later or as a plain file before that. Exceptions are logged and shown in a toast
     * rather than thrown.
     */
    public static final void saveDataUri(Context context, String dataUri, String mimeType, String contentDisposition, String fileName) {
        try {
            int commaIndex = StringExtensions.indexOf(dataUri, ",", 0, false, 6);
            // Without a comma there is no payload, and the method returns without a toast.
            if (commaIndex == -1) {
                return;
            }
            String header = dataUri.substring(0, commaIndex);
            String payload = dataUri.substring(commaIndex + 1);
            // A header with both ':' and ';' supplies the type between them and overrides the
            // caller's: data:image/png;base64 gives image/png. A header such as data:text/plain
            // keeps the caller's type, or octet-stream if the caller gave none.
            if (StringExtensions.containsText(header, ":", false) && StringExtensions.containsText(header, ";", false)) {
                mimeType = StringExtensions.trim(StringExtensions.substringBefore(StringExtensions.substringAfter(header, ":", header), ";")).toString();
            } else if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
            // Base64 decoding is chosen when the header contains ;base64 in any case; otherwise
            // the payload is percent-decoded and encoded as UTF-8 bytes.
            byte[] bytes = header.toLowerCase(Locale.ROOT).contains(";base64") ? Base64.decode(payload, 0) : Uri.decode(payload).getBytes(Charsets.UTF_8);
            if (fileName == null || StringExtensions.isBlank(fileName)) {
                fileName = null;
            }
            // An explicit name wins, then a pending name registered under the whole data URL.
            if (fileName == null) {
                fileName = takePendingFileName(dataUri);
            }
            if (fileName != null) {
                fileName = sanitizeFileName(fileName);
            }
            // Extension precedence is the given name's own extension, then the sniffed bytes, then
            // the MIME type, then .bin. For example, with no name, PNG bytes and type text/plain,
            // the result is .png.
            String extension = sniffExtension(bytes);
            String mimeExtension = mimeTypeToExtension(mimeType);
            if (fileName != null && !StringExtensions.isBlank(fileName) && StringExtensions.containsChar(fileName, '.')) {
                extension = ".".concat(StringExtensions.substringAfterLast('.', fileName, fileName));
            } else if (extension == null) {
                extension = mimeExtension == null ? ".bin" : mimeExtension;
            }
            String dispositionName = extractFileName(contentDisposition);
            // The stem comes from the given name, else the header's name, else download_ plus
            // milliseconds. The header name lends only its stem, never its extension.
            String baseName = (fileName == null || StringExtensions.isBlank(fileName)) ? (dispositionName == null || StringExtensions.isBlank(dispositionName)) ? "download_" + System.currentTimeMillis() : StringExtensions.stripExtension(dispositionName) : StringExtensions.stripExtension(fileName);
            String displayName = baseName.concat(extension);
            // A still-generic type is replaced by the type MimeTypeMap gives for the chosen
            // extension, so a .pdf saved under octet-stream is stored with the PDF type.
            if (Equality.areEqual(mimeType, "application/octet-stream") || Equality.areEqual(mimeType, "binary/octet-stream")) {
                String extensionMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringExtensions.removePrefix(extension, "."));
                if (extensionMimeType != null) {
                    mimeType = extensionMimeType;
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", displayName);
                contentValues.put("mime_type", mimeType);
                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                // A null row means the insert failed, so the user is told and nothing is written.
                if (uri == null) {
                    Toast.makeText(context, "Gagal menyimpan berkas", 0).show();
                    return;
                }
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    try (OutputStream stream = outputStream) {
                        stream.write(bytes);
                    }
                }
            } else {
                // Before API 29 the file is written directly; FileOutputStream replaces any
                // existing file of the same name.
                File downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!downloadsDirectory.exists()) {
                    downloadsDirectory.mkdirs();
                }
                File file = new File(downloadsDirectory, displayName);
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(bytes);
                }
            }
            // The success toast names only the display name.
            Toast.makeText(context, "Tersimpan di Unduhan: ".concat(displayName), 1).show();
        } catch (Exception e) {
            Log.e("WebViewDownload", "saveDataUri error: " + e.getMessage(), e);
            Toast.makeText(context, "Gagal mengunduh berkas: " + e.getMessage(), 0).show();
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeForScript(String value) {
        // Backslashes must be doubled before quotes are escaped; otherwise the backslash added in
        // front of each quote would itself be doubled, and the quote would end the literal.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Builds a script that fetches the blob inside the page and posts it to the WebView wrapped in
     * a DispatchRunnable. The script accepts status 200 or 0, prefers the blob's own type over the
     * passed one, and does nothing if window.BlobDownloadBridge is absent.
     */
    public static final void runBlobDownloadScript(WebView webView, String url, String mimeType, String contentDisposition) {
        // Null arguments are replaced so that each value spliced into the script is a string, not
        // the text null.
        if (mimeType == null) {
            mimeType = "";
        }
        if (contentDisposition == null) {
            contentDisposition = "";
        }
        // The pending name is consumed here and sent to the bridge, because the data URL saved
        // later will not match this blob URL as a map key.
        String pendingName = takePendingFileName(url);
        if (pendingName == null) {
            pendingName = "";
        }
        // Reads the blob in the page and hands it back as a data URL through the JavaScript bridge
        webView.post(new DispatchRunnable(11, webView, kotlin.text.StringsKt.trimIndent("\n            (function() {\n                try {\n                    var xhr = new XMLHttpRequest();\n                    xhr.open('GET', '" + escapeForScript(url) + "', true);\n                    xhr.responseType = 'blob';\n                    xhr.onload = function() {\n                        if (this.status === 200 || this.status === 0) {\n                            var blob = this.response;\n                            var actualMime = (blob && blob.type) ? blob.type : '" + escapeForScript(mimeType) + "';\n                            var reader = new FileReader();\n                            reader.onloadend = function() {\n                                if (window.BlobDownloadBridge) {\n                                    window.BlobDownloadBridge.onBlobData(reader.result, actualMime, '" + escapeForScript(contentDisposition) + "', '" + escapeForScript(pendingName) + "');\n                                }\n                            };\n                            reader.readAsDataURL(blob);\n                        }\n                    };\n                    xhr.onerror = function() {\n                        console.error('Blob download failed');\n                    };\n                    xhr.send();\n                } catch(e) {\n                    console.error('Blob conversion error', e);\n                }\n            })();\n        ")));
    }
}

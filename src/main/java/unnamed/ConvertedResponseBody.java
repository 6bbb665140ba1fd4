/*
 * An OkHttp ResponseBody that only reports a stored media type and length; its content can never
 * be read.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType contentType;
    public final long contentLength;

    public ConvertedResponseBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final BufferedSource source() {
        // Every read attempt fails with IllegalStateException, so callers may rely only on
        // contentType and contentLength.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}

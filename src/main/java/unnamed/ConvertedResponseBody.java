package unnamed;

/**
 * Only the type and length are exposed. Reading the content always throws, so callers may use the
 * metadata but never call source().
 */
public final class ConvertedResponseBody extends HttpResponseBody {
    public final MimeType contentType;
    public final long contentLength;

    public ConvertedResponseBody(MimeType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MimeType contentType() {
        return this.contentType;
    }

    @Override
    public final BodySource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}

package unnamed;

import java.net.URL;

/** One upload of a log batch: where it goes, the API key sent with it (or null) and the batch. */
public final class TransportRequest {
    public final URL url;
    public final String apiKey;
    public final Object body;

    public TransportRequest(URL url, String apiKey, Object body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}

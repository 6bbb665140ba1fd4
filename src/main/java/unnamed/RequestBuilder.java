package unnamed;

import okhttp3.RequestBody;

/**
 * The request a service call builds; body is the request body a body parameter set.
 */
public final class RequestBuilder {
    public RequestBody body;
}

package unnamed;

/**
 * Puts one argument of a Retrofit service call into the request being built.
 */
public abstract class ParameterHandler {
    public abstract void apply(RequestBuilder builder, Object value);
}

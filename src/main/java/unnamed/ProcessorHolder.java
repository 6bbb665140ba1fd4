package unnamed;

/**
 * Holds a pipeline's surface processor.
 */
public class ProcessorHolder {
    public Object processor;
}

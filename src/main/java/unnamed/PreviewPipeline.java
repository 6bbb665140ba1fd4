package unnamed;

/**
 * A preview pipeline; its processor holder is null until the pipeline is ready.
 */
public class PreviewPipeline {
    public ProcessorHolder processorHolder;
}

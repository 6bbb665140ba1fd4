package unnamed;

/**
 * Controls a preview through its pipeline.
 */
public class PreviewController {
    public Object pipeline;
}

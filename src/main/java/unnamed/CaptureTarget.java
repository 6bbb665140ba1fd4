package unnamed;

/**
 * Where a capture request goes: the controller of the preview it is taken from.
 */
public class CaptureTarget {
    public Object controller;
}

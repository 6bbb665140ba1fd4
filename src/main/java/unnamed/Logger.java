package unnamed;

/** Throw helpers: each fails with the message (Kotlin's error(), require() and check()). */
public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    public static void warning(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** As a capture-result checker (new Logger(kind)): which results it accepts. */
    public int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    /** Accepts a result whose auto-exposure, auto-focus and auto-white-balance have settled. */
    public boolean check(android.hardware.camera2.TotalCaptureResult result) {
        Integer ae = result.get(android.hardware.camera2.CaptureResult.CONTROL_AE_STATE);
        Integer af = result.get(android.hardware.camera2.CaptureResult.CONTROL_AF_STATE);
        Integer awb = result.get(android.hardware.camera2.CaptureResult.CONTROL_AWB_STATE);
        boolean aeDone = ae == null || ae == 2 || ae == 3 || ae == 4;
        boolean afDone = af == null || (af != 1 && af != 3);
        boolean awbDone = awb == null || awb == 2 || awb == 3;
        return aeDone && afDone && awbDone;
    }
}

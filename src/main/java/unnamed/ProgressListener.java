package unnamed;

/** Hears progress: a step and its fraction done. */
public interface ProgressListener {
    void onProgress(int step, float fraction);
}

package unnamed;

/** Told how far a scroll went and when it reached its limit. */
public interface ScrollCallback {
    void onScrollLimit(int first, int second, int third, boolean flag);

    void onScrollProgress(int first, int second, int third, int fourth);
}

package unnamed;

/**
 * Two ints kept for a target (a view's recorded top and left, for ViewOffsetBehavior).
 */
public final class IntPairHolder {
    public Object target;
    public int first;
    public int second;

    public IntPairHolder(int first, int second) {
        this.first = first;
        this.second = second;
    }
}

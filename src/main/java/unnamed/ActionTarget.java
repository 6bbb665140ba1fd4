package unnamed;

/** A target whose click ends in failure (ActionClickListener case 19 calls fail, then throws). */
public interface ActionTarget {
    void fail();
}

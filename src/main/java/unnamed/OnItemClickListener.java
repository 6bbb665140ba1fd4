package unnamed;

/**
 * A list's item click listener that knows the screen it acts for (its owner).
 */
public class OnItemClickListener {
    public final Object owner;

    public OnItemClickListener(Object owner) {
        this.owner = owner;
    }
}

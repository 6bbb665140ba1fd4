package unnamed;

/**
 * The view an animation is attached to.
 */
public final class ViewRef {
    public final Object view;

    public ViewRef(Object view) {
        this.view = view;
    }
}

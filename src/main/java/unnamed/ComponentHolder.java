package unnamed;

/**
 * An object that holds a dependency component (Hilt's GeneratedComponentManagerHolder): the
 * application and the activities return theirs from getComponent.
 */
public interface ComponentHolder {
    Object getComponent();
}

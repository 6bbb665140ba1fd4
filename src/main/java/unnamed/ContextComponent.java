package unnamed;

/** Marks an activity whose fields its activity component fills on injection. */
public interface ContextComponent {
}

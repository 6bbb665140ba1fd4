package unnamed;

/** Hears a named event with two details (DynamicHolder). */
public interface EventListener {
    void onEvent(String name, String first, String second);
}

package unnamed;

/**
 * The labels shown for the history tabs. The app has one language (Indonesian), in which the tab
 * keys are already written, so a key is its own label.
 */
public final class Translations {
    private Translations() {
    }

    public static String translate(String key) {
        return key;
    }
}

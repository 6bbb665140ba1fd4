package unnamed;

/**
 * Mutable flags shared by a screen and its callbacks: visible (e.g. PIN digits shown in plain
 * text), pending (the first value is still to be handled) and initialized.
 */
public final class InitState {
    public boolean visible;
    public boolean pending = true;
    public boolean initialized;
}

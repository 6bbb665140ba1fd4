package unnamed;

public abstract class ValueProvider {
    // Touches both holders so they are initialized together with this class.
    static {
        Object obj = BaseConstants.value;
        Object obj2 = DefaultConstants.value;
    }

    /**
     * By the time a subclass can call this, both holders are already initialized.
     */
    public abstract ProvidedValue provide();
}

package unnamed;

public abstract class FieldKeys {
    /**
     * Six short keys, passed to ClickHolder.I in this fixed order.
     */
    public static final ClickHolder fieldKeys = ClickHolder.I("s", "e", "o", "nm", "m", "hd");
}

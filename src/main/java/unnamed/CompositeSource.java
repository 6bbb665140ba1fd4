/*
 * An immutable bundle that holds seven collaborators under one reference and has no behaviour of
 * its own.
 */
package unnamed;

/** Four sources, two mappers and a content info combined into one source. */
public final class CompositeSource {
    public final ValueSource first;
    public final ValueSource second;
    public final ValueSource third;
    public final ValueSource fourth;
    /**
     * The mappers are stored apart from the sources; nothing here ties a mapper to any source.
     */
    public final ValueMapper firstMapper;
    public final ValueMapper secondMapper;
    public final LegacyContentInfo contentInfo;

    public CompositeSource(ValueSource first, ValueSource second, ValueSource third, ValueSource fourth,
            ValueMapper firstMapper, ValueMapper secondMapper, LegacyContentInfo contentInfo) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstMapper = firstMapper;
        this.secondMapper = secondMapper;
        this.contentInfo = contentInfo;
    }
}

package unnamed;

/** Marks DynamicHolder as a collector of values (type name only: no member is called). */
public interface FlowCollector {
}

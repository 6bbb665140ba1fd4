package unnamed;

import com.fasterxml.jackson.databind.type.LogicalType;

/** The logical types the number deserializers declare (Jackson's LogicalType). */
public final class NumberType {
    public static final LogicalType Integer = LogicalType.Integer;
    public static final LogicalType Float = LogicalType.Float;
}

package unnamed;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

/**
 * The date-times DateTimeDeserializer's parse may give: kind 0 an OffsetDateTime (text with an
 * offset), kind 1 a LocalDateTime (text without).
 */
public final class FieldQuery implements TemporalQuery<Object> {
    public final int kind;

    public FieldQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object queryFrom(TemporalAccessor temporal) {
        return kind == 0 ? OffsetDateTime.from(temporal) : LocalDateTime.from(temporal);
    }
}

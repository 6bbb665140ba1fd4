package io.nornelio.api.util;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;

import unnamed.DateTimeUtils;
import unnamed.FieldQuery;
import unnamed.JsonDeserializer;
import unnamed.JsonParser;
import unnamed.JsonToken;
import unnamed.DeserializationContext;
import unnamed.SimpleDeserializers;
import unnamed.SimpleModule;

/**
 * Reads {@link OffsetDateTime} values written either as epoch seconds
 * or as ISO date-time text.
 */
public class DateTimeDeserializer extends JsonDeserializer {
    /**
     * Built once in the static initializer, so every call to getModule returns this same module
     * and deserializer.
     */
    private static final SimpleModule MODULE;
    static {
        SimpleModule module = new SimpleModule();
        SimpleDeserializers registry = module.deserializers;
        if (registry == null) {
            registry = new SimpleDeserializers();
            module.deserializers = registry;
        }
        registry.addDeserializer(OffsetDateTime.class, new DateTimeDeserializer());
        MODULE = module;
    }

    public DateTimeDeserializer() {
        super(0);
    }

    public static SimpleModule getModule() {
        return MODULE;
    }

    /**
     * Integer tokens are read as epoch seconds. Any other token is parsed as ISO date-time text.
     */
    @Override
    public OffsetDateTime deserialize(JsonParser jp, DeserializationContext ctxt) {
        // Only whole-number tokens take this path; e.g. 60 means one minute after
        // 1970-01-01T00:00:00Z.
        if(jp.currentToken() == JsonToken.VALUE_NUMBER_INT) {
            return DateTimeUtils.fromInstant(Instant.ofEpochSecond(jp.getLongValue()));
        }
        DateTimeFormatter format = DateTimeFormatter.ISO_DATE_TIME;
        TemporalAccessor parsed = DateTimeUtils.parse(jp.getText(),
                new TemporalQuery[]{new FieldQuery(0), new FieldQuery(1)});
        // Text without an offset is read as a local date-time. Text with an offset keeps the
        // offset it gives.
        boolean hasTimeZoneOffset = parsed.query(TemporalQueries.offset()) != null;
        if(!hasTimeZoneOffset) {
            return DateTimeUtils.fromLocal(LocalDateTime.from(parsed));
        }
        return OffsetDateTime.from(parsed);
    }
}

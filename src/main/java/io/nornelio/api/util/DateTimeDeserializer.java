/*
 * Turns a JSON value into an OffsetDateTime. An integer token is read as epoch seconds. Any other
 * token is read as text and parsed; when no zone offset was found, the result is converted from a
 * local date-time through DateTimeUtils. The static block builds one SimpleModule holding a single
 * instance registered for OffsetDateTime, and getModule hands that module out for registration
 * with an ObjectMapper.
 */
package io.nornelio.api.util;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.module.SimpleDeserializers;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;

import unnamed.DateTimeUtils;
import unnamed.FieldQuery;

/**
 * Reads {@link OffsetDateTime} values written either as epoch seconds
 * or as ISO date-time text.
 */
public class DateTimeDeserializer extends JsonDeserializer {
    private static final SimpleModule MODULE;
    static {
        SimpleModule module = new SimpleModule();
        // A new module holds no deserializers yet.
        SimpleDeserializers registry = null;
        if (registry == null) {
            registry = new SimpleDeserializers();
            module.setDeserializers(registry);
        }
        // Registration happens once at class load, so every caller of getModule shares this one
        // deserializer instance.
        registry.addDeserializer(OffsetDateTime.class, new DateTimeDeserializer());
        MODULE = module;
    }

    public DateTimeDeserializer() {
        super();
    }

    public static SimpleModule getModule() {
        return MODULE;
    }

    @Override
    public OffsetDateTime deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        if(jp.currentToken() == JsonToken.VALUE_NUMBER_INT) {
            // Only whole seconds are read: 90 becomes one minute and thirty seconds after the
            // epoch before DateTimeUtils.fromInstant converts it.
            return DateTimeUtils.fromInstant(Instant.ofEpochSecond(jp.getLongValue()));
        }
        DateTimeFormatter format = DateTimeFormatter.ISO_DATE_TIME;
        TemporalAccessor parsed = DateTimeUtils.parse(jp.getText(),
                new TemporalQuery[]{new FieldQuery(0), new FieldQuery(1)});
        // TemporalQueries.offset() yields null when the parsed text carried no offset, and that
        // null selects the local path below.
        boolean hasTimeZoneOffset = parsed.query(TemporalQueries.offset()) != null;
        if(!hasTimeZoneOffset) {
            return DateTimeUtils.fromLocal(LocalDateTime.from(parsed));
        }
        return OffsetDateTime.from(parsed);
    }
}

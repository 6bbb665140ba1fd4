/*
 * Jackson deserializer for float values, with one shared instance for the primitive type, built
 * with 0.0F, and one for Float, built with null. A float-number token is read directly. The
 * primitive instance hands every other token to deserializePrimitive. The boxed path dispatches on
 * the token id: array unwrapping, null, text coercion and parsing, or integer-to-float coercion.
 * Any other token is reported as unexpected.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.io.NumberInput;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class FloatDeserializer extends ScalarDeserializer {
   public static final FloatDeserializer primitive = new FloatDeserializer(Float.TYPE, 0.0F);
   public static final FloatDeserializer wrapper = new FloatDeserializer(Float.class, null);

   public FloatDeserializer(Class type, Float defaultValue) {
      super(type, NumberType.Float, defaultValue, 0.0F);
   }

   public Object deserialize(JsonParser parser, DeserializationContext context) throws IOException {
      if (parser.hasToken(JsonToken.VALUE_NUMBER_FLOAT)) {
         return parser.getFloatValue();
      } else if (this.isPrimitive) {
         return this.deserializePrimitive(parser, context);
      } else {
         int tokenId = parser.currentTokenId();
         // Token 1 skips every branch and ends in handleUnexpectedToken below.
         if (tokenId != 1) {
            if (tokenId == 3) {
               return (Float)this.deserializeFromArray(parser, context);
            }

            if (tokenId == 11) {
               return (Float)this.getNullValue(context);
            }

            Object emptyValue = this.emptyValue;
            Class valueClass = this.valueClass;
            if (tokenId == 6) {
               // textual input: special values first, then the configured coercion, then numeric parsing
               String text = parser.getText();
               // A special value is returned before the string coercion setting is consulted.
               Float special = ParseUtils.checkFloatSpecialValue(text);
               if (special != null) {
                  return special;
               }

               int action = this.checkFromStringCoercion(context, text);
               // Coercion action 3 gives the null value and 4 the empty value; any other action
               // goes on to parse the text.
               if (action == 3) {
                  return (Float)this.getNullValue(context);
               }

               if (action == 4) {
                  return (Float)emptyValue;
               }

               // Trimming comes after the coercion check, so that check sees the raw text.
               text = text.trim();
               if (!this.checkTextualNull(context, text)) {
                  if (NumberInput.looksLikeValidNumber(text)) {
                     // The text length is checked against the parser's stream constraints before
                     // parsing.
                     parser.streamReadConstraints().validateFPLength(text.length());

                     try {
                        // A parse failure falls through to handleWeirdStringValue, as does text
                        // that does not look numeric.
                        return NumberInput.parseFloat(text, parser.isEnabled(ParserFeature.USE_FAST_DOUBLE_PARSER));
                     } catch (IllegalArgumentException e) {
                     }
                  }

                  context.handleWeirdStringValue(valueClass, text, "not a valid `Float` value");
                  throw null;
               } else {
                  return (Float)this.getNullValue(context);
               }
            } else {
               if (tokenId == 7) {
                  // An integer token is converted unless its coercion action is 3 (null value) or
                  // 4 (empty value).
                  int action = ParseUtils.checkIntToFloatCoercion(parser, context, valueClass);
                  if (action != 3) {
                     if (action == 4) {
                        return (Float)emptyValue;
                     }

                     return parser.getFloatValue();
                  }

                  return (Float)this.getNullValue(context);
               }

               if (tokenId == 8) {
                  return parser.getFloatValue();
               }
            }
         }

         context.handleUnexpectedToken(this.getValueType(context), parser);
         throw null;
      }
   }
}

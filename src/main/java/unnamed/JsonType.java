/*
 * Names the value shapes a JSON node may take; isNumeric groups the three number variants.
 */
package unnamed;

public enum JsonType {
   BINARY,
   BOOLEAN,
   NUMBER,
   NUMBER_FLOAT,
   NUMBER_INT,
   STRING,
   SCALAR,
   ARRAY,
   OBJECT,
   ANY,
   NATURAL,
   POJO;

   public final boolean isNumeric() {
      return this == NUMBER || this == NUMBER_INT || this == NUMBER_FLOAT;
   }
}

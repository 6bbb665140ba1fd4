/*
 * Describes one field or slot of a target object in readable form, and caches the text in
 * description after the first toString.
 */
package unnamed;

import java.io.Serializable;

public final class FieldDescriptor2 implements Serializable {
   public String description;
   public int index;
   /**
    * Transient, so after deserialization it is null and a freshly built description starts with
    * UNKNOWN, while an already cached description is kept.
    */
   public transient Object target;
   public String fieldName;

    public FieldDescriptor2(String fieldName, Object target) {
        // -1 marks that no index is set.
        this.index = -1;
        this.target = target;
        if (fieldName == null) {
            Preconditions.reportNull("Cannot pass null fieldName");
            // throw null raises a NullPointerException once the report returns.
            throw null;
        }
        this.fieldName = fieldName;
    }

   // Builds "Type[]...[\"name\"]" (or "[index]") once and caches it.
   @Override
   public final String toString() {
      String description = this.description;
      if(description == null) {
         StringBuilder builder = new StringBuilder();
         Object target = this.target;
         if(target == null) {
            builder.append("UNKNOWN");
         } else {
            Class<?> type;
            // A Class target names itself: for an int[][] instance with field "x", the text is
            // int[][]["x"].
            if(target instanceof Class) {
               type = (Class<?>)target;
            } else {
               type = target.getClass();
            }

            int dimensions = 0;
            while(type.isArray()) {
               type = type.getComponentType();
               ++dimensions;
            }

            builder.append(type.getName());

            while(--dimensions >= 0) {
               builder.append("[]");
            }
         }

         builder.append('[');
         String fieldName = this.fieldName;
         if(fieldName != null) {
            builder.append('"');
            builder.append(fieldName);
            builder.append('"');
         } else {
            int index = this.index;
            if(index >= 0) {
               builder.append(index);
            } else {
               // Reached only when fieldName is null and index is negative; the no-argument
               // constructor leaves index at 0, which gives UNKNOWN[0].
               builder.append('?');
            }
         }

         description = builder.append(']').toString();
         this.description = description;
      }

      return description;
   }

    public FieldDescriptor2() {
    }
}

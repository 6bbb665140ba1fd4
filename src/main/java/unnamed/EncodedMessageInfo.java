/*
 * Holds a message schema with its encoded info string and object table, and decodes the leading
 * chars of that string into an int of flags. getFieldKind then reads the flag bits to give a kind
 * of 1, 2 or 3.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class EncodedMessageInfo {
   public final MessageLite schema;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public EncodedMessageInfo(MessageLite schema, String info, Object[] objects) {
      this.schema = schema;
      this.info = info;
      this.objects = objects;
      // The flags are packed into the leading chars, 13 bits per char while the char is at or above 0xD800
      char first = info.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
         return;
      }

      // Each char at or above 0xD800 adds its low 13 bits at the next 13-bit offset. The first
      // char below 0xD800 ends the run and is added whole at the current shift.
      int value = first & 0x1fff;
      int shift = 13;
      int index = 1;
      char next;
      while (true) {
         int nextIndex = index + 1;
         next = info.charAt(index);
         if (next < '\ud800') {
            break;
         }

         value |= (next & 0x1fff) << shift;
         shift += 13;
         index = nextIndex;
      }

      this.flags = value | next << shift;
   }

   public final int getFieldKind() {
      int flags = this.flags;
      byte kind;
      // Bit 1 takes precedence over bit 4.
      if ((flags & 1) != 0) {
         kind = 1;
      } else if ((flags & 4) == 4) {
         kind = 3;
      } else {
         kind = 2;
      }

      return kind;
   }
}

package unnamed;

public final class ValueSlots {
   /** Bit {@code 1 << slot} is set once that slot has been assigned. */
   public int presenceMask;
   public final int[] value = new int[10];

   /** The value in slot 4, or 65535 when that slot is unset. */
   public final int getPrimaryValue() {
      // 0x10 is bit 1 << 4: after setSlot(4, 7) this returns 7.
      if ((presenceMask & 0x10) != 0) {
         return value[4];
      }
      return 65535;
   }

   /**
    * Slots outside 0 to 9 are ignored with no error and leave the mask unchanged.
    */
   public final void setSlot(int slot, int v) {
      if (slot >= 0 && slot < value.length) {
         presenceMask |= (1 << slot);
         value[slot] = v;
      }
   }
}

/*
 * Picks the BackHandler once at class load: BackHandlerApi34 when BuildInfo.sdkInt is null or at
 * least 34, otherwise BackHandlerLegacy.
 */
package unnamed;

public abstract class BackHandlerHolder {
   public static final BackHandler backHandler;

   static {
      Integer sdkInt = BuildInfo.sdkInt;
      if (sdkInt == null || sdkInt >= 34)
      backHandler = new BackHandlerApi34();
      else
      backHandler = new BackHandlerLegacy();
   }

   public BackHandlerHolder() {
   }

   public BackHandlerHolder(int i) {
   }
}

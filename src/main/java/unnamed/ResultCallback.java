package unnamed;

public interface ResultCallback {
   void onResult(ResultSource source, ResultRequest request);

   /**
    * Variant of onResult that also carries the returned data.
    */
   void onResultWithData(ResultSource source, ResultRequest request, ResultData data);

   /** The outcome of a load that reports only success or failure (loadOperators). */
   void onResult(boolean success);
}

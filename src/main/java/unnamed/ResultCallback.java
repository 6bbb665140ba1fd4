package unnamed;

public interface ResultCallback {
   void onResult(ResultSource source, ResultRequest request);

   /**
    * Variant of onResult that also carries the returned data.
    */
   void onResultWithData(ResultSource source, ResultRequest request, ResultData data);

}

/*
 * Zero-argument function that, when invoked, runs DataFetcher's static fetch on the stored owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class FetchFunction implements Function0 {
   public final DataFetcher owner;

   public FetchFunction(DataFetcher owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return DataFetcher.fetch(this.owner);
   }
}

/*
 * Wraps a ResponseParser as a no-argument Kotlin function whose invoke returns the result of
 * ResponseParser.parse applied to it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResultFunction implements Function0 {
   public final ResponseParser target;

   public ResultFunction(ResponseParser target) {
      this.target = target;
   }

   @Override
   public Object invoke() {
      return ResponseParser.parse(this.target);
   }
}

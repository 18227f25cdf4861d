/*
 * A shared function that casts its argument to AbstractSimpleType and returns OrderMapper.map of
 * it.
 */
package unnamed;

public class ResultMapper2 implements Function1 {
   public static final ResultMapper2 INSTANCE = new ResultMapper2();

   @Override
   public Object invoke(Object value) {
      return OrderMapper.map((AbstractSimpleType)value);
   }
}

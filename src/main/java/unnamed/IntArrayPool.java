/*
 * Describes int arrays to a generic array pool: 4 bytes per element, the array's own length, new
 * arrays and a tag name.
 */
package unnamed;

public final class IntArrayPool implements Pool<int[]> {
   @Override
   public int getElementSize() {
      return 4;
   }

   @Override
   public int getLength(int[] array) {
      return array.length;
   }

   @Override
   public int[] newArray(int length) {
      return new int[length];
   }

   @Override
   public String getTag() {
      return "IntegerArrayPool";
   }
}

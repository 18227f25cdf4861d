/*
 * Tracks whether something has been released and fails fast once it has. create returns the single
 * implementation here. Its volatile flag makes a release on one thread visible to
 * ensureNotReleased on another, and the flag can be set back to false.
 */
package unnamed;

public abstract class Releasable {
   public static Releasable create() {
      return new Releasable.ReleasableImpl();
   }

   public abstract void setReleased(boolean released);

   public abstract void ensureNotReleased();

   public static class ReleasableImpl extends Releasable {
      public volatile boolean released;

      public ReleasableImpl() {
      }

      @Override
      public void setReleased(boolean released) {
         this.released = released;
      }

      @Override
      public void ensureNotReleased() {
         if (this.released) {
            throw new IllegalStateException("Already released");
         }
      }
   }
}

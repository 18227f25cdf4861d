/*
 * Turns Owner.handle into a one-argument function: invoke casts its argument to Owner.Request and
 * passes it on with the stored owner.
 */
package unnamed;

public class MethodInvoker implements Function1 {
   public final Owner owner;

   public MethodInvoker(Owner owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object value) {
      return Owner.handle(this.owner, (Owner.Request)value);
   }
}

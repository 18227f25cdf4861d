/*
 * Adapts a ViewModel2 into a one-argument function: each invoke casts the action to Name and
 * forwards both to ViewModel2.handle.
 */
package unnamed;

public class ActionFunction implements Function1 {
   public final ViewModel2 owner;

   public ActionFunction(ViewModel2 owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object action) {
      return ViewModel2.handle(this.owner, (Name) action);
   }
}

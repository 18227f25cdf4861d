/*
 * Adapts ViewModel2.mapName to Function1 by casting each argument to Name and passing it together
 * with the held view model.
 */
package unnamed;

public class ForwardingFunction implements Function1
{
    public final ViewModel2 target;
    
    public ForwardingFunction(final ViewModel2 target) {
        this.target = target;
    }
    
    @Override
    public Object invoke(final Object name) {
        return ViewModel2.mapName(this.target, (Name) name);
    }
}

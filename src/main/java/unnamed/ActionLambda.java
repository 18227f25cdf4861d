/*
 * Wraps a viewModel as a one-argument function that forwards each ResolverKey argument to
 * viewModel.handleResolverKey.
 */
package unnamed;

public class ActionLambda implements SingleArgFunction {
    public final viewModel model;

    public ActionLambda(viewModel model) {
        this.model = model;
    }

    @Override
    public Object invoke(Object obj) {
        return viewModel.handleResolverKey(this.model, (ResolverKey) obj);
    }
}

/*
 * Kotlin no-argument function that captures a ViewModel2, a context and parameters, and on each
 * invoke calls ViewModel2.provideValue with all three, returning its result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProviderLambda implements Function0 {
    public final ViewModel2 viewModel;
    public final ProviderContext context;
    public final ProviderParameters parameters;

    public ProviderLambda(ViewModel2 viewModel, ProviderContext context, ProviderParameters parameters) {
        this.viewModel = viewModel;
        this.context = context;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        return ViewModel2.provideValue(this.viewModel, this.context, this.parameters);
    }
}

/*
 * Forwards a numeric argument to ScreenViewModel.onItemClick with the stored view model. Any
 * Number is truncated to int by intValue.
 */
package unnamed;

public class IntegerMapper implements UnaryFunction {
    public final ScreenViewModel viewModel;

    public IntegerMapper(ScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object num) {
        return ScreenViewModel.onItemClick(viewModel, ((Number) num).intValue());
    }
}

/*
 * Function that casts its argument to ScreenAction and forwards it, with the captured
 * ScreenViewModel, to ScreenViewModel.onScreenAction.
 */
package unnamed;

public class ScreenActionAdapter implements UnaryFunction {
    public final ScreenViewModel owner;

    public ScreenActionAdapter(ScreenViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object screenAction) {
        return ScreenViewModel.onScreenAction(owner, (ScreenAction) screenAction);
    }
}

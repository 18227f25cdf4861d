/*
 * Stateless singleton function that casts its input to ScreenItem and returns
 * ScreenViewModel.mapItem for it.
 */
package unnamed;

public class ScreenItemMapper implements Function1 {
    public static final ScreenItemMapper INSTANCE = new ScreenItemMapper();

    @Override
    public Object invoke(Object obj) {
        return ScreenViewModel.mapItem((ScreenItem) obj);
    }
}

/*
 * Looks up registry items by class through a shared ItemRegistry built once from DefaultItems.
 * create may return null.
 */
package unnamed;

public class ViewModelLocator {

    public static final ItemRegistry viewModelFactory = new ItemRegistry(DefaultItems.create());

    @Nullable
    public static <T extends RegistryItem> T create(Class<T> modelClass) {
        return viewModelFactory.findByClass(modelClass);
    }


}

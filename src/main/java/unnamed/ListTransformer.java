package unnamed;

import java.util.List;

/** Transforms a list of items. */
public interface ListTransformer {

    /**
     * Takes the whole list and returns the list to use.
     */
    List<ListItem> transform(List<ListItem> input);

}

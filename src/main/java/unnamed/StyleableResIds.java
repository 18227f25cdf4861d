package unnamed;

import es.prinevio.recargaverde.R;

/**
 * The attribute sets the custom views read from their layout XML.
 */
public final class StyleableResIds {
    public static final int[] CellMainBridgeComposeView = R.styleable.CellMainBridgeComposeView;
    public static final int CellMainBridgeComposeView_title = R.styleable.CellMainBridgeComposeView_title;
    public static final int CellMainBridgeComposeView_description = R.styleable.CellMainBridgeComposeView_description;
    public static final int CellMainBridgeComposeView_supportingText = R.styleable.CellMainBridgeComposeView_supportingText;
    public static final int[] filterButton = R.styleable.FilterButton;
    public static final int filterButtonMainText = R.styleable.FilterButton_mainText;
}

package unnamed;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.MyPrinevioCollective;

/**
 * Turns a collective's flags into the drawable that shows it: with or without the collective's
 * card.
 */
public final class BooleanIntConverter {

    private BooleanIntConverter() {
    }

    /** The join icon for an adhered collective, or -1 when the collective has none. */
    public static int toIconResource(MyPrinevioCollective collective) {
        if (collective == null || !collective.getAdhered()) {
            return -1;
        }
        return collective.getCardPrinevioCollective() ? R.drawable.ic_card_collective_1 : R.drawable.ic_card_collective_0;
    }

    /** toIconResource under the name the dashboard's consumption card calls it by. */
    public static int iconRes(MyPrinevioCollective collective) {
        return toIconResource(collective);
    }

    /**
     * The icon shown when accessibility is on. The tree holds no separate accessible drawable, so
     * it is the same as toIconResource.
     */
    public static int accessibleIconRes(MyPrinevioCollective collective) {
        return toIconResource(collective);
    }

    public static int toLogoResource(MyPrinevioCollective collective) {
        return collective.getCardPrinevioCollective() ? R.drawable.ic_card_collective_discounter : R.drawable.ic_card_collective_0;
    }
}

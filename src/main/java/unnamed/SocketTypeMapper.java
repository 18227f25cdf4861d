package unnamed;

import com.prinevio.azkarga.domain.model.ChargingSocketType;

/**
 * Maps the ordinal of a ChargingSocketType to the icon of that socket type. An ordinal outside the
 * enum gets the general socket icon.
 */
public class SocketTypeMapper {

    public int getIconRes(int ordinal) {
        ChargingSocketType[] types = ChargingSocketType.values();
        ChargingSocketType type = ordinal >= 0 && ordinal < types.length ? types[ordinal] : ChargingSocketType.GENERAL;
        switch (type) {
            case SCHUKO: return R.drawable.ic_marker_schuko;
            case SAE_J1772: return R.drawable.ic_marker_sae_j1772;
            case MENNEKES: return R.drawable.ic_marker_mennekes;
            case TIPO2CABLE: return R.drawable.ic_marker_tipo2_cable;
            case CCS: return R.drawable.ic_marker_ccs;
            case CHADEMO: return R.drawable.ic_marker_chademo;
            case CCS1: return R.drawable.ic_marker_ccs1;
            case TYPE_3A: return R.drawable.ic_marker_type_3a;
            case TYPE_3C: return R.drawable.ic_marker_type_3c;
            default: return R.drawable.ic_marker_general;
        }
    }

    public int map(int ordinal) {
        return getIconRes(ordinal);
    }

    public int mapOrdinal(int ordinal) {
        return getIconRes(ordinal);
    }

    public int toIndex(int ordinal) {
        return getIconRes(ordinal);
    }

    public int toSocketTypeIndex(int ordinal) {
        return getIconRes(ordinal);
    }
}

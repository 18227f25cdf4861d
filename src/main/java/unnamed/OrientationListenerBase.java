package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Reports when the device turns between portrait and landscape (Configuration.ORIENTATION_*
 * values), with the orientation it had before. The first reading sets the starting orientation.
 */
public abstract class OrientationListenerBase extends OrientationEventListener {

    public int currentOrientation = Configuration.ORIENTATION_UNDEFINED;

    public OrientationListenerBase(Context context) {
        super(context);
    }

    public abstract void onChanged(int newOrientation, int oldOrientation);

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) return;
        int orientation;
        if (degrees >= 315 || degrees < 45 || (degrees >= 135 && degrees < 225)) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
        if (orientation != currentOrientation) {
            int old = currentOrientation;
            currentOrientation = orientation;
            if (old != Configuration.ORIENTATION_UNDEFINED) {
                onChanged(orientation, old);
            }
        }
    }
}

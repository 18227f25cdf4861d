/*
 * Looks up an FpsRangeSelector in the registry once, at construction. If one exists, each builder
 * passed in gets its range set as the auto-exposure target FPS range.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

public class FpsRangeController {
    @Nullable
    public final Range<Integer> fpsRange;

    public FpsRangeController(ItemRegistry itemRegistry) {
        FpsRangeSelector fpsRangeSelector = itemRegistry.findByClass(FpsRangeSelector.class);
        if (fpsRangeSelector == null) {
            fpsRange = null;
        } else {
            fpsRange = fpsRangeSelector.getFpsRange();
        }
    }

    public void applyFpsRange(CaptureOptions.Builder config) {
        if (fpsRange != null) {
            config.setOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }
    }
}

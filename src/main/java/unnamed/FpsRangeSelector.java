package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

/**
 * Selects a target FPS range from the AE target FPS ranges available on the device's camera.
 */
public class FpsRangeSelector implements FpsRangeProvider {

    @Nullable
    private final Range<Integer> fpsRange;

    /**
     * Creates a FpsRangeSelector based on specific camera characteristics.
     *
     * <p>The chosen range is the one with an upper bound of 30 FPS and the lowest lower bound.
     *
     * @param cameraInfo Information about the device's camera, including available characteristics.
     */
    public FpsRangeSelector(CameraInfo cameraInfo) {
        this.fpsRange = selectBestRange(cameraInfo.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES));
    }

    /**
     * Checks if the camera reports the legacy hardware level.
     */
    public static boolean isHardwareFull(CameraInfo cameraInfo) {
        Integer level = cameraInfo.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    /**
     * Integer division, so 15000–30000 becomes 15–30 and 29970 becomes 29. Each bound is scaled
     * separately.
     */
    private Range<Integer> normalizeRange(Range<Integer> range) {
        int upperFps = range.getUpper();
        int lowerFps = range.getLower();

        // Values of 1000 and above are scaled down by 1000
        if (range.getUpper() >= 1000) {
            upperFps /= 1000;
        }

        if (range.getLower() >= 1000) {
            lowerFps /= 1000;
        }

        return new Range<>(lowerFps, upperFps);
    }

    /**
     * Retrieves the selected FPS range.
     *
     * @return The selected FPS range, or {@code null} if no suitable range was found.
     */
    @Nullable
    public Range<Integer> getFpsRange() {
        return this.fpsRange;
    }

    @Nullable
    private Range<Integer> selectBestRange(@Nullable Range<Integer>[] fpsRanges) {
        Range<Integer> bestFpsRange = null;

        if (fpsRanges != null && fpsRanges.length != 0) {
            // Iterate through all camera FPS ranges to find the best match
            for (Range<Integer> range : fpsRanges) {
                Range<Integer> normalized = normalizeRange(range);

                // Check if the high-end frame rate is 30 FPS
                if (normalized.getUpper() == 30) {
                    // Update the best FPS range if it is null or if the current range has a lower
                    // starting frame rate than the current best range.
                    if (bestFpsRange == null || normalized.getLower() < bestFpsRange.getLower()) {
                        bestFpsRange = normalized;
                    }
                }
            }
        }

        return bestFpsRange;
    }
}

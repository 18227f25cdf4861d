/*
 * Builds an ItemRegistry from the processors whose static checks accept the given CameraInfo,
 * added in the fixed order FpsRangeSelector, DeviceProcessor, NetworkProcessor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProcessorChainFactory {

    public static ItemRegistry buildProcessors(String hardwareLevel, CameraInfo cameraInfo) {

        List<FpsRangeProvider> processors = new ArrayList<>();

        if (FpsRangeSelector.isHardwareFull(cameraInfo)) {
            processors.add(new FpsRangeSelector(cameraInfo));
        }
        if (DeviceProcessor.isSupported(cameraInfo)) {
            processors.add(new DeviceProcessor());
        }
        if (NetworkProcessor.isSupported(cameraInfo)) {
            processors.add(new NetworkProcessor());
        }

        // The list is empty when none of the checks pass.
        return new ItemRegistry(processors);
    }

}

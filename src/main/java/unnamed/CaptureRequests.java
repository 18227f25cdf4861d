package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Utility class for converting {@link CaptureRequestConfig} to {@link CaptureRequest}.
 */
public class CaptureRequests {
    /**
     * Use the Camera2Impl to create a CaptureRequest.
     *
     * @param captureRequestConfig the CaptureRequestConfig.
     * @return the CaptureRequest.
     */
    @Nullable
    public static CaptureRequest buildRequest(CaptureRequestConfig captureRequestConfig,
            @Nullable CameraDevice camera2Impl, Map<DeferrableSurface, Surface> surfaceMap)
            throws CameraAccessException {

        if (camera2Impl == null) {
            // the request cannot be built without a CameraDevice
            return null;
        }

        // Resolve the configured surfaces
        List<Surface> surfacesList = toSurfaces(captureRequestConfig.getSurfaces(), surfaceMap);
        if (surfacesList.isEmpty()) {
            // There is nothing to capture into.
            return null;
        }

        // Reached only with at least one surface; toSurfaces has already thrown
        // IllegalArgumentException if any surface was missing from surfaceMap.
        CaptureRequest.Builder builder = camera2Impl.createCaptureRequest(
                captureRequestConfig.getTemplateType());

        // Apply options to the capture request builder.
        applyOptions(builder, captureRequestConfig.getOptions());

        // Apply the JPEG orientation if set
        if (captureRequestConfig.getOptions().contains(
                CaptureRequestConfig.OPTION_JPEG_ORIENTATION)) {

            // Set after applyOptions, so this overrides any JPEG orientation coming from the
            // capture options.
            Integer orientation = captureRequestConfig.getOptions().get(
                    CaptureRequestConfig.OPTION_JPEG_ORIENTATION);
            builder.set(CaptureRequest.JPEG_ORIENTATION, orientation);

        }
        if (captureRequestConfig.getOptions().contains(
                CaptureRequestConfig.OPTION_JPEG_QUALITY)) {
            // JPEG_QUALITY takes a Byte, hence byteValue().
            builder.set(CaptureRequest.JPEG_QUALITY,
                    captureRequestConfig.getOptions().get(
                            CaptureRequestConfig.OPTION_JPEG_QUALITY).byteValue());
        }
        // Every resolved surface becomes an output target, in the order given by getSurfaces().
        for (Surface surface : surfacesList) {
            builder.addTarget(surface);
        }

        // The tag travels with the request and is available again from its capture results.
        builder.setTag(captureRequestConfig.getTag());
        return builder.build();
    }

    /**
     * Like buildRequest, but with no targets, JPEG settings or tag; targets must be added before
     * the request is submitted.
     */
    @Nullable
    public static CaptureRequest buildBasicRequest(CaptureRequestConfig captureRequestConfig,
            @Nullable CameraDevice camera2Impl) throws CameraAccessException {

        if (camera2Impl == null) {
            // the request cannot be built without a CameraDevice
            return null;
        }

        CaptureRequest.Builder builder = camera2Impl.createCaptureRequest(
                captureRequestConfig.getTemplateType());

        // Apply options to the capture request builder.
        applyOptions(builder, captureRequestConfig.getOptions());
        return builder.build();
    }

    /**
     * Applies the options in the {@link Options2} to the {@link CaptureRequest.Builder}.
     *
     * <p>The options in the {@link Options2} will overwrite the corresponding fields in the
     * {@link CaptureRequest.Builder}.
     *
     * @param builder a {@link CaptureRequest.Builder} to build {@link CaptureRequest}.
     * @param options the {@link Options2} contains the options to be applied to the builder.
     */
    public static void applyOptions(CaptureRequest.Builder builder,
            Options2 options) {
        Camera2ImplConfig config =
                Camera2Interop.INSTANCE.from(options);

        DelegatingPreferences delegatingPreferences = config.getCaptureOptions();
        for (Options2.Key<?> option : delegatingPreferences.keySet()) {
            CaptureRequest.Key key = (CaptureRequest.Key) option.getDefaultValue();
            Object value = delegatingPreferences.get(option);
            // An unsupported key is logged and skipped; the remaining options are still applied.
            try {
                builder.set(key, value);
            } catch (IllegalArgumentException e) {
                LogUtil.log("CaptureRequestBuilder",
                        "CaptureRequest.Key is not supported: " + key);
            }
        }
    }

    /**
     * Converts {@link DeferrableSurface}s to surfaces.
     */
    public static List<Surface> toSurfaces(List<DeferrableSurface> deferrableSurfaceList,
                                            Map<DeferrableSurface, Surface> surfaceMap) {
        List<Surface> surfaceList = new ArrayList<>();
        // The result keeps the order of deferrableSurfaceList; an empty list gives an empty
        // result.
        for (DeferrableSurface surface : deferrableSurfaceList) {
            Surface configuredSurface = surfaceMap.get(surface);

            if (configuredSurface == null) {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }

            surfaceList.add(configuredSurface);
        }
        return surfaceList;
    }
}

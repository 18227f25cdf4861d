package unnamed;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.InitializationException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Decides output sizes for new use cases, given the surfaces already configured on a camera.
 */
public interface CameraSurfaceManager {
  /**
   * Returns a map of resolutions for the given use case keys.
   *
   * @param cameraId         string camera id
   * @param existingSurfaces surface configs already in use
   * @param newUseCaseKeys   use case keys to be checked
   */
  Map<UseCaseKey<?>, Size> getSuggestedResolutions(
      String cameraId,
      List<SurfaceConfig> existingSurfaces,
      List<UseCaseKey<?>> newUseCaseKeys
  );

  /**
   * Builds the config for one surface of the given size at the given hardware level on that
   * camera.
   */
  SurfaceConfig createSurfaceConfig(
      String cameraId,
      int hardwareLevel,
      Size size
  );

  /**
   * create may throw InitializationException, so callers must handle a manager that cannot be
   * built.
   */
  public interface Provider {
    /**
     * Returns a new {@link CameraSurfaceManager} for the given context and available cameras.
     */
    CameraSurfaceManager create(
        Context context,
        @Nullable Object cameraThreadConfig,
        Set<String> availableCamerasCollection
    ) throws InitializationException;
  }
}

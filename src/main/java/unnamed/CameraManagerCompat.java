/*
 * Wraps a CameraManagerImpl and passes camera listing, opening and availability-callback calls to
 * it unchanged. It also keeps a per-id cache of CameraInfo, built from the first characteristics
 * lookup for each id. The static factories build the default implementation from a Context, and
 * CameraManagerImpl.create drops the handler they pass along. The cache is the only state shared
 * between calls, and it is guarded by locking on the map itself.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Map;
import java.util.concurrent.Executor;

public final class CameraManagerCompat {

    public interface CameraManagerImpl {
        CameraCharacteristics getCameraCharacteristics(String cameraId)
                throws CameraAccessExceptionCompat;

        String[] getCameraIdList() throws CameraAccessExceptionCompat;

        void openCamera(String cameraId, Executor executor,
                CameraDevice.StateCallback callback)
                throws CameraAccessExceptionCompat;

        void registerAvailabilityCallback(
                Executor executor,
                final CameraManager.AvailabilityCallback callback);

        void unregisterAvailabilityCallback(
                final CameraManager.AvailabilityCallback callback);

        /** Creates the default implementation; the handler is not used. */
        static CameraManagerImpl create(
                Context context, Handler compatHandler) {
            // The handler argument is ignored, so createWithHandler gives the same implementation
            // whatever handler it is given.
            return new DefaultCameraManagerImpl(context);
        }
    }

    public final CameraManagerImpl mImpl;
    /**
     * Entries are only ever added and never evicted here, so each id's CameraInfo is built once
     * per instance. The initial capacity is 4.
     */
    public final Map<String, CameraInfo> mCameraCache = new ArrayMap<>(4);

    public CameraManagerCompat(CameraManagerImpl impl) {
        mImpl = impl;
    }

    /**
     * Returns an instance of {@link CameraManagerCompat}.
     */
    public static CameraManagerCompat create(Context context) {
        return createWithHandler(context, HandlerProvider.getHandler());
    }

    /**
     * Returns an instance of {@link CameraManagerCompat} created with a handler.
     */
    public static CameraManagerCompat createWithHandler(
            Context context, Handler handler) {
        return new CameraManagerCompat(CameraManagerImpl.create(context, handler));
    }

    /**
     * Returns the camera info for the given camera, loading and caching it on first use.
     */
    public CameraInfo getCameraCharacteristics(String cameraId)
            throws CameraAccessExceptionCompat {
        // Locking the map makes the check-then-put one step, so two threads asking for the same id
        // build and store the info only once. The impl call runs while the lock is held, which
        // blocks other lookups until it returns.
        synchronized (mCameraCache) {
            CameraInfo info = mCameraCache.get(cameraId);
            if (info == null) {
                // If the impl throws, nothing is stored, so the next call for that id tries the
                // lookup again.
                info = CameraInfo.from(mImpl.getCameraCharacteristics(cameraId));
                mCameraCache.put(cameraId, info);
            }
            return info;
        }
    }

    /**
     * @return the {@code cameraId} list
     */
    public String[] getCameraIdList() throws CameraAccessExceptionCompat {
        return mImpl.getCameraIdList();
    }

    public void openCamera(String cameraId, final Executor executor,
            final CameraDevice.StateCallback callback)
            throws CameraAccessExceptionCompat {
        mImpl.openCamera(cameraId, executor, callback);
    }

    public void registerAvailabilityCallback(
            Executor executor, final CameraManager.AvailabilityCallback callback) {

        mImpl.registerAvailabilityCallback(executor, callback);
    }

    public void unregisterAvailabilityCallback(final CameraManager.AvailabilityCallback callback) {
        mImpl.unregisterAvailabilityCallback(callback);
    }

}

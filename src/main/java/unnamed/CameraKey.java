/*
 * Immutable key that pairs a lifecycle owner with a camera id, so camera repository entries can be
 * looked up by both. Both parts are required, and both drive equality and hashing.
 */
package unnamed;

import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.LifecycleOwner;

public final class CameraKey extends CameraRepository.Key {
    public final LifecycleOwner lifecycleOwner;
    public final CameraUseCaseAdapter.CameraId cameraId;

    public CameraKey(LifecycleOwner lifecycleOwner, CameraUseCaseAdapter.CameraId cameraId) {
        // Nulls are rejected here, so equals, hashCode and toString can dereference both fields
        // without checks.
        if (lifecycleOwner == null) {
            throw new NullPointerException("Null lifecycleOwner");
        }
        this.lifecycleOwner = lifecycleOwner;
        if (cameraId == null) {
            throw new NullPointerException("Null cameraId");
        }
        this.cameraId = cameraId;
    }

    @Override
    public CameraUseCaseAdapter.CameraId getCameraId() {
        return cameraId;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Key implementation through its getters, not only CameraKey. A key
        // of another Key subclass with the same owner and id therefore counts as equal.
        if (o instanceof CameraRepository.Key) {
            CameraRepository.Key that = (CameraRepository.Key) o;
            return lifecycleOwner.equals(that.getLifecycleOwner()) && cameraId.equals(that.getCameraId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the owner hash with a constant and multiplies by 1000003, then XORs in the camera
        // id hash. Swapping the two parts therefore generally changes the result.
        int h = (lifecycleOwner.hashCode() ^ 0xf4243) * 1000003;
        return cameraId.hashCode() ^ h;
    }

    @Override
    public String toString() {
        return "Key{lifecycleOwner=" + lifecycleOwner + ", cameraId=" + cameraId + "}";
    }
}

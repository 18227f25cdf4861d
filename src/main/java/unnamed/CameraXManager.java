/*
 * Keeps a single shared manager that binds camera use cases to lifecycle owners. getInstance waits
 * for the asynchronous camera runtime and stores it in INSTANCE through createInstance.
 * bindToLifecycle needs that future to have completed first, because it reads cameraX.
 * bindToLifecycle merges the filters of the requested selector with those of each use case,
 * filters the runtime's cameras, finds or creates the lifecycle camera for that owner and camera
 * set, and attaches the use cases. Binding and unbindAll check that they run on the main thread.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CameraXManager {
    public static final CameraXManager INSTANCE = new CameraXManager();

    /**
     * Null until setCameraX runs; every bind call dereferences it.
     */
    public CameraRuntime cameraX;
    public final LifecycleCameraStore lifecycleCameraRepository = new LifecycleCameraStore();

    public static void setCameraXConfig(CameraRuntimeConfig config) {
        CameraRuntime.configureInstance(config);
    }

    public static ListenableFuture<CameraXManager> getInstance(Context context) {
        CameraHelper.checkNotNull(context);
        // The direct executor runs createInstance on whichever thread completes the runtime
        // future, and each completion returns the same INSTANCE with its runtime replaced.
        return FutureChains.transform(CameraRuntime.getOrCreateInstance(context), cameraX -> createInstance(cameraX), CameraExecutors.directExecutor());
    }

    public static CameraXManager createInstance(CameraRuntime cameraX) {
        CameraXManager instance = CameraXManager.INSTANCE;
        instance.setCameraX(cameraX);
        return instance;
    }

    public CameraHandle bindToLifecycle(LifecycleOwner lifecycleOwner, CameraChooser cameraSelector, @MaybeNull ViewPortSpec viewPort, CameraUseCase... useCases) {
        MainThreadCheck.ensureMainThread();
        // static factory reached through a typed null reference
        CameraChooser.Builder selectorBuilder = ((CameraChooser.Builder) null).fromSelector(cameraSelector);
        // Each use case's selector filters are appended to the builder, so a camera must pass the
        // caller's selector and every use case's filters; a use case whose config has no selector
        // adds nothing.
        for (CameraUseCase useCase : useCases) {
            CameraChooser useCaseSelector = useCase.getCurrentConfig().getCameraSelector(null);
            if (useCaseSelector != null) {
                Iterator<CameraFilterRule> it = useCaseSelector.getCameraFilterSet().iterator();
                while (it.hasNext()) {
                    selectorBuilder.addCameraFilter(it.next());
                }
            }
        }
        LinkedHashSet<InternalCamera> cameras = selectorBuilder.build().filter(this.cameraX.getCameraRepository().getCameras());
        // The id is derived from the filtered camera set, so the same owner with the same cameras
        // resolves to one existing lifecycle camera.
        CameraUseCaseAdapter.CameraId cameraId = CameraUseCaseAdapter.generateCameraId(cameras);
        BoundLifecycleCamera lifecycleCamera = this.lifecycleCameraRepository.getLifecycleCamera(lifecycleOwner, cameraId);
        Collection<BoundLifecycleCamera> lifecycleCameras = this.lifecycleCameraRepository.getLifecycleCameras();
        // Each use case is checked against every registered lifecycle camera, and binding throws
        // before anything is created if a different camera already holds it. For example, a
        // preview bound for owner A and then requested for owner B fails here.
        for (CameraUseCase useCase : useCases) {
            for (BoundLifecycleCamera otherCamera : lifecycleCameras) {
                if (otherCamera.isBound(useCase) && otherCamera != lifecycleCamera) {
                    throw new IllegalStateException(String.format("Use case %s already bound to a different lifecycle.", useCase));
                }
            }
        }
        // A lifecycle camera is created only the first time this owner and camera id pair appears;
        // later calls reuse it.
        if (lifecycleCamera == null) {
            lifecycleCamera = this.lifecycleCameraRepository.createLifecycleCamera(lifecycleOwner, new CameraUseCaseAdapter(cameras, this.cameraX.getCameraDeviceSurfaceManager(), this.cameraX.getDefaultConfigFactory()));
        }
        // With no use cases, the call only looks up or creates the lifecycle camera and binds
        // nothing.
        if (useCases.length == 0) {
            return lifecycleCamera;
        }
        this.lifecycleCameraRepository.bindToLifecycleCamera(lifecycleCamera, viewPort, Arrays.asList(useCases));
        return lifecycleCamera;
    }

    public CameraHandle bindToLifecycle(LifecycleOwner lifecycleOwner, CameraChooser cameraSelector, CameraUseCase... useCases) {
        // Delegates with no viewport.
        return bindToLifecycle(lifecycleOwner, cameraSelector, null, useCases);
    }

    public final void setCameraX(CameraRuntime cameraX) {
        this.cameraX = cameraX;
    }

    public void unbindAll() {
        MainThreadCheck.ensureMainThread();
        this.lifecycleCameraRepository.unbindAll();
    }
}

/*
 * Opens a camera through the legacy android.hardware.Camera API and streams its preview frames to
 * a FrameProcessor along with an overlay. openCamera sets preview size, frame rate, NV21 format,
 * orientation, focus and torch, and hands the camera four preallocated byte arrays registered in
 * bufferMap. FrameCallback receives each filled array and queues it on the single-thread executor.
 * processFrame then finds the array's ByteBuffer wrapper, runs the processor and gives the array
 * back to the camera. lock guards bufferMap and frameProcessor across the camera callback thread,
 * the executor and callers of stop or setFrameProcessor; a start method must run before frames
 * arrive, and stop releases the camera, clears the overlay and stops the processor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.android.gms.common.images.Size;
import com.google.mlkit.common.MlKitException;
import com.prinevio.azkarga.presentation.screen.qr.mlkit.camera.GraphicOverlay;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CameraSource {
    public final GraphicOverlay overlay;
    public final Object lock = new Object();
    /**
     * Maps each array handed to the camera to the ByteBuffer that wraps it, keyed by array
     * identity, so a filled array coming back from the camera can be passed on without wrapping it
     * again. Entries are removed only by releaseCamera.
     */
    public final IdentityHashMap<byte[], ByteBuffer> bufferMap = new IdentityHashMap<>();
    /**
     * A single thread, so frames are processed one at a time in arrival order. It is shut down in
     * releaseCamera and recreated when a camera is next opened.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public Activity activity;
    /**
     * Compared with Camera.CameraInfo.facing in findCameraId; the default 0 selects the first
     * back-facing camera.
     */
    public int cameraFacing = 0;
    public Camera camera;
    /**
     * Image rotation in degrees, set by setCameraDisplayOrientation and sent to the processor as
     * the third value of each frame's Triplet.
     */
    public int orientation;
    public Size previewSize;
    public SurfaceTexture surfaceTexture;
    public FrameProcessor frameProcessor;

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        this.activity = activity;
        this.overlay = overlay;
        this.overlay.clear();
    }

    /**
     * Pairs each preview size with the first picture size whose width/height ratio is within 0.01
     * of its own, so a 640x480 preview (1.333) pairs with a 1280x960 picture. A preview size with
     * no match is left out. Only when no preview size matches at all does every preview size come
     * back with a null picture size, so the list is empty only if the camera reports no preview
     * sizes.
     */
    public static List<CameraSizePair> getSupportedSizePairs(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        List<CameraSizePair> pairs = new ArrayList<>();
        for (Camera.Size previewSize : previewSizeList) {
            float previewAspectRatio = previewSize.width / (float) previewSize.height;

            for (Camera.Size pictureSize : pictureSizeList) {
                float pictureAspectRatio = pictureSize.width / (float) pictureSize.height;
                if (Math.abs(previewAspectRatio - pictureAspectRatio) < 0.01f) {
                    pairs.add(new CameraSizePair(previewSize, pictureSize));
                    break;
                }
            }
        }

        if (pairs.isEmpty()) {
            for (Camera.Size previewSize : previewSizeList) {
                pairs.add(new CameraSizePair(previewSize, null));
            }
        }

        return pairs;
    }

    /**
     * Returns the lowest camera id whose facing equals the argument, or -1 when none does;
     * openCamera turns -1 into an IOException.
     */
    public static int findCameraId(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int id = 0;
        for (int n = Camera.getNumberOfCameras(); id < n; ++id) {
            Camera.getCameraInfo(id, cameraInfo);
            if (cameraInfo.facing == facing) {
                return id;
            }
        }

        return -1;
    }

    /**
     * Ranges are in frames per second times 1000, so 30 fps becomes 30000. A range replaces the
     * current pick only if the gap between the target and its upper bound is no larger and its
     * minimum is no higher than the pick's minimum; ties go to the later range. With [15000,30000]
     * then [30000,30000], both gaps are 0, but 30000 is above 15000, so [15000,30000] is kept.
     * Returns null when the camera lists no ranges.
     */
    public static int[] selectFpsRange(Camera camera, float targetFps) {
        int targetFpsKp = (int) (targetFps * 1000.0f);
        int[] selectedFpsRange = null;
        int minDiff = Integer.MAX_VALUE;
        int minUpperBound = Integer.MAX_VALUE;

        for (int[] range : camera.getParameters().getSupportedPreviewFpsRange()) {
            // Compute the difference between the desired value and the upper bound of the range. Aim to minimize the error for the upper bound
            int upperBoundDiff = Math.abs(targetFpsKp - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);

            // Favor ranges with a lower minimum if the error is the same
            if (upperBoundDiff <= minDiff && range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] <= minUpperBound) {
                minDiff = upperBoundDiff;
                minUpperBound = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
                selectedFpsRange = range;
            }
        }
        return selectedFpsRange;
    }

    /**
     * Scores each preview size as |width - desiredWidth| + |height - desiredHeight| and keeps the
     * first lowest score. For 480x360, a 352x288 size scores 128 + 72 = 200 and beats 640x480 at
     * 160 + 120 = 280. Returns null only when there are no pairs.
     */
    public static CameraSizePair selectBestSize(Camera camera, int desiredWidth, int desiredHeight) {
        CameraSizePair selectedPair = null;
        int minDiff = Integer.MAX_VALUE;

        for (CameraSizePair sizePair : getSupportedSizePairs(camera)) {
            Size size = sizePair.previewSize;
            int diff = Math.abs(size.getWidth() - desiredWidth) + Math.abs(size.getHeight() - desiredHeight);
            if (diff < minDiff) {
                selectedPair = sizePair;
                minDiff = diff;
            }
        }

        return selectedPair;
    }

    public final void refreshOverlay() {
        this.overlay.clear();
    }

    public final Camera openCamera(boolean isFlashOn) throws IOException {
        int requestedId = findCameraId(this.cameraFacing);
        if (requestedId == -1) {
            throw new IOException("Could not find requested camera.");
        }

        // releaseCamera shuts the executor down, and a shut-down executor rejects new tasks, so a
        // fresh one is needed before frames can flow again.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        Camera camera = Camera.open(requestedId);
        // A stored size preference for this camera id takes precedence; the 480x360 best-fit
        // search runs only when there is none.
        CameraSizePair selectedPair = CameraSizePreferences.findPreferredSize(this.activity, requestedId);
        if (selectedPair == null) {
            selectedPair = selectBestSize(camera, 480, 360);
        }

        if (selectedPair == null) {
            // The camera is already open at this point, so it is released before throwing to keep
            // the device from staying held; the same holds at the next failure.
            camera.release();
            throw new IOException("Could not find suitable preview size.");
        }

        this.previewSize = selectedPair.previewSize;
        int[] selectedFpsRange = selectFpsRange(camera, 30.0f);
        if (selectedFpsRange == null) {
            camera.release();
            throw new IOException("Could not find suitable preview frames per second range.");
        }

        Camera.Parameters parameters = camera.getParameters();
        if (selectedPair.pictureSize != null) {
            parameters.setPictureSize(selectedPair.pictureSize.getWidth(), selectedPair.pictureSize.getHeight());
        }

        parameters.setPreviewSize(this.previewSize.getWidth(), this.previewSize.getHeight());
        parameters.setPreviewFpsRange(selectedFpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], selectedFpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        parameters.setPreviewFormat(ImageFormat.NV21);
        setCameraDisplayOrientation(camera, parameters, requestedId);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        if (isFlashOn) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }

        // Parameter changes take effect only here. The callback and buffers are registered
        // afterwards, so frames arrive in the size and format just set.
        camera.setParameters(parameters);
        camera.setPreviewCallbackWithBuffer(new CameraSource.FrameCallback());
        // With several buffers the camera can fill new frames while earlier ones wait on the
        // executor. When all four are out, preview frames are dropped until processFrame returns
        // one with addCallbackBuffer.
        camera.addCallbackBuffer(this.createPreviewBuffer(this.previewSize));
        camera.addCallbackBuffer(this.createPreviewBuffer(this.previewSize));
        camera.addCallbackBuffer(this.createPreviewBuffer(this.previewSize));
        camera.addCallbackBuffer(this.createPreviewBuffer(this.previewSize));
        return camera;
    }

    public final byte[] createPreviewBuffer(Size previewSize) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // Length is width * height * bits per pixel / 8, rounded up, plus one byte; NV21 reports
        // 12 bits, so 480x360 needs 259200 + 1 = 259201 bytes. The long cast keeps the product
        // from overflowing int.
        byte[] array = new byte[(int) Math.ceil((long) previewSize.getHeight() * previewSize.getWidth() * bitsPerPixel / 8.0) + 1];
        ByteBuffer buffer = ByteBuffer.wrap(array);
        // The wrapper must be backed by this very array, because processFrame finds it through the
        // array the camera hands back.
        if (buffer.hasArray() && buffer.array() == array) {
            synchronized (this.lock) {
                this.bufferMap.put(array, buffer);
            }
            return array;
        } else {
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }
    }

    public int getCameraFacing() {
        return this.cameraFacing;
    }

    public Size getPreviewSize() {
        return this.previewSize;
    }

    /**
     * Runs under lock, so a frame task cannot run between releasing the camera and stopping the
     * processor.
     */
    public void stop() {
        synchronized (this.lock) {
            this.releaseCamera();
            this.refreshOverlay();
            if (this.frameProcessor != null) {
                this.frameProcessor.stop();
                this.frameProcessor = null;
            }
        }
    }

    /**
     * The old processor is stopped before the new one is stored, and the overlay is cleared so its
     * graphics do not linger.
     */
    public void setFrameProcessor(FrameProcessor processor) {
        synchronized (this.lock) {
            this.refreshOverlay();
            if (this.frameProcessor != null) {
                this.frameProcessor.stop();
            }

            this.frameProcessor = processor;
        }
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor orientation; an
     * unrecognised rotation leaves degrees at 0. For a front camera the image is mirrored, so the
     * display value is the complement: sensor 270 at display 0 gives orientation 270 and display
     * rotation (360 - 270) % 360 = 90. For a back camera with sensor 90 at display 90, (90 - 90 +
     * 360) % 360 = 0 is used for both.
     */
    public final void setCameraDisplayOrientation(Camera camera, Camera.Parameters parameters, int cameraId) {
        int degrees = 0;
        int rotation = ((WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int result;

        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            orientation = (cameraInfo.orientation + degrees) % 360;
            result = (360 - orientation) % 360;
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
            orientation = result;
        }

        camera.setDisplayOrientation(result);
        parameters.setRotation(orientation);
    }

    /**
     * Returns at once if a camera is already open, so repeated calls never open a second one.
     */
    public synchronized CameraSource startWithHolder(SurfaceHolder holder, boolean isFlashOn) throws IOException {
        if (this.camera != null) {
            return this;
        }

        this.camera = this.openCamera(isFlashOn);
        this.camera.setPreviewDisplay(holder);
        this.camera.startPreview();
        return this;
    }

    public synchronized CameraSource startWithTexture(boolean isFlashOn) throws IOException {
        if (this.camera != null) {
            return this;
        }

        this.camera = this.openCamera(isFlashOn);
        // The preview goes to an off-screen SurfaceTexture, which gives it a target without a
        // visible view while frames still reach FrameCallback.
        surfaceTexture = new SurfaceTexture(100);
        camera.setPreviewTexture(surfaceTexture);
        camera.startPreview();
        return this;
    }

    public void releaseCamera() {
        // Tasks already queued still run after shutdown; see the bufferMap.clear below.
        executor.shutdown();

        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallbackWithBuffer(null);

            // Errors while detaching the preview targets are ignored, so the camera is still
            // released.
            try {
                this.camera.setPreviewTexture(null);
                surfaceTexture = null;
                this.camera.setPreviewDisplay(null);
            } catch (Exception ignored) {
            }

            this.camera.release();
            this.camera = null;
        }

        // Once the map is cleared, a frame task that runs later finds no wrapper and returns
        // without touching the camera. Because stop calls this under lock, no frame task can run
        // partway through the release.
        bufferMap.clear();
    }

    /**
     * A preview size and, when one exists, a picture size of the same aspect ratio, both held as
     * gms Size values.
     */
    public static class CameraSizePair {
        public final Size previewSize;
        @Nullable
        public final Size pictureSize;

        public CameraSizePair(Camera.Size previewSize, @Nullable Camera.Size pictureSize) {
            this.previewSize = new Size(previewSize.width, previewSize.height);
            if (pictureSize != null) {
                this.pictureSize = new Size(pictureSize.width, pictureSize.height);
            } else {
                this.pictureSize = null;
            }

        }

        public CameraSizePair(Size previewSize, @Nullable Size pictureSize) {
            this.previewSize = previewSize;
            this.pictureSize = pictureSize;
        }
    }

    /**
     * Moves each frame off the camera callback thread so that thread never waits for processing.
     */
    public class FrameCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            executor.execute(() -> processFrame(data));
        }

        public final void processFrame(byte[] data) {
            synchronized (lock) {
                ByteBuffer dataBuffer = bufferMap.get(data);
                // An array not in bufferMap, for example one still in flight when releaseCamera
                // cleared the map, is dropped and not given back to the camera.
                if (dataBuffer == null) {
                    return ;
                }

                try {
                    // The Triplet carries preview width, height and orientation, so the processor
                    // can interpret the raw NV21 bytes. An MlKitException is caught so that the
                    // array is still returned below.
                    frameProcessor.process(dataBuffer,
                            new Triplet.TripletBuilder().setFirst(previewSize.getWidth()).setSecond(previewSize.getHeight()).setThird(orientation).build(),
                            overlay);
                } catch (MlKitException ignored) {
                }

                // Gives the array back to the camera's queue; without this the camera runs out of
                // buffers after four frames.
                camera.addCallbackBuffer(data);
            }
        }
    }
}

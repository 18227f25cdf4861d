package com.prinevio.azkarga.presentation.screen.qr.mlkit.camera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

import unnamed.BarcodeFrameProcessor;
import unnamed.BarcodeListener;
import unnamed.CameraCompat;
import unnamed.CameraSource;

/**
 * Specialized ViewGroup
 * To display the camera preview of {@link CameraSource} and the others.
 */
public class CameraSourcePreview extends ViewGroup {

    /**
     * Fallback preview size used by onLayout until a camera source reports its own preview size.
     */
    private static final int BASE_WIDTH_PREVIEW = 320;
    private static final int BASE_HEIGHT_PREVIEW = 240;

    public final Context context;
    public final SurfaceView surfaceView;
    /**
     * The preview starts only once both flags are true: whichever of attachCameraSource or
     * surfaceCreated happens second triggers the actual start.
     */
    public boolean pendingStart;
    public boolean surfaceAvailable;

    public CameraSource cameraSource;
    public GraphicOverlay graphicOverlay;

    public Handler handler;

    /**
     * Default constructor.
     * @param context
     * @param attrs
     */
    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pendingStart = false;
        surfaceAvailable = false;
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        // Main-looper handler, so start, stop and resume run on the UI thread in the order they
        // were posted.
        handler = createMainHandler();
        addView(surfaceView);
    }

    /**
     * Start the preview camera on the main thread.
     *
     * @param activity activity
     * @param graphicOverlay graphic overlay - view
     * @param listener barcode scan listener
     */
    public void start(final Activity activity, final GraphicOverlay graphicOverlay, final BarcodeListener listener) {
        // The handler field is public and can be replaced, so it is recreated here if it is null.
        if(null == handler){
            handler = createMainHandler();
        }
        handler.post(() -> startCameraSource(activity, graphicOverlay, listener));
    }

    public Handler createMainHandler(){
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Portrait orientation
     *
     * @return is portrait
     */
    public final boolean isPortrait() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Custom SurfaceCallback class
     */
    @SuppressWarnings("PMD.NullAssignment")
    public class SurfaceCallback implements SurfaceHolder.Callback {
        /**
         * Surface created success - Try to start the pending preview
         *
         * @param surface surface
         */
        @Override
        public void surfaceCreated(final SurfaceHolder surface) {
            // Set the flag before startPreview, which checks it. If start throws, pendingStart
            // stays true and the next surfaceCreated retries. This path always starts with
            // autofocus off.
            surfaceAvailable = true;
            try {
                startPreview(false);
            } catch (IOException exception) {
                //Do Nothing
            }
        }

        /**
         * Surface destroyed - mark the surface as unavailable
         *
         * @param surface surface
         */
        @Override
        public void surfaceDestroyed(final SurfaceHolder surface) {
            surfaceAvailable = false;
        }

        /**
         * Change surface size - Ignore method
         *
         * @param holder SurfaceHolder change
         * @param format format of surface
         * @param width  width of surface
         * @param height height of surface
         */
        @Override
        public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
            // do nothing
        }
    }

    /**
     * Create the camera source when it is null and set its frame processor
     *
     * @param activity activity
     * @param graphicOverlay graphic overlay - view
     * @param listener barcode scan listener
     */
    public final void startCameraSource(final Activity activity, final GraphicOverlay graphicOverlay, final BarcodeListener listener) {
        // An existing source is reused; only its frame processor is replaced on each call. A
        // RuntimeException while setting it is ignored.
        if (cameraSource == null) {
            cameraSource = new CameraSource(activity, graphicOverlay);
        }
        try {
            cameraSource.setFrameProcessor(new BarcodeFrameProcessor(activity, listener));
        } catch (RuntimeException e) {
            //Do Nothing
        }
    }

    /**
     * Stop it if cameraSource is different of null
     *
     * Release surface
     */
    public final void stopCameraSource() {
        // The source is nulled after stop, so the next startCameraSource builds a new one. The
        // surface is released only while it is valid. Any exception is swallowed.
        try {
            if (cameraSource != null) {
                cameraSource.stop();
                cameraSource = null;
                pendingStart = false;
            }

            final SurfaceHolder surfaceHolder = surfaceView.getHolder();
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                surfaceHolder.getSurface().release();
            }
        } catch (Exception ex) {
            //DO Nothing.
        }
    }

    public void stop() {
        if(null == handler){
            handler = createMainHandler();
        }
        handler.post(this::stopCameraSource);
    }

    /**
     * Resume camera preview
     *
     * @param ignore {@link GraphicOverlay}
     * @param autoFocusEnabled Auto focus enable
     */
    public final void resumeCameraSource(final GraphicOverlay ignore, final Boolean autoFocusEnabled) {
        // Nothing happens when there is no source, for example after stopCameraSource.
        // autoFocusEnabled is unboxed for setCameraSource, so it must be non-null. On IOException
        // the source is stopped and dropped.
        if (null != cameraSource) {
            try {
                setCameraSource(cameraSource, ignore, autoFocusEnabled);
            } catch (IOException e) {
                cameraSource.stop();
                cameraSource = null;
                pendingStart = false;
            }
        }
    }

    /**
     * Set camera and graphic overlay
     *
     * @param cameraSource {@link CameraSource}
     * @param graphicOverlay {@link GraphicOverlay}
     * @param autoFocusEnabled Auto focus enable
     * @throws IOException if it is an error
     */
    public void setCameraSource(final CameraSource cameraSource, final GraphicOverlay graphicOverlay, final boolean autoFocusEnabled) throws IOException {
        this.graphicOverlay = graphicOverlay;
        attachCameraSource(cameraSource, autoFocusEnabled);
    }

    /**
     * Attach CameraSource to scan QR
     *
     * @param cameraSource {@link CameraSource}
     * @param autoFocusEnabled Auto focus enabled
     * @throws IOException if it is an error
     */
    public final void attachCameraSource(final CameraSource cameraSource, final boolean autoFocusEnabled) throws IOException {
        // A null source is stored too; that clears the field without starting anything.
        // pendingStart is set first, so the preview starts now if the surface exists, or later in
        // surfaceCreated.
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            pendingStart = true;
            startPreview(autoFocusEnabled);
        }
    }

    /**
     * Resume camera preview on the main thread
     *
     * @param graphicOverlay {@link GraphicOverlay}
     * @param autoFocusEnabled Auto focus enabled
     * @throws SecurityException if permission deny
     */
    public void startAsync(final GraphicOverlay graphicOverlay, final Boolean autoFocusEnabled) throws SecurityException {
        if(null == handler){
            handler = createMainHandler();
        }
        handler.post(() -> resumeCameraSource(graphicOverlay, autoFocusEnabled));
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Worked example, in portrait: a 640x480 preview in a 1080x1920 view gives 480/640 = 0.75,
        // which is above 1080/1920 = 0.5625. The offset is (0.75*1920 - 1080)/2 = 180, so the
        // surface spans -180..1260 by 0..1920 and is cropped at the sides.
        int width = BASE_WIDTH_PREVIEW;
        int height = BASE_HEIGHT_PREVIEW;
        if (cameraSource != null) {
            final Size size = cameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        // Swap width and height sizes when not in portrait
        if (!isPortrait()) {
            final int tempValue = width;
            width = height;
            height = tempValue;
        }

        final int layoutWidth = right - left;
        final int layoutHeight = bottom - top;

        // Enlarge the surface past the bounds on one axis so the preview keeps its aspect ratio
        if (((float) height / (float) width) > ((float) layoutWidth / (float) layoutHeight)) {
            // The cast truncates the float before the integer halving.
            final int offset = (int) (((float) height / (float) width) * layoutHeight - layoutWidth) / 2;
            surfaceView.layout(-1 * offset, 0, layoutWidth + offset, layoutHeight);
        } else {
            final int offset = (int) (layoutWidth / ((float) height / (float) width) - layoutHeight) / 2;
            surfaceView.layout(0, -1 * offset, layoutWidth, layoutHeight + offset);
        }
    }

    /**
     * Start the preview camera
     *
     * @param autoFocusEnabled Auto focus enabled
     * @throws IOException if it is an error
     * @throws SecurityException if permission deny
     */
    public final void startPreview(final boolean autoFocusEnabled) throws IOException, SecurityException {
        // Requires cameraSource to be non-null whenever both flags are set. pendingStart is
        // cleared only after a start that did not throw.
        if (pendingStart && surfaceAvailable) {
            //Use SurfaceHolder to show Texture on SurfaceView
            //TODO VERIFICAR ESTO
            if (CameraCompat.supportsSurfaceHolder(context)) {
                cameraSource.startWithHolder(surfaceView.getHolder(), autoFocusEnabled);
            } else {
                cameraSource.startWithTexture(autoFocusEnabled);
            }
            // Layout is requested again so that onLayout uses the preview size the camera actually
            // chose.
            requestLayout();

            if (graphicOverlay != null) {
                final Size size = cameraSource.getPreviewSize();
                final int min = Math.min(size.getWidth(), size.getHeight());
                final int max = Math.max(size.getWidth(), size.getHeight());
                // facing 1 is the front camera
                final boolean isFrontFacing = cameraSource.getCameraFacing() == 1;
                // The overlay gets the shorter side as width in portrait and the longer side as
                // width otherwise, matching how the preview is shown.
                if (isPortrait()) {
                    graphicOverlay.setCameraInfo(min, max, isFrontFacing);
                } else {
                    graphicOverlay.setCameraInfo(max, min, isFrontFacing);
                }
                graphicOverlay.clear();
            }
            pendingStart = false;
        }
    }
}

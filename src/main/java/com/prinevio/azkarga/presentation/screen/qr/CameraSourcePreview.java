package com.prinevio.azkarga.presentation.screen.qr;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

import unnamed.CameraSource;

/**
 * Hosts a SurfaceView for the camera preview. The preview starts only once both a start has been
 * requested and the surface exists, whichever comes second.
 */
public class CameraSourcePreview extends ViewGroup {
    public static final String TAG = CameraSourcePreview.class.getSimpleName();

    public Context context;
    public SurfaceView surfaceView;
    public boolean startRequested;
    public boolean surfaceAvailable;
    public CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        startRequested = false;
        surfaceAvailable = false;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            // If start was called before the surface existed, the pending request is carried out
            // here.
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (SecurityException se) {
                // Preview could not be started; logged.
                Log.e(TAG, "Do not have permission to start the camera", se);
            } catch (IOException e) {
                // Preview could not be started; logged.
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    //region public functions
    /**
     * Releases the camera source.
     */
    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    /**
     * Sets the camera source and starts the preview once the surface is available.
     * A null source stops the current camera.
     *
     * @param cameraSource the source of the camera
     * @throws IOException if the preview cannot be started
     */
    @RequiresPermission("android.permission.CAMERA")
    public void start(CameraSource cameraSource) throws IOException, SecurityException {
        // A null source stops the current camera but does not release it, and the field is then
        // cleared.
        if (cameraSource == null) {
            stopCamera();
        }
        this.cameraSource = cameraSource;

        if (this.cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    /**
     * Stops the camera.
     */
    public void stopCamera() {
        if (cameraSource != null) {
            cameraSource.stopPreview();
        }
    }

    @RequiresPermission("android.permission.CAMERA")
    public final void startIfReady() throws IOException, SecurityException {
        if (startRequested && surfaceAvailable && cameraSource != null) {
            cameraSource.startPreview(surfaceView.getHolder());
            // Cleared so that later layout passes do not restart the preview.
            startRequested = false;
        }
    }
    //endregion

    public final boolean isPortrait() {
        // Any orientation other than portrait is treated as landscape.
        final int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback size used when there is no source or no preview size yet.
        int layoutWidth = 320;
        int layoutHeight = 240;

        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                layoutWidth = size.getWidth();
                layoutHeight = size.getHeight();
            }
        }

        // Swap width and height
        if (!isPortrait()) {
            int tmp = layoutWidth;
            layoutWidth = layoutHeight;
            layoutHeight = tmp;
        }

        final int layoutRightAux = right - left;
        final int layoutBottomAux = bottom - top;

        int childWidth = layoutRightAux;
        int childHeight = layoutBottomAux;
        int childXOffset = 0;
        int childYOffset = 0;

        // Example in portrait with a 640x480 preview in a 1080x1920 view: widthRatio = 1080/480 =
        // 2.25 and heightRatio = 1920/640 = 3.0, so childWidth = 480*3.0 = 1440 and the offset is
        // (1440-1080)/2 = 180 px on each side.
        float widthRatio = (float) layoutRightAux / (float) layoutHeight;
        float heightRatio = (float) layoutBottomAux / (float) layoutWidth;

        // Fill the view with the preview keeping the camera aspect ratio:
        // the larger ratio scales the other dimension, and the offset is the
        // number of pixels that end up off screen on each side.
        if (widthRatio > heightRatio) {
            childHeight = (int) ((float) layoutWidth * widthRatio);
            childYOffset = (childHeight - layoutBottomAux) / 2;
        } else {
            childWidth = (int) ((float) layoutHeight * heightRatio);
            childXOffset = (childWidth - layoutRightAux) / 2;
        }

        for (int i = 0; i < getChildCount(); ++i) {
            // One dimension will be cropped. We shift child over or up by this offset and adjust
            // the size to maintain the proper aspect ratio.
            getChildAt(i).layout(
                    -1 * childXOffset, -1 * childYOffset,
                    childWidth - childXOffset, childHeight - childYOffset);
        }

        try {
            // Layout can be the moment both conditions become true, so a start is tried here too.
            startIfReady();
        } catch (IOException | SecurityException e) {
            // Preview could not be started; logged.
            Log.e(TAG, "Could not start camera source.", e);
        }
    }
}

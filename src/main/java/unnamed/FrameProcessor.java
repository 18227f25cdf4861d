package unnamed;

import com.google.mlkit.common.MlKitException;
import com.prinevio.azkarga.presentation.screen.qr.mlkit.camera.GraphicOverlay;

import java.nio.ByteBuffer;

/**
 * Receives the camera's preview frames (NV21) with their width, height and rotation.
 */
public interface FrameProcessor {

    void process(ByteBuffer data, Triplet frameMetadata, GraphicOverlay graphicOverlay) throws MlKitException;

    void stop();
}

package unnamed;

import android.app.Activity;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.prinevio.azkarga.presentation.screen.qr.mlkit.camera.GraphicOverlay;

import java.nio.ByteBuffer;

/**
 * Scans the camera frames for QR codes with ML Kit and hands each code found to the listener, on
 * the activity's thread. A frame that arrives while the previous one is still being scanned is
 * skipped.
 */
public class BarcodeFrameProcessor implements FrameProcessor {

    public final Activity activity;
    public final BarcodeListener listener;
    public final BarcodeScanner scanner = BarcodeScanning.getClient(
            new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build());
    public volatile boolean processing;

    public BarcodeFrameProcessor(Activity activity, BarcodeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void process(ByteBuffer data, Triplet frameMetadata, GraphicOverlay graphicOverlay) throws MlKitException {
        if (processing) {
            return;
        }
        processing = true;
        InputImage image = InputImage.fromByteBuffer(data, frameMetadata.getFirst(), frameMetadata.getSecond(),
                frameMetadata.getThird(), InputImage.IMAGE_FORMAT_NV21);
        scanner.process(image)
                .addOnSuccessListener(activity, barcodes -> {
                    for (Barcode barcode : barcodes) {
                        listener.onBarcodeDetected(barcode);
                    }
                })
                .addOnCompleteListener(activity, task -> processing = false);
    }

    @Override
    public void stop() {
        scanner.close();
    }
}

/*
 * Callback interface handed a detected ML Kit Barcode through its single method.
 */
package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;

public interface BarcodeListener {

    void onBarcodeDetected(Barcode barcode);
}

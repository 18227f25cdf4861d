/*
 * Declares conversions from a BufferedSource to an Http2Reader and from a CameraConfig to an
 * Http2Writer.
 */
package unnamed;

public interface ResultConverter {

    Http2Reader convertToVideoResult(BufferedSource source, boolean isCompressedVideo);

    Http2Writer convertToPhotoResult(CameraConfig config, boolean isCompressedPhoto);

}

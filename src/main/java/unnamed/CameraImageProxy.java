/*
 * Presents an android Image as an ImageProxy. The constructor copies its planes into PlaneProxy
 * wrappers and builds image info from an empty parameter map, the image's timestamp and 0. Size,
 * crop and close calls go straight to the Image while holding this object's lock.
 */
package unnamed;

import android.graphics.Rect;
import android.media.Image;

public final class CameraImageProxy implements ImageProxy {

  public final Image mImage;

  public final PlaneProxy[] mPlanes;
  public final SampleSource mImageInfo;

  public CameraImageProxy(Image image) {
    mImage = image;
    Image.Plane[] planes = image.getPlanes();
    // A null plane array becomes an empty one, so mPlanes is never null.
    if (planes != null) {
      mPlanes = new PlaneProxy[planes.length];
      for (int i = 0; i < planes.length; i++) {
        mPlanes[i] = new PlaneProxy(planes[i]);
      }
    } else {
      mPlanes = new PlaneProxy[0];
    }
    mImageInfo = ImageInfoFactory.create(ParamMap.empty(),
        image.getTimestamp(),
        0);
  }

  @Override
  public synchronized void close() {
    mImage.close();
  }

  @Override
  public synchronized Image getImage() {
    return mImage;
  }

  @Override
  public synchronized int getWidth() {
    return mImage.getWidth();
  }

  @Override
  public synchronized int getHeight() {
    return mImage.getHeight();
  }

  @Override
  public synchronized void setCropRect(@Nullable Rect cropRect) {
    mImage.setCropRect(cropRect);
  }

  /**
   * Not synchronized, because mImageInfo is final and set once in the constructor.
   */
  @Override
  public SampleSource getImageInfo() {
    return mImageInfo;
  }

  public static final class PlaneProxy {

    public PlaneProxy(Image.Plane plane) {
      mPlane = plane;
    }

    public final Image.Plane mPlane;

  }
}

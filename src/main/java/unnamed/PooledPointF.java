/*
 * A mutable float point reused through a shared ObjectPool of 32 instances. Static helpers take,
 * fill, copy and return points, and a Parcelable creator builds fresh points with new instead of
 * taking them from the pool.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PooledPointF extends ObjectPool.PoolableObject {
  public static ObjectPool<PooledPointF> POOL = ObjectPool.create(32, new PooledPointF(0, 0));

  public float x;
  public float y;
  static {
    // The refill factor is set in a static block, which runs after POOL is assigned above, so the
    // pool already exists here.
    POOL.setRefillFactor(.5f);
  }

  @Override
  public ObjectPool.PoolableObject newInstance() {
    return new PooledPointF(0, 0);
  }

  /**
   * This sets no coordinates; obtain(x, y) and obtainCopy write both fields after taking a pooled
   * point.
   */
  public static PooledPointF obtain() {
    return POOL.obtain();
  }

  public static PooledPointF obtain(float x, float y) {
    PooledPointF pooledPointF = POOL.obtain();
    pooledPointF.x = x;
    pooledPointF.y = y;
    return pooledPointF;
  }

  public static PooledPointF obtainCopy(PooledPointF pointF) {
    PooledPointF copy = POOL.obtain();
    copy.x = pointF.x;
    copy.y = pointF.y;
    return copy;
  }

  public static void recycle(PooledPointF instance) {
    POOL.recycle(instance);
  }

  public PooledPointF(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public PooledPointF() {
  }



  /**
   * Reads x before y, so whatever writes the parcel must write them in that order.
   */
  public void readFromParcel(Parcel source) {
    x = source.readFloat();
    y = source.readFloat();
  }

  public static final Parcelable.Creator<PooledPointF> CREATOR =
      new Parcelable.Creator<PooledPointF>() {
        public PooledPointF createFromParcel(Parcel source) {
          PooledPointF p = new PooledPointF();
          p.readFromParcel(source);
          return p;
        }

        public PooledPointF[] newArray(int size) {
          return new PooledPointF[size];
        }
      };
}

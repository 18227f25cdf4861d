/*
 * A mutable pair of double coordinates drawn from a shared pool of 64 instances, so callers can
 * reuse objects instead of allocating new ones. Call obtain to get one and recycle to hand it
 * back.
 */
package unnamed;

public class PointD extends ObjectPool.Poolable {
    public static ObjectPool<PointD> POOL = ObjectPool.create(64, new PointD(0.0, 0.0));

    static {
        POOL.setReplenishPercentage(0.5f);
    }

    public double xValue;
    public double yValue;

    public PointD(double x, double y) {
        this.xValue = x;
        this.yValue = y;
    }

    public static PointD obtain(double x, double y) {
        // A pooled instance still holds the coordinates of its last use, so both are overwritten
        // before it is returned.
        PointD result = POOL.get();
        result.xValue = x;
        result.yValue = y;
        return result;
    }

    public static void recycle(PointD instance) {
        POOL.recycle(instance);
    }

    @Override
    public ObjectPool.Poolable instantiate() {
        return new PointD(0, 0);
    }

    @Override
    public String toString() {
        return "MPPointD, x: " + xValue + ", y: " + yValue;
    }
}

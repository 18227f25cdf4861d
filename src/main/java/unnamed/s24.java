/*
 * Method e copies any jxa into an rz, passing its d, a, c and b values in that order.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class s24 implements jxa {
    public static jxa e(jxa source) {
        return new rz(source.d(), source.a(), source.c(), source.b());
    }

    @Override
    public abstract float a();

    @Override
    public abstract float b();

    @Override
    public abstract float c();

    @Override
    public abstract float d();
}

/*
 * Base for a mutable property reference whose reflected form is obtained through ReflectionFacade.
 * invoke reads the value through get, and the getter and setter come from the reflected
 * MutableProperty.
 */
package unnamed;

public abstract class ReflectiveProperty extends ReflectiveBase implements MutableProperty {
    public ReflectiveProperty(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return ReflectionFacade.obtainTypeInfo(this);
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public ReadableProperty.Getter getGetter() {
        // The reflected object is cast to MutableProperty, so the accessors throw
        // ClassCastException unless computeReflected yields one.
        return ((MutableProperty) getReflected()).getGetter();
    }

    @Override
    public MutableProperty.Setter getSetter() {
        return ((MutableProperty) getReflected()).getSetter();
    }
}

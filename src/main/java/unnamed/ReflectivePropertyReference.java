/*
 * Property reference whose reflective metadata comes from ReflectionFacade.reflectProperty.
 * getDelegate and getGetter forward to the reflected object, which must be a ReadableProperty.
 * Invoking the reference as a function reads the property through get.
 */
package unnamed;

public abstract class ReflectivePropertyReference extends PropertyReferenceBase implements ReadableProperty {
	public ReflectivePropertyReference() {
		super();
	}

	public ReflectivePropertyReference(Object owner) {
		super(owner);
	}

	public ReflectivePropertyReference(Object owner, Class owner1, String name, String signature,
										  int flags) {
		super(owner, owner1, name, signature, flags);
	}

	@Override
	public ReflectedCallable computeReflected() {
		return ReflectionFacade.reflectProperty(this);
	}

	@Override
	public Object getDelegate(Object receiver) {
		return ((ReadableProperty) getReflected()).getDelegate(receiver);
	}

	@Override
	public ReadableProperty.Getter getGetter() {
		return ((ReadableProperty) getReflected()).getGetter();
	}

	@Override
	public Object invoke(Object receiver) {
		return this.get(receiver);
	}
}

/*
 * Maps Java classes and callable references to Kotlin reflection types. Most methods return their
 * argument unchanged under an interface type, two wrap a Class in a reference object, and
 * interfaceName derives a readable function-type name from the object's first generic interface.
 */
package unnamed;

public class WrapperFactory {
    public KCallable asCallable(CallableReference mutablePropertyReference) {
        return mutablePropertyReference;
    }

    public KClass createClass(Class jClass) {
        return new ClassReference(jClass);
    }

    public KClassWithName createNamedClass(Class jClass, String str) {
        return new NamedClassReference(jClass, str);
    }

    public KReflectiveProperty asReflectiveProperty(ReflectiveProperty propertyReference) {
        return propertyReference;
    }

    public MutablePropertyReference asMutableProperty(MutableReflectiveProperty mutablePropertyReference) {
        return mutablePropertyReference;
    }

    public KPropertyReference asProperty(PropertyReference propertyReference) {
        return propertyReference;
    }

    public KReflectivePropertyReference asReflectivePropertyReference(ReflectivePropertyReference propertyReference) {
        return propertyReference;
    }

    public PropertyGetterReference asPropertyGetter(PropertyGetter propertyReference0Impl) {
        return propertyReference0Impl;
    }

    public String interfaceName(FunctionReference functionReference) {
        // Reads the first generic interface, so a class implementing none throws
        // ArrayIndexOutOfBoundsException.
        String obj = functionReference.getClass().getGenericInterfaces()[0].toString();
        // 21 is the length of the prefix "kotlin.jvm.functions.", so
        // "kotlin.jvm.functions.Function1<...>" becomes "Function1<...>"; other names are returned
        // unchanged.
        return obj.startsWith("kotlin.jvm.functions.") ? obj.substring(21) : obj;
    }

    public String typeName(Lambda lambda) {
        // Lambdas are named the same way as function references.
        return interfaceName(lambda);
    }
}

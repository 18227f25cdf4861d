/*
 * Describes a function declaration. It offers flag queries for its modifiers, its return type, its
 * original and overridden descriptors, and three ways to derive another descriptor: substitute
 * with a TypeSubstitutor, getCopy, or newCopyBuilder. The builder is configured by chained setters
 * and finished with build.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface FunctionDescriptor extends CallableMemberDescriptor {

    boolean isInline();

    boolean isInfix();

    boolean isOperator();

    boolean isExpect();

    boolean isActual();

    boolean isTailrec();

    boolean isSuspend();

    /**
     * Narrows the inherited return type to TextSource.
     */
    @Override
    TextSource getReturnType();

    FunctionDescriptor getOriginal();

    /**
     * Narrows the inherited overridden descriptors to FunctionDescriptor instances.
     */
    @Override
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    FunctionDescriptor substitute(TypeSubstitutor substitutor);

    /**
     * The wildcard bound lets an implementation hand out a builder whose build returns its own
     * concrete descriptor type.
     */
    FunctionDescriptorBuilder<? extends FunctionDescriptor> newCopyBuilder();

    FunctionDescriptor getCopy();

    /**
     * D fixes the type that build returns. Every setter returns the builder itself, so calls can
     * be chained in any order before build.
     */
    interface FunctionDescriptorBuilder<D extends FunctionDescriptor> {
        FunctionDescriptorBuilder<D> setOriginal();

        FunctionDescriptorBuilder<D> setName(Name name);

        FunctionDescriptorBuilder<D> setSuspend(boolean suspend);

        FunctionDescriptorBuilder<D> setExtensionReceiverParameter(
                ChargeConfigSource extensionReceiverParameter
        );

        FunctionDescriptorBuilder<D> setValueParameters(
                List<MethodNode> valueParameters
        );

        FunctionDescriptorBuilder<D> setSourceElement(KotlinType newSourceEelement);

        FunctionDescriptorBuilder<D> setModality(Modality modality);

        FunctionDescriptorBuilder<D> setOwner(CallableMemberDescriptor owner);

        FunctionDescriptorBuilder<D> setPreserveSourceElement();

        FunctionDescriptorBuilder<D> setReturnType(TextSource type);

        FunctionDescriptorBuilder<D> setSubstitution(TypeSubstitution substitution);

        FunctionDescriptorBuilder<D> setVisibility(ValueItem visibility);

        FunctionDescriptorBuilder<D> setKind(CallableMemberDescriptor.Kind kind);

        FunctionDescriptorBuilder<D> setCopy();

        FunctionDescriptorBuilder<D> setDispatchReceiverParameter(ChargeConfigSource dispatchReceiverParameter);

        FunctionDescriptorBuilder<D> setTypeParameters(List<TypeParameter> typeParameters);

        FunctionDescriptorBuilder<D> setAnnotations(Annotations annotations);

        <V> FunctionDescriptorBuilder<D> putUserData(CallableDescriptor.UserDataKey<V> userDataKey, V value);

        /**
         * Returns the builder, so it can sit in the same chain as the setters.
         */
        FunctionDescriptorBuilder<D> reset();

        FunctionDescriptorBuilder<D> setNoSubstitution();

        D build();
    }
}

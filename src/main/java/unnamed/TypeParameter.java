/*
 * Describes a type parameter: its variance, upper bounds, index, reified flag, nullability,
 * container, default type and original declaration.
 */
package unnamed;

import java.util.List;

public interface TypeParameter extends ClassifierDeclaration, TypeParameterMarker {

    DataScope getDefaultType();

    boolean isReified();

    TypeParameter getOriginal();

    @Override
    Named getContainer();

    int getIndex();

    List<KotlinType> getUpperBounds();

    Variance getVariance();

    boolean isNullable();
}

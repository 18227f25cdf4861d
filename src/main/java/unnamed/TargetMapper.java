/*
 * Binds a MappingTarget to md3: invoke casts its argument to AbstractSimpleType and maps it.
 */
package unnamed;

public class TargetMapper implements md3 {
    public final MappingTarget target;

    public TargetMapper(MappingTarget target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        return MappingTarget.mapValue(target, (AbstractSimpleType) value);
    }

}

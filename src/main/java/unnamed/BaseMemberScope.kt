/*
 * Provides a member scope that contributes nothing by default: lookups by name return empty
 * collections or null, and the name sets are derived from getContributedDescriptors. A subclass
 * that overrides only getContributedDescriptors gets matching function and variable name sets
 * without overriding those methods.
 */
package unnamed

abstract class BaseMemberScope : MemberScope {
    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor> = emptyList()
    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> = emptyList()
    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? = null
    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: Function1<Name, Boolean>
    ): Collection<TextSource> = emptyList()

    /**
     * Keeps only function descriptors, in contribution order, and drops duplicate names through
     * the LinkedHashSet.
     */
    override fun getFunctionNames(): Set<Name> =
        getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, OperatorUtil.alwaysTrue())
            .filterIsInstance<SimpleFunctionDescriptor>()
            .mapTo(LinkedHashSet()) { it.getName() }

    override fun getVariableNames(): Set<Name> =
        getContributedDescriptors(DescriptorKindFilter.VARIABLES, OperatorUtil.alwaysTrue())
            .filterIsInstance<PropertyDescriptor>()
            .mapTo(LinkedHashSet()) { it.getName() }

    override fun getClassifierNames(): Set<Name>? = null
}

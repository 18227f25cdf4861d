package unnamed

interface ArrayDescriptor : DeclarationDescriptor {
    /**
     * LazyAnnotationDescriptor maps these elements as target arguments.
     */
    val elements: List<DeclarationDescriptor>
}

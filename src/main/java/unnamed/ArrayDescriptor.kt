/*
 * Declaration descriptor that also exposes a list of element descriptors.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

interface ArrayDescriptor : DeclarationDescriptor {
    val elements: List<DeclarationDescriptor>
}

/*
 * Named type that also exposes a nodeChain property typed TypeParameter.
 */
package unnamed

interface NodeChainOwner : Named {
    val nodeChain: TypeParameter
}

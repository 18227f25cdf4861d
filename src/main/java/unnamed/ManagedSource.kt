/*
 * Marker interface extending ManagedBase without adding any members.
 */
package unnamed

interface ManagedSource : ManagedBase

/*
 * Two int constants, named for small and large spacing.
 */
package unnamed;

public final class SpacingDimens {

    public static final int spacingSmall = 2131165279;

    public static final int spacingLarge = 2131165280;
}

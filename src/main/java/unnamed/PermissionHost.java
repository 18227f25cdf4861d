package unnamed;

/**
 * A role that the main screen and the route details screen take; no screen calls it through this
 * type.
 */
public interface PermissionHost {
}

package unnamed;

/**
 * The search bar keeps a field of this type that nothing sets or reads.
 */
public class AppDependency {
}

package unnamed;

/**
 * The helper ExecutorModule provides; no screen asks it for anything yet, so it holds no members.
 */
public class AppHelper {
}

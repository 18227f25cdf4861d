/*
 * Contract for objects set up through a single no-argument initialize() call.
 */
package unnamed;

public interface Initializable {
    void initialize();
}

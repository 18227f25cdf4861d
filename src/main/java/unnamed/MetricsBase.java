/*
 * Abstract base with four public, mutable long fields, each starting at zero.
 */
package unnamed;

public abstract class MetricsBase {
    public long firstValue;

    public long secondValue;

    public long thirdValue;

    public long fourthValue;
}

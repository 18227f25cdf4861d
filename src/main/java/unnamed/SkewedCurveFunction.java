/*
 * Reads shape and threshold from an expression shaped like name(shape, threshold, ...). It then
 * maps x through a two-piece rational curve that meets at threshold. forward sends 0, threshold
 * and 1 to themselves, and shape 1 gives the identity.
 */
package unnamed;

public class SkewedCurveFunction extends FunctionBase {
    public double shape;
    public double threshold;

    public SkewedCurveFunction(String expr){
        this.expression = expr;
        // A missing '(' or either missing comma makes substring or parseDouble throw, so the
        // expression needs at least two commas after the parenthesis.
        int index = expr.indexOf('(');
        int index2 = expr.indexOf(',', index);
        String substring = expr.substring(index + 1, index2);
        shape = Double.parseDouble(substring.trim());
        int index3 = expr.indexOf(',', index2 + 1);
        String substring2 = expr.substring(index2 + 1, index3);
        threshold = Double.parseDouble(substring2.trim());
    }

    @Override
    public double applyForward(double x) {
        return forward(x);
    }

    @Override
    public double applyInverse(double t) {
        return inverse(t);
    }

    /**
     * Computes the derivative of forward on each branch. Below threshold this is
     * shape·threshold²/(x+shape·(threshold−x))².
     */
    public final double inverse(double x){
        if (x < threshold){
            return (shape * threshold * threshold ) / ((x + shape*(threshold - x))*(x + (threshold - x)*shape));
        }else{
            return ((threshold - 1.0) * shape * (threshold - 1.0)) / ((-shape * (threshold - x) - x + 1.0)*(-shape * (threshold - x) - x + 1.0));
        }
    }

    public final double forward(double x){
        if (x < threshold){
            // Example with shape 2, threshold 0.5, x 0.25: 0.125/(0.25+0.5) ≈ 0.167.
            return (threshold * x) / (x + shape * (threshold - x));
        }else{
            return (((double)1 - threshold)*(x - 1)) / ((double)1 - x - shape * (threshold - x)) + 1.0;
        }
    }
}

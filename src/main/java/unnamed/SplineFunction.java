/*
 * Builds a curve from comma-separated numbers between parentheses. The values sit at even steps
 * over [0, 1], with copies shifted one unit down to the left and one unit up to the right so the
 * spline continues past both ends. value and derivative read column 0 of that spline.
 */
package unnamed;

import java.util.Arrays;

public class SplineFunction extends FunctionBase {

    public SplineInterpolator spl;

    public static SplineInterpolator createSpline(double[] v) {

       int period = v.length-1;
       int datalen = 3*v.length-2;
       double [][]data = new double[datalen][1];
       double [] t = new double[datalen];
       double spacing = 1.0/(period);

       // For v = {0, 0.5, 1}: spacing 0.5 and 7 points, t = -1, -0.5, 0, 0.5, 1, 1.5, 2 with the
       // same data values. The lower copy skips the last value and the upper copy skips the first,
       // so no t repeats. At least two values are needed for a finite spacing.
       for ( int i = 0; i<v.length; i++) {

           data[period+i][0] = v[i];
           t[ period + i ] = i*spacing;
           if (i>0) {
               data[2*period + i][0] = v[i] + 1;
               data[i-1][0] = v[i-1]-1;
               t[2*period+i] = t[period+i]+1;
               t[i-1] = t[period+i]-1-spacing;
           }
       }
       SplineInterpolator sp = new SplineInterpolator(t, data);
       System.out.println(" 0 " + sp.interpolate(0, 0));
       System.out.println(" 1 " + sp.interpolate(1, 0));
       return sp;
    }

    public SplineFunction(String splinefun) {
        this.configString = splinefun;

        // v is sized as a bound on the number count and trimmed to the i parsed entries. A token
        // that is not a number throws NumberFormatException.
        double []v = new double[splinefun.length()/2];
        int start = splinefun.indexOf('(')+1;
        int next = splinefun.indexOf(',',start);
        int i = 0;
        while (next != -1) {
            String device = splinefun.substring(start, next).trim();
            v[i++] = Double.parseDouble(device);
            start = next+1;
            next = splinefun.indexOf(',',start);
        }
        int en = splinefun.indexOf(')',start);
        String device = splinefun.substring(start, en).trim();
        v[i++] = Double.parseDouble(device);
        v = Arrays.copyOf(v, i);
        spl = createSpline(v);

    }

    @Override
    public double value(double x) {
        return spl.interpolate(x, 0);
    }

    @Override
    public double derivative(double x) {
        return spl.derivative(x, 0);
    }
}

/*
 * Function of one variable defined by sample values parsed from text such as "name(0, 0.5, 1)".
 * The constructor pulls out the numbers between the parentheses and passes them to buildSpline.
 * buildSpline spaces the values evenly over [0, 1] and adds shifted copies on both sides. get and
 * getDiff then read the position and slope of that spline at a point.
 */
package app.core;

import java.io.PrintStream;
import java.util.Arrays;

public class PolylineFunction extends UnivariateFunction {
    public SplineInterpolant spline;

    // Parses a definition of the form "name(v0, v1, ..., vn)".
    public PolylineFunction(String paramString) {
        this.configString = paramString;
        // Each value needs at least one character plus a separator, so length / 2 slots is enough;
        // the array is trimmed to the real count afterwards.
        double[] arrayOfDouble1 = new double[paramString.length() / 2];
        int j = 0;
        int i = paramString.indexOf('(') + 1;
        int k = paramString.indexOf(',', i);
        // Each comma ends one value and the closing parenthesis ends the last. For example, "f(0,
        // 1)" parses "0" before the comma, then finds no further comma and parses " 1" up to ')',
        // giving {0, 1}.
        while (true) {
            if (k == -1) {
                arrayOfDouble1[j] = Double.parseDouble(paramString.substring(i, paramString.indexOf(')', i)).trim());
                double[] arrayOfDouble2 = Arrays.copyOf(arrayOfDouble1, j + 1);
                this.spline = buildSpline(arrayOfDouble2);
                return;
            }
            arrayOfDouble1[j] = Double.parseDouble(paramString.substring(i, k).trim());
            i = k + 1;
            k = paramString.indexOf(',', i);
            j++;
        }
    }

    public static SplineInterpolant buildSpline(double[] paramArrayOfDouble) {
        // With n values there are k = n - 1 intervals of width 1/k, so at least two values are
        // needed. The 3n - 2 points are laid out as: a left copy at indices 0..k-1; the values
        // themselves at k..2k, with x = i/k; and a right copy at 2k+1..3k, with x and y both
        // raised by 1. For example, n = 3 gives 7 points: middle x 0, 0.5 and 1, and right copy x
        // 1.5 and 2.
        int j = paramArrayOfDouble.length * 3 - 2;
        int k = paramArrayOfDouble.length - 1;
        double d1 = 1.0D / k;
        double[][] arrayOfDouble2 = new double[j][1];
        double[] arrayOfDouble1 = new double[j];
        for (int i = 0; i < paramArrayOfDouble.length; i++) {
            double d = paramArrayOfDouble[i];
            arrayOfDouble2[i + k][0] = d;
            arrayOfDouble1[i + k] = i * d1;
            if (i > 0) {
                arrayOfDouble2[i + k * 2][0] = d + 1.0D;
                arrayOfDouble1[i + k * 2] = d1 * i + 1.0D;
                arrayOfDouble2[i - 1][0] = d - 1.0D - d1;
                arrayOfDouble1[i - 1] = d1 * i + -1.0D - d1;
            }
        }
        SplineInterpolant splineInterpolant = new SplineInterpolant(arrayOfDouble1, arrayOfDouble2);
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(" 0 ");
        stringBuilder2.append(splineInterpolant.getPos(0.0D, 0));
        PrintStream printStream = System.out;
        printStream.println(stringBuilder2.toString());
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append(" 1 ");
        stringBuilder1.append(splineInterpolant.getPos(1.0D, 0));
        printStream.println(stringBuilder1.toString());
        return splineInterpolant;
    }

    @Override
    public double get(double paramDouble) {
        return this.spline.getPos(paramDouble, 0);
    }

    @Override
    public double getDiff(double paramDouble) {
        // The slope comes from the same spline dimension 0 that get reads, so it is the derivative
        // of get.
        return this.spline.getSlope(paramDouble, 0);
    }
}

/*
 * Reads alpha and beta from text such as "(alpha, beta, ...)" and evaluates a two-piece rational
 * curve split at beta, with a() giving the curve value and b() its slope. The curve maps 0 to 0,
 * beta to beta and 1 to 1, and alpha 1 gives the identity.
 */
package app.core;

public class CurveParser
extends l70 {
    public double alpha;
    public double beta;

    /**
     * The raw string goes into the inherited field a. Two commas must follow the "(", otherwise
     * substring throws; both numbers are trimmed before parsing.
     */
    public CurveParser(String string) {
        this.a = string;
        int open = string.indexOf(40);
        int firstComma = string.indexOf(44, open);
        this.alpha = Double.parseDouble(string.substring(open + 1, firstComma).trim());
        int start = firstComma + 1;
        this.beta = Double.parseDouble(string.substring(start, string.indexOf(44, start)).trim());
    }

    @Override
    public double a(double d) {
        return this.applyForward(d);
    }

    @Override
    public double b(double d) {
        return this.applyInverse(d);
    }

    /**
     * Returns the slope of applyForward at d; for alpha 2, beta 0.5 and d 0.25 this is 0.5 /
     * 0.5625 ≈ 0.889.
     */
    public final double applyInverse(double d) {
        double beta = this.beta;
        if (d < beta) {
            double alpha = this.alpha;
            return alpha * beta * beta / (((beta - d) * alpha + d) * (alpha * (beta - d) + d));
        }
        double alpha = this.alpha;
        return (beta - 1.0) * alpha * (beta - 1.0) / ((-alpha * (beta - d) - d + 1.0) * (-alpha * (beta - d) - d + 1.0));
    }

    /**
     * For alpha 2, beta 0.5 and d 0.25 the first branch gives 0.125 / 0.75 ≈ 0.167; at d equal to
     * beta the second branch returns beta exactly.
     */
    public final double applyForward(double d) {
        double beta = this.beta;
        if (d < beta) {
            return beta * d / (d + this.alpha * (beta - d));
        }
        return (1.0 - beta) * (d - 1.0) / (1.0 - d - this.alpha * (beta - d)) + 1.0;
    }
}

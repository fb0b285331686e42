/*
 * Abstract curve over sample times that returns one or more values at a time t. It provides
 * derivatives, a coefficient array, and bulk output into double or float arrays. The create
 * factory picks the implementation from a type code. Type 0 gives a monotonic curve, type 2 gives
 * a constant, and any other code gives the multidimensional form. The nested Constant returns the
 * first sample's values at every t and a zero derivative everywhere.
 */
package app.core;

public abstract class Spline {
   /**
    * The mode, time and value arrays are handed to the piecewise implementation unchanged.
    */
   public static Spline createPiecewise(int[] modes, double[] times, double[][] values) {
      return new PiecewiseSpline(modes, times, values);
   }

   public static Spline create(int type, double[] times, double[][] values) {
      // A single sample always yields a constant curve.
      if (times.length == 1) {
         type = 2;
      }

      // Example: type 0 with three times gives MonotonicSpline, type 5 gives NdSpline, and any
      // type with one time gives Constant.
      if (type != 0) {
         if (type != 2) {
            return new NdSpline(times, values);
         } else {
            // Only the first time and the first row of values are kept; further samples are
            // ignored.
            return new Spline.Constant(times[0], values[0]);
         }
      } else {
         return new MonotonicSpline(times, values);
      }
   }

   public abstract double[] getCoefficients();

   public abstract double derivative(double t, int index);

   public abstract double evaluate(double t, int index);

   public abstract void fillFloats(double t, float[] out);

   public abstract void fillValues(double t, double[] out);

   public abstract void zeroDerivative(double t, double[] out);

   /**
    * No method reads t. Output arrays must hold at least values.length elements, or the copy loops
    * fail on their index.
    */
   public static class Constant extends Spline {
      public double value;
      public double[] values;

      public Constant(double value, double[] values) {
         this.value = value;
         this.values = values;
      }

      @Override
      public void zeroDerivative(double t, double[] out) {
         for(int i = 0; i < this.values.length; ++i) {
            out[i] = 0.0D;
         }

      }

      @Override
      public double[] getCoefficients() {
         // Returns the stored time, which create fills with the first sample time.
         return new double[]{this.value};
      }

      @Override
      public double derivative(double t, int index) {
         return 0.0D;
      }

      @Override
      public double evaluate(double t, int index) {
         return this.values[index];
      }

      @Override
      public void fillFloats(double t, float[] out) {
         for(int i = 0; i < this.values.length; ++i) {
            out[i] = (float)this.values[i];
         }

      }

      @Override
      public void fillValues(double t, double[] out) {
         double[] source = this.values;
         System.arraycopy(source, 0, out, 0, source.length);
      }
   }
}

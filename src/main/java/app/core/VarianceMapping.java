package app.core;

import kotlin.reflect.KVariance;

// Maps each variance constant to its switch case number.
public final class VarianceMapping {
   public static final int[] caseByVariance = new int[KVariance.values().length];

   static {
      caseByVariance[KVariance.INVARIANT.ordinal()] = 1;
      caseByVariance[KVariance.IN.ordinal()] = 2;
      caseByVariance[KVariance.OUT.ordinal()] = 3;
   }
}

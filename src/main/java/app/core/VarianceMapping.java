package app.core;

import app.core.p51;

// Maps each variance constant to its switch case number.
public final class VarianceMapping {
   public static final int[] caseByVariance = new int[p51.values().length];

   static {
      caseByVariance[p51.INVARIANT.ordinal()] = 1;
      caseByVariance[p51.IN.ordinal()] = 2;
      caseByVariance[p51.OUT.ordinal()] = 3;
   }
}

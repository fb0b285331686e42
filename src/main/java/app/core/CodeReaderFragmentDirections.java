package app.core;

import hu.gov.nav.szamlazo.R;

public final class CodeReaderFragmentDirections {
  public static final Companion companion = new Companion();
  
  public static final class Companion {
    /**
     * Navigation action from the code reader to finalizing the connection.
     */
    public final NavDirectionsLike toFinalizeConnection() {
      return new ActionDirections(R.id.action_codeReaderFragment_to_finalizeConnectionFragment);
    }
  }
}

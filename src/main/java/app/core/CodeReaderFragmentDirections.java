/*
 * Gives the code reader screen a navigation action that leads to the connection-finalizing screen.
 */
package app.core;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import hu.gov.nav.szamlazo.R;

public final class CodeReaderFragmentDirections {
  public static final Companion companion = new Companion();
  
  public static final class Companion {
    public final NavDirections toFinalizeConnection() {
      // The action carries no arguments, only the destination action id.
      return new ActionOnlyNavDirections(R.id.action_codeReaderFragment_to_finalizeConnectionFragment);
    }
  }
}

/*
 * Supplies the navigation action from the connection-failed screen to the code reader screen,
 * through a shared Factory that takes no arguments.
 */
package app.core;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import hu.gov.nav.szamlazo.R;

public final class ConnectionFailedFragmentDirections {

	public static final Factory Companion = new Factory(null);

	public static final class Factory {
		public Factory() {}

		public final NavDirections toCodeReaderFragment() {
			return new ActionOnlyNavDirections(R.id.action_connectionFailedFragment_to_codeReaderFragment);
		}

		public Factory(EmptyMarker3 marker) {
			this();
		}
	}

}

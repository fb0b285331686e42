package app.core;

import hu.gov.nav.szamlazo.R;

public final class ConnectionFailedFragmentDirections {

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion() {}

		public final NavDirectionsLike toCodeReaderFragment() {
			// Wraps only the action id, so no arguments travel with this navigation.
			return new ShowInvoiceFiltersAction(R.id.action_connectionFailedFragment_to_codeReaderFragment);
		}

		/**
		 * The marker argument is ignored.
		 */
		public Companion(EmptyMarker3 marker) {
			this();
		}
	}

}

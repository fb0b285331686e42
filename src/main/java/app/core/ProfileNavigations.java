package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import hu.gov.nav.szamlazo.R;

public final class ProfileNavigations {
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public final NavDirectionsLike toProfileEdit() {
            return new ShowInvoiceFiltersAction(R.id.action_profileFragment_to_profilerEditFragment);
        }

        public final NavDirectionsLike toProfileQr() {
            return new ShowInvoiceFiltersAction(R.id.action_profileFragment_to_profileQrFragment);
        }

        public final NavDirectionsLike toProfileSync() {
            return new ShowInvoiceFiltersAction(R.id.showProfileSyncFragment);
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Navigation directions from the profile screen, reached through the static Companion. Each method
 * wraps one navigation id in an ActionOnlyNavDirections, which carries no arguments, ready to pass
 * to a NavController.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import hu.gov.nav.szamlazo.R;

public final class ProfileNavigations {
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns a new object on each call; the id must exist in the app's navigation graph or
         * navigation fails.
         */
        public final NavDirections toProfileEdit() {
            return new ActionOnlyNavDirections(R.id.action_profileFragment_to_profilerEditFragment);
        }

        public final NavDirections toProfileQr() {
            return new ActionOnlyNavDirections(R.id.action_profileFragment_to_profileQrFragment);
        }

        public final NavDirections toProfileSync() {
            return new ActionOnlyNavDirections(R.id.showProfileSyncFragment);
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Declares an abstract base with no members beyond a stateless companion instance, whose
 * marker-taking constructor just calls the no-argument one.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NavArgsBase {
    public static final NavArgsBaseCompanion Companion = new NavArgsBaseCompanion(null);

    public static final class NavArgsBaseCompanion {
        public NavArgsBaseCompanion() {
        }

        // Synthetic overload taking the Kotlin default-constructor marker.
        public NavArgsBaseCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

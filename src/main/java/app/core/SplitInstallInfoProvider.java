package app.core;

import android.content.Context;

/**
 * Helper class providing information related to installed splits.
 *
 */
public final class SplitInstallInfoProvider {

    static {
        new SplitLogger("SplitInstallInfoProvider");
    }

    public SplitInstallInfoProvider(Context context) {
        context.getPackageName();
    }

    public static boolean isConfigSplit(String split) {
        // Example: "config.en" matches and "feature" does not.
        return split.startsWith("config.");
    }

    // Matches config splits and splits whose name contains a nested config part.
    public static boolean isConfigOrNested(String name) {
        // Example: "feature.config.en" matches through the second check only.
        return isConfigSplit(name) || name.contains(".config.");
    }
}

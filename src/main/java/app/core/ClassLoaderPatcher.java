/*
 * Implements DexInstaller by handing both operations to DexInstallHelper; installDexes adds the
 * helper's default strategy, while patchFile forwards all four arguments unchanged.
 */
package app.core;

import java.io.File;
import java.util.Set;

public final class ClassLoaderPatcher implements DexInstaller {
    @Override
    public final void installDexes(ClassLoader loader, Set<File> dexes) {
        DexInstallHelper.install(loader, dexes, DexInstallHelper.defaultStrategy());
    }

    @Override
    public final boolean patchFile(ClassLoader loader, File source, File target, boolean legacy) {
        return DexInstallHelper.patchFile(loader, source, target, legacy);
    }
}

package app.core;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filters cache files.
 */
public final class CacheFileFilter implements FilenameFilter {
    /**
     * Stateless, so getInstance always hands out this same object.
     */
    public static final CacheFileFilter INSTANCE = new CacheFileFilter();

    public static FilenameFilter getInstance() {
        return INSTANCE;
    }

    /**
     * A filename refers to the cache file if and only if
     * {@link CacheFiles#isCacheFile(File, String)} returns true.
     *
     * @see CacheFiles#isCacheFile(File, String)
     * @see java.io.FilenameFilter#accept(File, String)
     */
    @Override
    public boolean accept(final File dir, final String filename) {
        // The directory argument is passed through unchanged to the cache-file check.
        return CacheFiles.isCacheFile(dir, filename);
    }
}

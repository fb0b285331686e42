/*
 * FileFilter that keeps the name it was built with and leaves each accept decision to
 * FileMatcher.matches with that name and the file.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;

public final class NameFileFilter implements FileFilter {
    public final String name;

    public NameFileFilter(String name) {
        this.name = name;
    }

    public static FileFilter create(String value) {
        return new NameFileFilter(value);
    }

    @Override
    public boolean accept(File file) {
        return FileMatcher.matches(this.name, file);
    }
}

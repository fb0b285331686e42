/*
 * Uses the existence of a named file in a StorageDirectory as a persistent flag. Each call
 * rebuilds the File from the directory's current getDirectory() result.
 */
package app.core;

import java.io.File;
import java.io.IOException;

public class MarkerFile {
    public final String markerName;
    public final StorageDirectory storageDirectory;

    public MarkerFile(String str, StorageDirectory storageDirectory) {
        this.markerName = str;
        this.storageDirectory = storageDirectory;
    }

    public boolean createMarker() {
        boolean created;
        try {
            // createNewFile returns false when the file already exists, so a second createMarker
            // gives false; an IOException is logged and also gives false.
            created = getFile().createNewFile();
        } catch (IOException e) {
            LogProvider.getLogger().e("Error creating marker: " + this.markerName, e);
            created = false;
        }
        return created;
    }

    public final File getFile() {
        return new File(this.storageDirectory.getDirectory(), this.markerName);
    }

    public boolean isPresent() {
        return getFile().exists();
    }

    public boolean remove() {
        return getFile().delete();
    }
}

/*
 * Wraps a single crash-report file as a JAVA-type CrashReport, deriving its id from the file name
 * and carrying its own copy of the caller's metadata. Removing the report logs the file path, then
 * deletes the file.
 */
package app.core;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JavaCrashReport implements CrashReport {

    public final File[] reportFiles;

    public final File file;

    public final Map<String, String> customMetadata;

    public JavaCrashReport(File file) {
        this(file, Collections.<String, String>emptyMap());
    }

    public JavaCrashReport(File file,
                           Map<String, String> customMetadata) {
        this.file = file;
        reportFiles = new File[]{file};
        // Copied so that later changes to the caller's map don't alter this report;
        // getCustomMetadata exposes the copy read-only.
        this.customMetadata = new HashMap<>(customMetadata);
    }

    @Override
    public String getReportId() {
        String fileName = getFileName();
        // Strips the last extension: "abc.cls" gives "abc" and "a.b.cls" gives "a.b", so the name
        // must contain a dot.
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    @Override
    public Map<String, String> getCustomMetadata() {
        return Collections.unmodifiableMap(customMetadata);
    }

    @Override
    public File[] getFiles() {
        // Returns the one-element array built in the constructor, not a copy.
        return reportFiles;
    }

    @Override
    public String getFileName() {
        return getFile().getName();
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public CrashReport.Type getType() {
        return CrashReport.Type.JAVA;
    }

    @Override
    public void remove() {
        LogProvider.getLogger().log("Removing report at " + file.getPath());
        file.delete();
    }

}

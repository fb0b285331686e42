/*
 * Checks VersionNumber ordering on numeric parts and pre-release suffixes.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The minimum-version check behind the update dialog compares versions part by part. */
public class VersionNumberTest {
    @Test
    public void partsCompareAsNumbersAndTrailingZerosDoNotCount() {
        // 10 counts as more than 9, which a character-wise comparison of the texts would reverse.
        assertTrue(new VersionNumber("1.10.1").compareTo(new VersionNumber("1.9.9")) > 0);
        assertTrue(new VersionNumber("1.10.2").compareTo(new VersionNumber("1.10.1")) > 0);
        // A trailing .0 leaves the version equal.
        assertEquals(0, new VersionNumber("1.10.1.0").compareTo(new VersionNumber("1.10.1")));
    }

    @Test
    public void aPreReleaseComesBeforeItsRelease() {
        assertTrue(new VersionNumber("1.10.1-rc1").compareTo(new VersionNumber("1.10.1")) < 0);
        assertTrue(new VersionNumber("1.10.1-rc2").compareTo(new VersionNumber("1.10.1-rc1")) > 0);
        // A beta is expected before rc1 of the same version.
        assertTrue(new VersionNumber("1.10.1-beta").compareTo(new VersionNumber("1.10.1-rc1")) < 0);
    }
}

/*
 * Checks two string helpers of StringUtilsKt on normal, null and empty input.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class StringUtilsTest {
    @Test
    public void normalizeCodeStripsSpacesAndDashesAndUppercases() {
        // Spaces and dashes anywhere are removed and letters are uppercased; null and empty input
        // both give an empty string.
        assertEquals("HU12117730161111101800000000", StringUtilsKt.normalizeCode(" hu12 1177-3016 1111 1018 0000 0000"));
        assertEquals("", StringUtilsKt.normalizeCode(null));
        assertEquals("", StringUtilsKt.normalizeCode(""));
    }

    @Test
    public void joinTagNamesDropsNullsAndLowercases() {
        assertEquals("paper, storno", StringUtilsKt.joinTagNames(Arrays.asList("Paper", null, "STORNO")));
        // A list with no non-null name gives null, not an empty string.
        assertNull(StringUtilsKt.joinTagNames(Arrays.asList((String) null)));
        assertNull(StringUtilsKt.joinTagNames(Collections.emptyList()));
    }
}

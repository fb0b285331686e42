/*
 * getHolders returns the same static map, so every caller shares one insertion-ordered map of
 * holders keyed by integer id.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataHolderFactory {
    public static final DataHolderFactory instance = new DataHolderFactory();
    public static final Map<Integer, DataHolder> holders = new LinkedHashMap<>();

    public final Map<Integer, DataHolder> getHolders() {
        return holders;
    }
}

/*
 * The same bound as the linked variant: after each insertion, if size passes maxEntries, the
 * eldest entry is removed.
 */
package app.util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntryLimitedMap extends LinkedHashMap {
    public final int maxEntries;
    
    public EntryLimitedMap(final int i) {
        maxEntries = i;
    }
    
    @Override
    public boolean removeEldestEntry(final Map.Entry entry) {
        return size() > maxEntries;
    }
}

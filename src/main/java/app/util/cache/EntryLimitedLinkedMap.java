/*
 * A map that drops its eldest insertion once size exceeds maxEntries; with maxEntries 3, a fourth
 * put evicts the first.
 */
package app.util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntryLimitedLinkedMap extends LinkedHashMap {
    public final int maxEntries;
    
    public EntryLimitedLinkedMap(final int i) {
        maxEntries = i;
    }
    
    @Override
    public boolean removeEldestEntry(final Map.Entry entry) {
        return size() > maxEntries;
    }
}

/*
 * Pairs a timestamp with a weight and orders values by timestamp alone.
 */
package app.util.cache;

import androidx.media3.common.util.Util;

public final class TimestampedValue implements Comparable {
    public final long timestamp;
    public final double weight;
    
    public TimestampedValue(final long timestamp, final double weight) {
        this.timestamp = timestamp;
        this.weight = weight;
    }
    
    @Override
    public int compareTo(final Object o) {
        return compareTo((TimestampedValue) o);
    }
    
    /**
     * The weight is ignored, so two values with equal timestamps compare as 0 even when their
     * weights differ.
     */
    public int compareTo(final TimestampedValue timestampedValue) {
        return Util.compareLong(timestamp, timestampedValue.timestamp);
    }
}

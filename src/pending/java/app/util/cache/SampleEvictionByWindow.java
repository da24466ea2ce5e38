/*
 * Wraps one long value for three callback roles: a bandwidth-sample eviction rule, a player
 * position supplier and an n_2 function. Each role hands timeMillis to a static helper. Only apply
 * reads kind: kind 2 treats the argument as a SQLiteDatabase, and any other kind treats it as a
 * Cursor.
 */
package app.util.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.n_2;

import java.util.Deque;

public final class SampleEvictionByWindow implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, SimpleBasePlayer.PositionSupplier, n_2 {
    public final int kind;
    public final long timeMillis;
    
    /**
     * The value comes before the kind, the reverse of SampleEvictionByClock's first constructor.
     */
    public SampleEvictionByWindow(final long timeMillis, final int kind) {
        this.kind = kind;
        this.timeMillis = timeMillis;
    }

    public final Object apply(Object u) {
        switch (kind) {
            default:
                u = SQLiteEventStore.a(timeMillis, (Cursor)u);
                break;
            case 2:
                u = SQLiteEventStore.z(timeMillis, (SQLiteDatabase)u);
                break;
        }
        return u;
    }
    
    /**
     * Calls the helper again on every request; this method stores no result.
     */
    public final long get() {
        return SimpleBasePlayer.PositionSupplier.a(timeMillis);
    }
    
    @Override
    public final boolean shouldEvictSample(final Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.b(timeMillis, deque);
    }
}

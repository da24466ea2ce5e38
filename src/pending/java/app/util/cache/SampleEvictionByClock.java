/*
 * Serves as either a bandwidth-sample eviction rule or an n_2 function over a database, depending
 * on which interface is called. shouldEvictSample always casts the third field to Clock. apply
 * casts it to SQLiteEventStore for every kind except 1, where it is a TransportContext.
 */
package app.util.cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.n_2;

import java.util.Deque;

public final class SampleEvictionByClock implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, n_2 {
    public final int kind;
    public final long sinceMillis;
    /**
     * Despite its name, it holds a Clock, a SQLiteEventStore or a TransportContext, depending on
     * the role.
     */
    public final Object clock;
    
    public SampleEvictionByClock(final int kind, final long sinceMillis, final Object clock) {
        this.kind = kind;
        this.sinceMillis = sinceMillis;
        this.clock = clock;
    }
    
    /**
     * Kind 2 has no case of its own, so apply takes the default branch and passes the store, the
     * time value and the database to SQLiteEventStore.u.
     */
    public SampleEvictionByClock(final SQLiteEventStore clock, long sinceMillis) {
        kind = 2;
        this.clock = clock;
        this.sinceMillis = sinceMillis;
    }
    
    @Override
    public final Object apply(Object u) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                return SQLiteEventStore.u((SQLiteEventStore)clock, sinceMillis, (SQLiteDatabase)u);
            }
            case 1: {
                return SQLiteEventStore.i(sinceMillis, (TransportContext)clock, (SQLiteDatabase)u);
            }
        }
    }
    
    @Override
    public final boolean shouldEvictSample(final Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.a(sinceMillis, (Clock)clock, deque);
    }
}

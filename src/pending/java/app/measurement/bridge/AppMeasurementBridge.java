/*
 * Adapts a zzhf measurement service to the ResponseParser methods. The constructor takes events
 * once from service.zzp(), and most methods forward to that cached object. Timing calls go through
 * service.zze(), and the clock comes from service.zzb(). zza(int) dispatches a numeric type code
 * to five typed getters. The property map is built here rather than passed through, and null
 * values are dropped from it.
 */
package app.measurement.bridge;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzil;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zziq;
import com.google.android.gms.measurement.internal.zznc;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBridge extends ResponseParser {
    public final zzhf service;
    public final zziq events;

    public AppMeasurementBridge(@NonNull zzhf service) {
        super(null);
        // Throws at construction if service is null, so every method below can dereference it
        // without a check.
        Preconditions.checkNotNull(service);
        this.service = service;
        this.events = service.zzp();
    }

    @Override
    public final int zza(String origin) {
        // Throws if origin is null or empty. Any origin that passes gets the same constant 25.
        Preconditions.checkNotEmpty(origin);
        return 25;
    }

    @Override
    public final long zza() {
        return service.zzt().zzm();
    }

    @Override
    public final void zza(Bundle bundle) {
        events.zzb(bundle);
    }

    @Override
    public final void zza(String origin, String name, Bundle params) {
        service.zzp().zza(origin, name, params);
    }

    @Override
    public final void zza(String origin, String name, Bundle params, long timestamp) {
        // Forwards the caller's timestamp along with two fixed flags, true and false, to the
        // events call.
        events.zza(origin, name, params, true, false, timestamp);
    }

    @Override
    public final void zza(zzil listener) {
        events.zza(listener);
    }

    @Override
    public final void zza(zzim interceptor) {
        events.zza(interceptor);
    }

    @Override
    public final void zzb(zzil listener) {
        events.zzb(listener);
    }

    @Override
    public final String zzf() {
        // Returns the same events.zzae() value as zzi below.
        return events.zzae();
    }

    @Override
    public final List<Bundle> zza(String origin, String prefix) {
        return events.zza(origin, prefix);
    }

    @Override
    public final void zzb(String name) {
        zzhf service = this.service;
        // Stamps name with the current elapsedRealtime from the service clock. zzc below does the
        // same but calls zzb instead of zza.
        service.zze().zza(name, service.zzb().elapsedRealtime());
    }

    @Override
    public final void zzc(String name) {
        zzhf service = this.service;
        service.zze().zzb(name, service.zzb().elapsedRealtime());
    }

    @Override
    public final Map<String, Object> zza(boolean includeInternal) {
        List<zznc> properties = events.zza(includeInternal);
        // Sized to the property count, but it can end up smaller. For example, three properties
        // with one null value give two entries.
        Map<String, Object> arrayMap = new ArrayMap(properties.size());
        for (zznc property : properties) {
            Object value = property.zza();
            if (value != null) {
                // The key is the property's zza field and the value is its zza() result.
                arrayMap.put(property.zza, value);
            }
        }
        return arrayMap;
    }

    @Override
    public final Map<String, Object> zza(String origin, String prefix, boolean includeInternal) {
        return events.zza(origin, prefix, includeInternal);
    }

    @Override
    public final void zzb(String origin, String name, Bundle params) {
        events.zzb(origin, name, params);
    }

    @Override
    public final Object zza(int type) {
        // Type codes: 0 gives the zzj String, 1 the zze Long, 2 the zzc Double, 3 the zzd Integer
        // and 4 the zzb Boolean. Any other code returns null. ServiceMeasurementBridge relies on
        // these same codes when it casts.
        if (type == 0) {
            return zzj();
        }
        if (type == 1) {
            return zze();
        }
        if (type == 2) {
            return zzc();
        }
        if (type == 3) {
            return zzd();
        }
        if (type != 4) {
            return null;
        }
        return zzb();
    }

    @Override
    public final String zzh() {
        return events.zzag();
    }

    @Override
    public final String zzg() {
        return events.zzaf();
    }

    @Override
    public final String zzi() {
        return events.zzae();
    }

    @Override
    public final Integer zzd() {
        return events.zzac();
    }

    @Override
    public final Double zzc() {
        return events.zzab();
    }

    @Override
    public final String zzj() {
        return events.zzai();
    }

    @Override
    public final Long zze() {
        return events.zzad();
    }

    @Override
    public final Boolean zzb() {
        return events.zzaa();
    }
}

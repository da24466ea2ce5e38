/*
 * Adapts a zzjz service to ResponseParser by passing each call straight through with its
 * arguments. There are two exceptions: the one-argument property query fills in nulls, and the
 * five typed getters are built from zza(int) by casting its result.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzil;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class ServiceMeasurementBridge extends ResponseParser {
    public final zzjz service;

    public ServiceMeasurementBridge(zzjz service) {
        super(null);
        // Throws at construction if service is null, so the forwarding methods need no null
        // checks.
        Preconditions.checkNotNull(service);
        this.service = service;
    }

    @Override
    public final int zza(String origin) {
        return service.zza(origin);
    }

    @Override
    public final long zza() {
        return service.zza();
    }

    @Override
    public final void zza(Bundle bundle) {
        service.zza(bundle);
    }

    @Override
    public final void zza(String origin, String name, Bundle params) {
        service.zza(origin, name, params);
    }

    @Override
    public final void zza(String origin, String name, Bundle params, long timestamp) {
        service.zza(origin, name, params, timestamp);
    }

    @Override
    public final void zza(zzil listener) {
        service.zza(listener);
    }

    @Override
    public final void zza(zzim interceptor) {
        service.zza(interceptor);
    }

    @Override
    public final void zzb(zzil listener) {
        service.zzb(listener);
    }

    @Override
    public final String zzf() {
        return service.zzf();
    }

    @Override
    public final List<Bundle> zza(String origin, String prefix) {
        return service.zza(origin, prefix);
    }

    @Override
    public final void zzb(String name) {
        service.zzb(name);
    }

    @Override
    public final void zzc(String name) {
        service.zzc(name);
    }

    @Override
    public final Map<String, Object> zza(boolean includeInternal) {
        // Queries without an origin or prefix by passing null for both to the three-argument form.
        return service.zza(null, null, includeInternal);
    }

    @Override
    public final Map<String, Object> zza(String origin, String prefix, boolean includeInternal) {
        return service.zza(origin, prefix, includeInternal);
    }

    @Override
    public final void zzb(String origin, String name, Bundle params) {
        service.zzb(origin, name, params);
    }

    @Override
    public final Object zza(int type) {
        // The code goes through unchanged. The getters below use codes 0 to 4 with the same
        // meanings as AppMeasurementBridge.zza(int).
        return service.zza(type);
    }

    @Override
    public final String zzh() {
        return service.zzh();
    }

    @Override
    public final String zzg() {
        return service.zzg();
    }

    @Override
    public final String zzi() {
        return service.zzi();
    }

    @Override
    public final Integer zzd() {
        // Code 3 is the Integer value. A non-Integer result would throw ClassCastException here,
        // while null passes through.
        return (Integer) service.zza(3);
    }

    @Override
    public final Double zzc() {
        return (Double) service.zza(2);
    }

    @Override
    public final String zzj() {
        return (String) service.zza(0);
    }

    @Override
    public final Long zze() {
        // Code 1 is the Long value, cast the same way as the other getters.
        return (Long) service.zza(1);
    }

    @Override
    public final Boolean zzb() {
        return (Boolean) service.zza(4);
    }
}

package com.elsadex.bluetooth.task

import android.content.Context
import android.content.Intent
import android.view.View
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.google.android.gms.internal.gtm.zzuq
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_face.zzcq
import com.google.android.gms.internal.mlkit_vision_face_bundled.X3_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzbi
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzuc
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i5
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbdq
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zznn
import com.google.android.gms.internal.mlkit_vision_label_bundled.zzbt
import com.google.firebase.encoders.FieldDescriptor
import java.io.IOException

fun newIntentForClass(ctx: Context, location: String?, context: Context?, java: Class<*>?) =
    Intent(context, java)

@Throws(IOException::class)
fun parseResponse(location: String, byteArray: ByteArray, it: ByteArray): Response =
    Response(it)

/**
 * Returns null both when view.id has no entry and when it maps to null; the caller cannot tell
 * these apart.
 */
fun getValueForView(map: Map<Int, Any?>, view: View) = map[view.id]

/**
 * Logs errorCode under location before the string is read. The returned text depends only on
 * resourceId, and getString throws Resources.NotFoundException for an unknown id.
 */
fun InstaxServiceStatus.logStatusAndGetString(
    logger: AppEventHandler, location: String, context: Context, resourceId: Int
): String = logger.logNonFatalEvent(this.errorCode, location)
    .let {
        context.getString(resourceId)
    }

fun InstaxWifiServiceStatus.logWifiStatusAndGetString(
    logger: AppEventHandler, location: String, context: Context, resourceId: Int
): String = logger.logNonFatalEvent(this.errorCode, location)
    .let {
        context.getString(resourceId)
    }

/**
 * A null status is appended as "null": "err: " concatStatus null gives "err: null".
 */
infix fun String.concatStatus(other: InstaxServiceStatus?): String =
    StringBuilder(this).append(other).toString()

/**
 * Each quotient is truncated before it is added, so 7.halfQuotientDoubledPlus(2, 1) is 3 + 3 + 1 =
 * 7, not 7 * 2 / 2 + 1 = 8. A divisor of zero throws ArithmeticException.
 */
fun Int.halfQuotientDoubledPlus(divisor: Int, addend: Int) =
    this / divisor + this / divisor + addend

/**
 * Throws ClassCastException for any non-null receiver and returns Unit for null.
 */
fun Any?.ensureNullObject() = if (this != null) throw ClassCastException() else Unit
fun i5?.ensureNullI5() = if (this != null) throw ClassCastException() else Unit
fun M1_2?.ensureNullM1() = if (this != null) throw ClassCastException() else Unit
fun X3_2?.ensureNullX3() = if (this != null) throw ClassCastException() else Unit

fun addPropertyAndBuild(
    tag: Int,
    builder: FieldDescriptor.Builder
): FieldDescriptor = builder.withProperty(zznn().apply { zza(tag) }.zzb()).build()

fun addAyPropertyAndBuild(
    tag: Int,
    builder: FieldDescriptor.Builder
): FieldDescriptor = builder.withProperty(zzay().apply { zza(tag) }.zzb()).build()

fun addAePropertyAndBuild(
    tag: Int,
    builder: FieldDescriptor.Builder
): FieldDescriptor = builder.withProperty(zzae().apply { zza(tag) }.zzb()).build()

fun addBiPropertyAndBuild(
    tag: Int,
    builder: FieldDescriptor.Builder
): FieldDescriptor = builder.withProperty(zzbi().apply { zza(tag) }.zzb()).build()

fun addCqPropertyAndBuild(
    tag: Int,
    builder: FieldDescriptor.Builder
): FieldDescriptor = builder.withProperty(zzcq().apply { zza(tag) }.zzb()).build()

/**
 * The descriptor built from builder is discarded. The result is a new builder for field, which
 * lets a caller chain straight on to the next field.
 */
fun addPropertyAndStartField(
    tag: Int,
    builder: FieldDescriptor.Builder,
    field: String
): FieldDescriptor.Builder = builder.withProperty(zznn().apply { zza(tag) }.zzb()).build()
    .let { FieldDescriptor.builder(field) }

fun addAyPropertyAndStartField(
    tag: Int,
    builder: FieldDescriptor.Builder,
    field: String
): FieldDescriptor.Builder = builder.withProperty(zzay().apply { zza(tag) }.zzb()).build()
    .let { FieldDescriptor.builder(field) }

fun addAePropertyAndStartField(
    tag: Int,
    builder: FieldDescriptor.Builder,
    field: String
): FieldDescriptor.Builder = builder.withProperty(zzae().apply { zza(tag) }.zzb()).build()
    .let { FieldDescriptor.builder(field) }

fun addBiPropertyAndStartField(
    tag: Int,
    builder: FieldDescriptor.Builder,
    field: String
): FieldDescriptor.Builder = builder.withProperty(zzbi().apply { zza(tag) }.zzb()).build()
    .let { FieldDescriptor.builder(field) }

fun addCqPropertyAndStartField(
    tag: Int,
    builder: FieldDescriptor.Builder,
    field: String
): FieldDescriptor.Builder = builder.withProperty(zzcq().apply { zza(tag) }.zzb()).build()
    .let { FieldDescriptor.builder(field) }

/**
 * Builds the descriptor but returns nothing.
 */
fun addPropertyOnly(
    tag: Int,
    builder: FieldDescriptor.Builder
) {
    builder.withProperty(zznn().apply { zza(tag) }.zzb()).build()
}

fun addAyPropertyOnly(
    tag: Int,
    builder: FieldDescriptor.Builder
) {
    builder.withProperty(zzay().apply { zza(tag) }.zzb()).build()
}

fun addAePropertyOnly(
    tag: Int,
    builder: FieldDescriptor.Builder
) {
    builder.withProperty(zzae().apply { zza(tag) }.zzb()).build()
}

fun addBiPropertyOnly(
    tag: Int,
    builder: FieldDescriptor.Builder
) {
    builder.withProperty(zzbi().apply { zza(tag) }.zzb()).build()
}

fun addCqPropertyOnly(
    tag: Int,
    builder: FieldDescriptor.Builder
) {
    builder.withProperty(zzcq().apply { zza(tag) }.zzb()).build()
}

fun addAltPropertyAndBuild(
    tag: Int,
    builder: FieldDescriptor.Builder
): FieldDescriptor = builder.withProperty(zzbt().apply { zza(tag) }.zzb()).build()

/**
 * Plain Int sum with no overflow check, so a large total wraps negative.
 */
fun Int.computeFixedSizeSum(tag: Int, tagSize: Int) = zzbdq.zzF(this) + tag + tagSize
fun Int.computeSInt32SizeSum(tag: Int, tagSize: Int) = zzuc.zzz(this) + tag + tagSize
fun Int.computeUInt32SizeSum(tag: Int, tagSize: Int) = zzuq.zzD(this) + tag + tagSize

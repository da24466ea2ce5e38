/*
 * Static helpers that concatenate strings and numbers, log the joined text at debug, warning or
 * error level, and do a few small collection and descriptor jobs. Methods that take a
 * StringBuilder append to that caller's builder and return a snapshot string, so the builder keeps
 * the appended text for later use. The constructors in StringBuilder(s) throw NullPointerException
 * on a null first string, while the plus-operator and empty-builder variants write "null" instead.
 */
package app.media;

import android.net.Uri;
import android.util.Log;

import androidx.savedstate.SavedStateReaderKt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.KotlinNothingValueException;

public abstract class StringUtil {
    /**
     * A null s throws here, because the StringBuilder constructor reads its length; joinPair would
     * give "null" plus s1.
     */
    public static String joinStrings(String s, String s1) {
        return new StringBuilder(s).append(s1).toString();
    }

    public static String joinThreeStrings(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    /**
     * Debug and error messages go through the platform log, while the warning methods below use
     * the media3 Log wrapper.
     */
    public static void logDebugMessage(String s, String s1, String tag) {
        Log.d(tag, new StringBuilder(s).append(s1).toString());
    }

    public static void logErrorMessage(String s, String s1, String tag) {
        Log.e(tag, new StringBuilder(s).append(s1).toString());
    }

    /**
     * Attaches a protobuf tag property to the builder and builds it, so the returned descriptor
     * carries that tag number.
     */
    public static FieldDescriptor withProtoTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Counts back from the end: with five elements, index 1 returns element 4 (the last) and index
     * 5 returns element 0; index 0 or anything above the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList arrayList, int index) {
        return arrayList.get(arrayList.size() - index);
    }

    public static String joinIntStrings(int i, String s, String s1) {
        return new StringBuilder(s).append(i).append(s1).toString();
    }

    /**
     * Integer.toHexString writes the unsigned two's-complement form in lowercase, so 255 appends
     * "ff" and -1 appends "ffffffff".
     */
    public static String appendHex(int i, StringBuilder s1) {
        s1.append(Integer.toHexString(i));
        return s1.toString();
    }

    public static String joinStringInt(String s, int i) {
        return new StringBuilder(s).append(i).toString();
    }

    public static String joinStringLong(String s, long l) {
        return new StringBuilder(s).append(l).toString();
    }

    public static String joinStringUri(String s, Uri uri) {
        return new StringBuilder(s).append(uri).toString();
    }

    public static String joinPair(String s, String s1) {
        return s + s1;
    }

    public static String joinTriple(String s, String s1, String s2) {
        return new StringBuilder(s).append(s1).append(s2).toString();
    }

    public static String appendIntChar(StringBuilder s, int i, char c) {
        s.append(i);
        s.append(c);
        return s.toString();
    }

    public static String appendIntString(StringBuilder s, int i, String s1) {
        s.append(i);
        s.append(s1);
        return s.toString();
    }

    public static String appendLongString(StringBuilder s, long l, String s1) {
        s.append(l);
        s.append(s1);
        return s.toString();
    }

    public static String appendObjectString(StringBuilder s, Object obj, String s1) {
        s.append(obj);
        s.append(s1);
        return s.toString();
    }

    public static String appendStringChar(StringBuilder s, String s1, char c) {
        s.append(s1);
        s.append(c);
        return s.toString();
    }

    public static String appendTwoStrings(StringBuilder s, String s1, String s2) {
        s.append(s1);
        s.append(s2);
        return s.toString();
    }

    public static StringBuilder newBuilderIntStrings(int i, String s, String s1) {
        return new StringBuilder(s).append(i).append(s1);
    }

    /**
     * Starting from an empty builder, a null s becomes the text "null" instead of throwing.
     */
    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderLongString(String s, long l, String s1) {
        return new StringBuilder(s).append(l).append(s1);
    }

    public static StringBuilder newBuilderPair(String s, String s1) {
        return new StringBuilder().append(s).append(s1);
    }

    public static StringBuilder newBuilderTriple(String s, String s1, String s2) {
        return new StringBuilder(s).append(s1).append(s2);
    }

    public static StringBuilder newBuilderQuad(String s, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s).append(s1).append(s2).append(s3).append(s4);
    }

    /**
     * Prints the current line after adding i, then hands back a fresh builder seeded with s2; the
     * old builder is left with i appended.
     */
    public static StringBuilder printAndReset(StringBuilder s, int i, PrintWriter printWriter, String s2) {
        s.append(i);
        printWriter.println(s.toString());
        return new StringBuilder(s2);
    }

    /**
     * The exception is returned, not thrown, so a caller would write throw keyNotFoundError(s) to
     * satisfy the compiler.
     */
    public static KotlinNothingValueException keyNotFoundError(String s) {
        SavedStateReaderKt.keyOrValueNotFoundError(s);
        return new KotlinNothingValueException();
    }

    public static void logWarnIntString(int i, String s, String tag) {
        androidx.media3.common.util.Log.w(tag, new StringBuilder(s).append(i).toString());
    }

    /**
     * Values are boxed as Integer; if s equals s2, the second put overwrites the first, leaving j.
     */
    public static void putTwoEntries(int i, HashMap hashMap, String s, int j, String s2) {
        hashMap.put(s, i);
        hashMap.put(s2, j);
    }

    public static void logWarnMessage(String s, String s1, String tag) {
        androidx.media3.common.util.Log.w(tag, new StringBuilder(s).append(s1).toString());
    }
}

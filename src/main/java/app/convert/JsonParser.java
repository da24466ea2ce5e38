/*
 * Contract for reading one value from a JsonReader and returning it as an object.
 */
package app.convert;

import android.util.JsonReader;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface JsonParser {

    Object parse(@NonNull JsonReader jsonReader) throws IOException;
}

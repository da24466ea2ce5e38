/*
 * Holds the shared default map entry for protobuf maps whose keys and values are both strings.
 */
package app.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class DefaultEntryHolder {
  /**
   * Created once when the class loads and kept in a static field for reuse.
   */
  public static final MapEntryLite<String, String> defaultEntry =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.STRING,
          "");

  private DefaultEntryHolder() {}
}

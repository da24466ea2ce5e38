/*
 * Tells protobuf parsing whether an integer matches a known google.rpc Code, through one shared
 * singleton instance.
 */
package app.proto;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeVerifier implements Internal.EnumVerifier {
  public static final CodeVerifier instance = new CodeVerifier();

  private CodeVerifier() {}

  @Override
  public boolean isInRange(int number) {
    return Code.forNumber(number) != null;
  }
}

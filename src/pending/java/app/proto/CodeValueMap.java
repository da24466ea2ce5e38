/*
 * Maps a wire number to its google.rpc Code constant, giving null for numbers with no constant.
 */
package app.proto;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeValueMap implements Internal.EnumLiteMap {
  @Override
  public Code findValueByNumber(int number) {
    return Code.forNumber(number);
  }
}

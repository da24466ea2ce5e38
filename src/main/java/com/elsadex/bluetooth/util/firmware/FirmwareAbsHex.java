/*
 * Base for the firmware hex-record parsers: each subclass decodes one text record from
 * AnalysisHexParam.byInputData into byOutputData and Address. It returns a byte count or one of
 * the negative codes. HexCharToInt is the shared field reader: callers set data, offset and length
 * on a HexParseState, and the parsed number comes back in its value.
 */
package com.elsadex.bluetooth.util.firmware;

import java.util.Arrays;

public abstract class FirmwareAbsHex {

    public static final long START_ADDRESS = 0x00000000L;    // START アドレス
    public static final long END_ADDRESS = 0xFFFFFFFFL;    // END アドレス

    public static final int ERR_HEXFAULT = -3;    // Hexデータ不当(チェックサムエラー等)
    public static final int ERR_ADDREESSFAULT = -4;    // アドレス不当
    public static final int ERR_NOSUPPORT = -5;    // 対応していない
    public static final int RET_ENDRECORD = -1;    // 終了レコード
    public static final int RET_NOWRITE = -2;    // 解析成功だが、バッファにデータがない場合の戻り値

    private static final int HEXTVALUE_MAX = 8; // 最大入力文字数

    /**
     * 解析したデータの構造体
     */
    public class AnalysisHexParam {
        /**
         * Set by the parser to the record's absolute load address, which includes any base that
         * the parser tracks.
         */
        public long Address;                // 解析したアドレス
        public byte byInputData[];            // 入力
        public byte byOutputData[];        // 出力
    }

    /**
     * HEX展開
     * @param param
     * @return 展開したバイト数
     * @return 0未満値はエラーコード
     */
    public abstract int AnalysisHex(AnalysisHexParam param);

    /**
     * HEX文字列をHEX値に変換する
     * @return 成功:true 失敗:false
     */
    public boolean HexCharToInt(HexParseState state) {
        byte[] byTempBuf = null;


        if (state.length > HEXTVALUE_MAX) {
            // HEXTVALUE_MAXまでしか対応してないエラーとする
            state.value = 0;
            return false;
        }

        try {
            // Only the requested slice is copied; an offset past the end of data throws, which the
            // catch below turns into false.
            byTempBuf = new byte[state.length];
            Arrays.fill(byTempBuf, (byte) 0);
            for (int i = 0; i < state.length; i++) {
                byTempBuf[i] = state.data[state.offset + i];
            }

            // HEX値に変換
            state.value = Long.decode("0x" + new String(byTempBuf, "US-ASCII"));
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}

/*
 * Parses one Intel HEX record per AnalysisHex call. The record has the form ':' count(2)
 * address(4) type(2) data(2 each) checksum(2), read through the shared hexState. Type 2 and type 4
 * records set lExtentionAdd, which stays set across calls and is added to the addresses of later
 * data records. Records must therefore reach one instance in file order. byDataBuf and hexState
 * are also reused by every call.
 */
package com.elsadex.bluetooth.util.firmware;

import android.util.Log;

import java.util.Arrays;

public class FirmwareIntelHex extends FirmwareAbsHex {

    private static final String TAG = "FirmwareIntelHex";
    public static final int INTEL_HEADER = 58;    // Intel ASCII ':'

    /**
     * Base address from the latest type 2 or 4 record; it starts at 0, so files without such
     * records use their 16-bit addresses as they are.
     */
    private long lExtentionAdd;
    /**
     * The count field has two hex digits, so a record carries at most 255 data bytes.
     */
    private byte byDataBuf[] = new byte[1024];

    private HexParseState hexState = new HexParseState(this);
    /**
     * {@inheritDoc}
     */
    @Override
    public int AnalysisHex(AnalysisHexParam param) {
        Log.i(TAG, "[" + TAG + "]AnalysisHex start");
        byte[] byOutputData = param.byOutputData;
        byte[] byInputData = param.byInputData;

        // インテルHEX
        // HEXファイルのレコードの先頭6文字(6バイト)に関してASCII CHAR -> HEX Value
        if (byInputData[0] != INTEL_HEADER) {    // ':'
            Log.e(TAG, "ERR_HEXFAULT");
            return ERR_HEXFAULT;
        }

        // 1～2文字目までのバイト数
        hexState.data = byInputData;
        hexState.offset = 1;
        hexState.length = 2;
        boolean isSuccess = HexCharToInt(hexState);
        if (!isSuccess) {
            Log.e(TAG, "ERR_HEXFAULT");
            return ERR_HEXFAULT;    //  ':'の次にHEX変換できないのでエラー
        }
        int byInputLen = (int) (hexState.value & 0xFFFF);
        // The checksum accumulates every decoded byte in an 8-bit byte, starting with the count.
        byte byCheckSum = (byte) (byInputLen & 0xFF);

        // 3～6文字目までのアドレス下位2バイト
        hexState.data = param.byInputData;
        hexState.offset = 3;
        hexState.length = 4;
        isSuccess = HexCharToInt(hexState);
        if (!isSuccess) {
            Log.e(TAG, "ERR_HEXFAULT");
            return ERR_HEXFAULT;
        }
        long lAddress = hexState.value;

        // Both bytes of the 16-bit address enter the checksum separately.
        byCheckSum += (byte) ((lAddress >> 8) & 0xFF);
        byCheckSum += (byte) (lAddress & 0xFF);

        // 7～8文字のタイプ
        hexState.data = param.byInputData;
        hexState.offset = 7;
        hexState.length = 2;
        isSuccess = HexCharToInt(hexState);
        if (!isSuccess) {
            Log.e(TAG, "ERR_HEXFAULT");
            return ERR_HEXFAULT;
        }
        byte byInputType = (byte) (hexState.value & 0xFF);

        byCheckSum += byInputType;
        // 初期化
        Arrays.fill(byDataBuf, (byte) 0);

        if (byDataBuf == null) {
            // ERR_HEXFAULT
            Log.e(TAG, "ERR_HEXFAULT");
            return ERR_HEXFAULT;
        }

        // 文字列のデータバッファ
        Arrays.fill(byDataBuf, (byte) 0);

        // Data starts at character 9: one for ':', then 2 + 4 + 2 for count, address and type.
        int count = 9;
        for (int cntTempBuf = 0; cntTempBuf < byInputLen; cntTempBuf++) {
            hexState.data = param.byInputData;
            hexState.offset = count;
            hexState.length = 2;
            isSuccess = HexCharToInt(hexState);
            if (!isSuccess) {
                Log.e(TAG, "ERR_HEXFAULT");
                return ERR_HEXFAULT;    // 1文字毎にHEX変換できないのでエラー
            }
            byDataBuf[cntTempBuf] = (byte) (hexState.value & 0xFF);
            byCheckSum += byDataBuf[cntTempBuf];
            count += 2;

        }

        // チェックサム
        hexState.data = param.byInputData;
        hexState.offset = count;
        hexState.length = 2;
        isSuccess = HexCharToInt(hexState);
        if (!isSuccess) {
            Log.e(TAG, "ERR_HEXFAULT");
            return ERR_HEXFAULT;    // チェックサム分までHEX変換できないのでエラー
        }

        byCheckSum += (byte) (hexState.value & 0xFF);

        // A valid record sums to zero in its low byte; for ":0100000041BE", 0x01 + 0x00 + 0x00 +
        // 0x00 + 0x41 + 0xBE = 0x100.
        if ((byCheckSum & 0xFF) != 0) {
            Log.e(TAG, "ERR_HEXFAULT");
            return ERR_HEXFAULT;
        }

        // タイプ毎に処理
        switch (byInputType) {
            // The caller's byOutputData must hold at least byInputLen bytes.
            case 0:    // データ
                for (int cntOutputLen = 0; cntOutputLen < byInputLen; cntOutputLen++) {
                    byOutputData[cntOutputLen] = byDataBuf[cntOutputLen];
                }
                if (((lAddress + lExtentionAdd) < START_ADDRESS)
                        || ((lAddress + lExtentionAdd + byInputLen - 1) >= END_ADDRESS)) {
                    // ERR_ADDREESSFAULT
                    Log.e(TAG, "ERR_ADDREESSFAULT");
                    return ERR_ADDREESSFAULT;    // アドレス範囲外
                }
                param.Address = lAddress + lExtentionAdd;    // これが大切(拡張も含める)
                break;
            case 1:    // EOF
                for (int cntOutputLen = 0; cntOutputLen < byInputLen; cntOutputLen++) {
                    byOutputData[cntOutputLen] = byDataBuf[cntOutputLen];
                }
                if (((lAddress + lExtentionAdd) < START_ADDRESS)
                        || ((lAddress + lExtentionAdd + byInputLen - 1) >= END_ADDRESS)) {
                    // ERR_ADDREESSFAULT
                    Log.e(TAG, "ERR_ADDREESSFAULT");
                    return ERR_ADDREESSFAULT;    // アドレス範囲外
                }
                param.Address = lAddress + lExtentionAdd;    // これが大切(拡張も含める)
                break;
            // The segment value is shifted by 4 and the record's address field is added; data 12
            // 00 gives 0x1200 << 4 = 0x12000.
            case 2:    // 拡張セグメントアドレス
                lExtentionAdd = 0;        // アドレス0クリア
                for (int nCnt = 0; nCnt < byInputLen; nCnt++) {
                    // 0以外のアドレス拡張があった場合、位置をズラす
                    lExtentionAdd <<= 8;
                    lExtentionAdd += byDataBuf[nCnt] & 0xFF;
                }
                lExtentionAdd <<= 4;
                lExtentionAdd += lAddress;

                // これは事前処理です。書き込みなし
                Log.e(TAG, "RET_NOWRITE");
                return RET_NOWRITE;

            // Only the first two data bytes are used; data 00 08 gives 0x0008 << 16 = 0x80000,
            // plus the record's address field.
            case 4:    // 拡張リニアアドレス
                lExtentionAdd = 0;        // アドレス0クリア
                for (int nCnt = 0; nCnt < 2; nCnt++) {
                    // 0以外のアドレス拡張があった場合、位置をズラす
                    lExtentionAdd <<= 8;
                    lExtentionAdd += byDataBuf[nCnt] & 0xFF;
                }
                lExtentionAdd <<= 16;
                lExtentionAdd += lAddress;

                // これは事前処理です。書き込みなし
                Log.e(TAG, "RET_NOWRITE");
                return RET_NOWRITE;

            // Other types such as 3 and 5 return 0, which is neither a byte count nor a negative
            // code.
            default:    // 不明
                Log.e(TAG, "ERR_NOSUPPORT");
                return 0;
        }

        // An EOF record returns RET_ENDRECORD instead of its data length.
        if (byInputType == 1) {    // EOF
            Log.e(TAG, "RET_ENDRECORD");
            return RET_ENDRECORD;
        } else {
            return byInputLen;
        }
    }

}

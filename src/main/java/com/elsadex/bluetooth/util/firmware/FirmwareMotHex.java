/*
 * Parses one Motorola S-record per call: 'S', a type digit, a two-digit count covering address,
 * data and checksum, then address, data and checksum pairs. The address is 2, 3 or 4 bytes for S1,
 * S2, S3 and for S9, S8, S7. A new HexParseState is made on every call, so no state carries
 * between records. S0 and S4 to S6 return 0 without decoding the address. S7 to S9 return
 * RET_ENDRECORD with Address set to their address field.
 */
package com.elsadex.bluetooth.util.firmware;

import android.util.Log;

import java.util.Arrays;

/**
 * The type Firmware Motorola hex.
 */
public class FirmwareMotHex extends FirmwareAbsHex {

    private static final String TAG = "FirmwareMotHex";
    /**
     * MOT ASCII 'S'
     */
    public static final int MOT_HEADER = 83;

    /**
     * @param param
     * @return 展開したバイト数
     * {@inheritDoc}
     * @return 0未満値はエラーコード
     */
    @Override
    public int AnalysisHex(AnalysisHexParam param) {
        Log.i(TAG, "[" + TAG + "]AnalysisHex start");
        byte[] byOutputData = param.byOutputData;
        final HexParseState hexState = new HexParseState(this);
        byte[] byInputData = param.byInputData;

        if (byInputData[0] != MOT_HEADER) {
            return ERR_HEXFAULT;
        }

        // 1文字目のタイプ
        hexState.data = byInputData;
        hexState.offset = 1;
        hexState.length = 1;
        boolean isSuccess = HexCharToInt(hexState);
        if (!isSuccess) {
            return ERR_HEXFAULT;    // 1文字毎にHEX変換できないのでエラー
        }
        byte byInputType = (byte) (hexState.value & 0xFF);

        // 2～3文字目までのバイト数
        hexState.data = param.byInputData;
        hexState.offset = 2;
        hexState.length = 2;
        isSuccess = HexCharToInt(hexState);
        if (!isSuccess) {
            return ERR_HEXFAULT;    // 1文字毎にHEX変換できないのでエラー
        }
        int byInputLen = (int) (hexState.value & 0xFF);
        byte byCheckSum = (byte) (byInputLen & 0xFF);

        if (byInputType >= 4 && byInputType <= 6) {
            // 事前処理
            return 0;
        }
        int nLoopCnt = 0;
        if (byInputType >= 1 && byInputType <= 3)        // 1～3 16進数文字列
        {
            // S1 has a 2-byte address, S2 has 3 and S3 has 4.
            nLoopCnt = byInputType + 1;    // アドレスサイズ
        } else if (byInputType == 0) {
            // 事前処理
            return 0;
        } else            // 7、8、9 16進数文字列
        {
            // The termination types mirror these: S7 gives 4 bytes, S8 gives 3 and S9 gives 2.
            nLoopCnt = 11 - byInputType;
        }

        // アドレス
        hexState.data = param.byInputData;
        hexState.offset = 4;
        hexState.length = nLoopCnt * 2;
        isSuccess = HexCharToInt(hexState);
        if (!isSuccess) {
            return ERR_HEXFAULT;    // 1文字毎にHEX変換できないのでエラー
        }
        long lAddress = hexState.value;
        long lTempAddress = lAddress;
        // アドレス部 チェックサム処理
        for (int nCnt = 0; nCnt < nLoopCnt; nCnt++) {
            byCheckSum += (byte) (lTempAddress & 0xFF);
            lTempAddress >>= 8;
        }
        // Data starts after 'S', the type, the count and the address characters; for S1 this is 4
        // + 2 * 2 = 8.
        int count = 4 + nLoopCnt * 2;
        // 文字列のデータバッファ
        byte[] byDataBuf = null;
        if (byInputType < 7) {
            // The data length is the count minus the address bytes and the checksum byte; an S1
            // count of 0x13 gives 19 - 2 - 1 = 16 bytes.
            byDataBuf = new byte[byInputLen - nLoopCnt + 1];

            // 初期化
            Arrays.fill(byDataBuf, (byte) 0);
            // データ部
            for (int cntTempBuf = 0; cntTempBuf < byInputLen - nLoopCnt - 1; cntTempBuf++) {
                hexState.data = param.byInputData;
                hexState.offset = count;
                hexState.length = 2;
                isSuccess = HexCharToInt(hexState);
                if (!isSuccess) {
                    return ERR_HEXFAULT;    // 1文字毎にHEX変換できないのでエラー
                }
                byDataBuf[cntTempBuf] = (byte) (hexState.value & 0xFF);
                byCheckSum += byDataBuf[cntTempBuf];
                count += 2;
            }
        }
        // チェックサム
        hexState.data = param.byInputData;
        hexState.offset = count;
        hexState.length = 2;
        isSuccess = HexCharToInt(hexState);
        if (!isSuccess) {
            return ERR_HEXFAULT;    // 1文字毎にHEX変換できないのでエラー
        }

        byCheckSum += (byte) (hexState.value & 0xFF);
        // The ones'-complement checksum makes the total 0xFF, as in "S1030000FC" where 0x03 + 0x00
        // + 0x00 + 0xFC = 0xFF; a type 7 record passes whatever its checksum.
        if ((byCheckSum & 0xFF) != 0xFF && byInputType != 7) {
            return ERR_HEXFAULT;
        }
        if (byInputType < 7) {

            // データをコピー
            for (int nIndex = 0; nIndex < byInputLen - nLoopCnt - 1; nIndex++) {
                byOutputData[nIndex] = byDataBuf[nIndex];
            }
        }

        // アドレス設定
        param.Address = lAddress;
        // 改行とNULL文字
        for (int nCnt = count + 2; ; nCnt++) {
            if (nCnt >= byInputData.length || byInputData[nCnt] == (char) 0) {
                if (byInputType >= 7) {
                    break;
                }
                return ERR_HEXFAULT;
            } else if (byInputData[nCnt] == (char) '\r' || byInputData[nCnt] == (char) '\n') {
                continue;
            } else {
                break;
            }
        }
        if (byInputType >= 7) {
            return RET_ENDRECORD;
        } else {
            // Returns the number of data bytes copied into byOutputData.
            return (int) (byInputLen - nLoopCnt - 1);
        }
    }
}

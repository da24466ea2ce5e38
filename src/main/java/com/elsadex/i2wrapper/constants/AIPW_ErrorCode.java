package com.elsadex.i2wrapper.constants;

/**
 * エラーコード
 */
public class AIPW_ErrorCode {
    /**
     * Only AIP_NOERR is zero. Every error is five digits, and the leading digits name its group:
     * 10xxx library and licence setup, 11xxx memory, pointers and handles, 12xxx files and
     * directories, 13xxx image content, 20xxx parameter folder and profile, 21xxx encode and
     * decode, 30xxx licensing, 40xxx JSON and conversion.
     */
    public static final int AIP_NOERR = 0; // 正常終了
    public static final int AIP_ERR_LIB_INIT = 10001; // Lib初期化エラー
    public static final int AIP_ERR_AUTH_LICENSE = 10002; // Licenseエラー
    public static final int AIP_ERR_INVALID_PARAM = 10003; // Parameterエラー
    public static final int AIP_ERR_LIB_FINALIZE = 10004; // Lib終了エラー
    public static final int AIP_ERR_MEM_NEW = 11001; // メモリ確保エラー
    public static final int AIP_ERR_NULL_PTR = 11002; // 無効なPointer
    public static final int AIP_ERR_INVALID_HANDLE = 11003; // 無効なHandle
    public static final int AIP_ERR_DIR_MISSING = 12001; // ディレクトリが存在しない、ファイルアクセス権なし
    public static final int AIP_ERR_FILE_MISSING = 12002; // ファイルが存在しない、ファイルアクセス権なし
    public static final int AIP_ERR_INVALID_FILE_PATH = 12003; // パスが長すぎる等、無効なファイルパス
    public static final int AIP_ERR_FILE_READ = 12004; // ファイル読込エラー
    public static final int AIP_ERR_FILE_WRITE = 12005; // ファイル出力エラー
    public static final int AIP_ERR_DIR_CREATE = 12006; // ディレクトリ作成エラー
    public static final int AIP_ERR_FILE_SUPPORT = 12007; // 無効なファイル形式(JPEG, Exifなど)
    public static final int AIP_ERR_DIR_BUSY = 12008; // ディレクトリ使用中(エンコードが動いている等？)
    public static final int AIP_ERR_FILE_DELETE = 12009; // ファイル削除エラー
    public static final int AIP_ERR_IMG_SIZE_SMALL = 13001; // 画像サイズが小さい
    public static final int AIP_ERR_IMG_ASPECT_RATIO = 13002; // 画像縦横比エラー
    public static final int AIP_ERR_EXIF_READ = 13003; // Exif情報読込エラー
    public static final int AIP_ERR_MPF_READ = 13004; // MPF情報読込エラー
    public static final int AIP_ERR_IMG_EDIT = 13005; // 画像編集エラー
    /**
     * These two equal the codes in AIPWII_ErrorCode, so values from either class compare equal.
     */
    public static final int AIP_ERR_PARAM_DIR_MISSING = 20001; // parameter フォルダがない
    public static final int AIP_ERR_PROFILE_FILE_MISSING = 20002; // プロファイルファイルがない
    /**
     * Codecs come in pairs, with the odd code for encode and the next even code for decode.
     */
    public static final int AIP_ERR_JPEG_ENCODE = 21001; // JPEG Encode エラー
    public static final int AIP_ERR_JPEG_DECODE = 21002; // JPEG Decode エラー
    public static final int AIP_ERR_TIFF_ENCODE = 21003; // TIFF Encode エラー
    public static final int AIP_ERR_TIFF_DECODE = 21004; // TIFF Decode エラー
    public static final int AIP_ERR_BMP_ENCODE = 21005; // BMP Encode エラー
    public static final int AIP_ERR_BMP_DECODE = 21006; // BMP Decode エラー
    public static final int AIP_ERR_FRAW_ENCODE = 21007; // FRAW Encode エラー
    public static final int AIP_ERR_FRAW_DECODE = 21008; // FRAW Decode エラー
    public static final int AIP_ERR_PNG_ENCODE = 21009; // PNG Encode エラー
    public static final int AIP_ERR_PNG_DECODE = 21010; // PNG Decode エラー
    public static final int AIP_ERR_LICENSEE_ID_MISMATCH = 30001; // LICENSE_Des得られたライセンシーとAIColorに格納されていたライセンシーが一致しない
    public static final int AIP_ERR_LICENSE_EXPIRED = 30002; // LICENSE_ライセンスの有効期限外
    public static final int AIP_ERR_LICENSE_DECRYPT = 30003; // LICENSE_復号化エラー (Key不一致、ファイル改ざんなど)
    public static final int AIP_ERR_LICENSE_ENCRYPT = 30004; // LICENSE_暗号化エラー (暗号化鍵、ライセンシー不一致など)
    public static final int AIP_ERR_INVALID_LICENSE_CODE = 30005; // LICENSE_不正なライセンスコード(StudioFlagの値が未定義)
    public static final int AIP_ERR_LICENSE_TYPE_MISMATCH = 30006; // LICENSE_ライセンス種別（定期/数量/永続）が不正
    public static final int AIP_ERR_LICENSE_NOT_AUTHORIZED = 30007; // LICENSE_ライセンスの認証失敗（第１認証鍵エラーなど）
    public static final int AIP_ERR_SECOND_AUTHENTICATION_KEY_MISMATCH = 30008; // LICENSE_Atom用第２認証鍵不一致
    public static final int AIP_ERR_THIRD_AUTHENTICATION_KEY_MISMATCH = 30009; // LICENSE_他機種用第2認証鍵不一致
    public static final int AIP_ERR_SECOND_AUTHENTICATION_FILE_DECRYPT = 30010; // LICENSE_ライセンスコードの復号化エラー
    public static final int AIP_ERR_INVALID_SECOND_AUTHENTICATION_FILE_CODE = 30011; // LICENSE_不正なSecond Authentication File Code
    public static final int AIP_ERR_SECOND_AUTHENTICATION_FILE_EXPIRED = 30012; // LICENSE_Second Authentication File有効期限切れ
    /**
     * This is declared ahead of 40001 and 40002. Only the numbers carry meaning, not declaration
     * order.
     */
    public static final int AIP_ERR_READ_JSON_FAILED = 40003; // readJSONFile 失敗
    public static final int AIP_ERR_CONVERT_TO_MEM_FAILED = 40001; // ConvertToMem 失敗
    public static final int AIP_ERR_CONVERT_TO_OBJECT_FAILED = 40002; // ConvertToObject 失敗
    /**
     * 99999 lies outside every group above.
     */
    public static final int AIP_ERR_UNKNOWN = 99999; // 不明なエラー


    private AIPW_ErrorCode() {
    }
}

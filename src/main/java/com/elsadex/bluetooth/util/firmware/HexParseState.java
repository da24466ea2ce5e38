package com.elsadex.bluetooth.util.firmware;

/**
 * Hexファイル解析のデータ
 */
public final class HexParseState {
	/**
	 * 解析するHexファイル
	 */
	public byte[] data;
	/**
	 * 解析する開始位置
	 */
	public int offset;
	/**
	 * 解析する文字列の長さ
	 */
	public int length;
	/**
	 * 解析した値
	 */
	public long value;

	/**
	 * Instantiates a new Hex parse state.
	 *
	 * @param obj the obj
	 */
	public HexParseState(FirmwareAbsHex obj) {
	}
}

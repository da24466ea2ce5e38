/*
 * Reads the printing completion time from the first payload byte of an OK reply, leaving endTime
 * null on any other status.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

internal class PrintImageCommandResponse(data: ByteArray) : Response(data) {

	var endTime: Int? = null
	private set

	/**
	 * payload [0]: printing complete time
	 */
	init {
		if (status == InstaxServiceStatus.OK) {
			val input = ByteArrayInputStream(payload!!)
			val dataInput = DataInputStream(input)
			// This is a signed read, so bytes 0x80 and above give negative values.
			this.endTime = dataInput.readByte().toInt()
		}
	}
}

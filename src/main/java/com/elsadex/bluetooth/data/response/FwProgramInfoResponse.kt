/*
 * Reads a firmware program number from the first two payload bytes of an OK reply; a non-OK reply
 * leaves fwProgramNumber null.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

internal class FwProgramInfoResponse(data: ByteArray) : Response(data) {

	var fwProgramNumber: Int? = null
	private set

	init {
		if (status == InstaxServiceStatus.OK) {
			val input = ByteArrayInputStream(payload!!)
			val dataInput = DataInputStream(input)
			// Signed big-endian short: bytes 01 02 give 258.
			this.fwProgramNumber = dataInput.readShort().toInt()
		}
	}
}

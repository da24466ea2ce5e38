/*
 * Reuses ImageReceiveDataResponse parsing unchanged for auto transfer data replies.
 */
package com.elsadex.bluetooth.data.response.camera

import com.elsadex.bluetooth.data.response.ImageReceiveDataResponse

class AutoTransferDataResponse(data: ByteArray) : ImageReceiveDataResponse(data)

package com.elsadex.wifi.response

/**
 * The Internal Instax data transfer command.
 */
class AutoTransferDataResponse(data: ByteArray) : ImageReceiveDataResponse(data)

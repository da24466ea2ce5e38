package com.elsadex.wifi.response

/**
 * The Internal Instax data transfer command.
 */
class ManualTransferDataResponse(data: ByteArray) : ReceiveDataResponse(data)

/*
 * Loads a firmware image from the app's assets on a worker thread and reports the result through
 * CompletionNotifier, which posts it to the main looper. A .DAT asset is copied as is with a write
 * address of zero. A .HEX asset is read line by line. Each record is decoded by
 * FirmwareIntelHex.AnalysisHex into a reused 256-byte buffer, and its bytes are appended in file
 * order while the lowest address seen becomes writeAddress. Read data and writeAddress only after
 * the callback reports true.
 */
package com.elsadex.bluetooth.util.firmware

import android.content.Context
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

class FirmwareData(val assetFileName: String) {
    var error: String? = null
    var status = false
    var data: ByteArray = ByteArray(0)
        private set
    var writeAddress: Long = 0L
        private set

    /**
     * Returns at once, and each run makes exactly one notifier call, from a finally block or the
     * fallback branch, so the callback fires once whether loading succeeds or throws.
     */
    fun prepareData(context: Context, completion: (Boolean) -> Unit) {
        val notifier = CompletionNotifier(this, completion)
        val instance = this

        val thread = Thread(Runnable {
            // Extension checks are case-sensitive, so a name ending in .dat or .hex falls to the
            // last branch and fails.
            if (instance.assetFileName.endsWith(".DAT")) {
                var success = false
                var errorMessage: String? = null
                try {
                    val fileInput = context.assets.open(assetFileName)
                    // The buffer is sized from available() and filled by a single read call.
                    instance.data = ByteArray(fileInput.available())
                    fileInput.read(instance.data)
                    fileInput.close()
                    instance.writeAddress = 0L
                    success = true
                } catch (err: FileNotFoundException) {
                    errorMessage = err.localizedMessage
                } catch (err: IOException) {
                    errorMessage = err.localizedMessage
                } finally {
                    notifier.invoke(success, errorMessage)
                }
            } else if (instance.assetFileName.endsWith(".HEX")) {
                var success = false
                var errorMessage: String? = null
                try {
                    val fileInput = context.assets.open(assetFileName)
                    val fileContent = ArrayList<String>()
                    val reader = BufferedReader(InputStreamReader(fileInput))
                    while (true) {
                        val line = reader.readLine() ?: break
                        fileContent.add(line)
                    }
                    reader.close()
                    // Only Intel HEX records (starting with ':') are supported
                    if (fileContent[0].toByteArray()[0].toInt().toChar() != ':') {
                        throw Exception("CreateTxFirmwareData Not supported")
                    }
                    var firmwareIntelHex = FirmwareIntelHex()
                    val readdata = ByteArray(size = 256)
                    // Starting at Long.MAX_VALUE lets the first decoded byte set the minimum: for
                    // records at 0x100 and then 0x80, each 16 bytes long, writeAddressstart ends
                    // at 0x80 although data begins with the 0x100 bytes.
                    var writeAddressstart: Long = Long.MAX_VALUE
                    var writeAddressend: Long = 0
                    var hextxfirmdata = ArrayList<Byte>()
                    fileContent.forEach {j ->
                        val pSrc = j.toByteArray()
                        val analysisHexParam = firmwareIntelHex.AnalysisHexParam()
                        analysisHexParam.byInputData = pSrc
                        analysisHexParam.Address = 0
                        analysisHexParam.byOutputData = readdata
                        // A non-negative result is the count of bytes placed in readdata, with the
                        // record's start address left in analysisHexParam.Address.
                        var writelength = firmwareIntelHex.AnalysisHex(analysisHexParam)
                        var address = analysisHexParam.Address

                        // Negative results are parser errors; -1 and -2 carry no data
                        when (writelength) {
                            -1 -> return@forEach

                            -3 -> {
                                // Codes -3, -4 and -5 all abort the whole load with the same
                                // message, so success stays false.
                                hextxfirmdata.clear()
                                throw Exception("-3")
                            }
                            -5 -> {
                                hextxfirmdata.clear()
                                throw Exception("-3")
                            }
                            -4 -> {
                                hextxfirmdata.clear()
                                throw Exception("-3")
                            }
                        }

                        // Any other negative code, such as -2, makes 0..writelength - 1 an empty
                        // range, so that record adds nothing.
                        for (k in 0..writelength - 1) {
                            val addresFinal = address+k

                            if(addresFinal< writeAddressstart) {
                                writeAddressstart = addresFinal
                            }

                            if(addresFinal > writeAddressend) {
                                writeAddressend = addresFinal
                            }

                            hextxfirmdata.add(readdata[k])
                        }
                    }

                    // A file whose records yield no bytes ends with success false and a null
                    // error.
                    if(hextxfirmdata.size > 0) {
                        instance.writeAddress = writeAddressstart
                        instance.data = hextxfirmdata.toByteArray()
                        success = true
                    }
                } catch (err: FileNotFoundException) {
                    errorMessage = err.localizedMessage
                } catch (err: IOException) {
                    errorMessage = err.localizedMessage
                } catch (err: Exception) {
                    errorMessage = err.localizedMessage
                } finally {
                    notifier.invoke(success, errorMessage)
                }
            } else{
                // Unknown extensions fail with no error message.
                notifier.invoke(false)
            }
        })
        thread.start()
    }
}

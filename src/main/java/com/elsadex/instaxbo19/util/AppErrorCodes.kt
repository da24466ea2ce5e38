/*
 * Names app-side error codes, two of them reusing values in ApiErrorCodes.
 */
package com.elsadex.instaxbo19.util

enum class AppErrorCodes(val value:Int) {
    UNSUPPORTED_PRINT_IMAGE_SIZE (1081),

    SERVER_COMMUNICATION_ERROR(1012),
    CONNECTION_TIMEOUT(1030)

}

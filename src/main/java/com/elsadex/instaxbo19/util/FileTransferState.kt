/*
 * Three picker states: media selected, picker reopened, and picker closed.
 */
package com.elsadex.instaxbo19.util

enum class FileTransferState {
    MediaSelected,

    PickerReOpened,

    PickerClosed
}

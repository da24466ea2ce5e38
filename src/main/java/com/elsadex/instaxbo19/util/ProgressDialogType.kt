/*
 * Gives a progress dialog two states: still loading, or completed.
 */
package com.elsadex.instaxbo19.util

enum class ProgressDialogType {
    LOADING,
    COMPLETED
}

/*
 * Three background edit states: neutral, editing in progress, and editing done.
 */
package com.elsadex.instaxbo19.util

enum class EditState {
    NEUTRAL,
    BG_EDITING,
    BG_EDIT_DONE
}

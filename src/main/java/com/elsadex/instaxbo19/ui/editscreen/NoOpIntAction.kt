package com.elsadex.instaxbo19.ui.editscreen

// An action function that accepts an Int and returns nothing (Unit).
internal object NoOpIntAction : (Int) -> Unit {
    /**
     * The Int argument is ignored, and invoking this has no effect.
     */
    override fun invoke(dummy: Int) {
        // No-op
    }
}

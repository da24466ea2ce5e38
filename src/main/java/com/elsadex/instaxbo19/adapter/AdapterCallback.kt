package com.elsadex.instaxbo19.adapter

/**
 *
 * Callback interface to handle for adapter callback functionalities
 */
interface AdapterCallback {
    /**
     * Receives the adapter position of the tapped item, counted from zero.
     */
    fun onItemClickedAt(position: Int)
}

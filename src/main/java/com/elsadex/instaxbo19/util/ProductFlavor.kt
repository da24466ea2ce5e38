/*
 * Lists the WW and CN flavors, each carrying its own name as its value.
 */
package com.elsadex.instaxbo19.util

enum class ProductFlavor(val value: String) {
    WW("WW"),
    CN("CN")
}

/*
 * Pairs each direct print step with its analytics category and action name, all under one
 * category.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class DirectPrintAction (val gaCategory: String, val gaAction: String)
{
    PICK_IMAGE("DIRECT_PRINT", "image_pick_from_library"),
    PRINT("DIRECT_PRINT", "print"),
    EDIT("DIRECT_PRINT", "edit"),
    CORRECTION("DIRECT_PRINT", "correction"),
    FILTER("DIRECT_PRINT", "filter"),
    THREE_D_LUT("DIRECT_PRINT", "three_d_lut"),
}

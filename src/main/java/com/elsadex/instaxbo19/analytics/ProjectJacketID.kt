/*
 * Maps each jacket constant to a string code that repeats its group number and letter, with
 * JACKET_NONE giving "none".
 */
package com.elsadex.instaxbo19.analytics

enum class ProjectJacketID(val value: String) {
    JACKET_NONE("none"),
    JACKET_01_A("JK_01_A"),
    JACKET_01_B("JK_01_B"),
    JACKET_01_C("JK_01_C"),
    JACKET_01_D("JK_01_D"),
    /**
     * Group 02 stops at C, while group 01 runs to D and group 03 to E.
     */
    JACKET_02_A("JK_02_A"),
    JACKET_02_B("JK_02_B"),
    JACKET_02_C("JK_02_C"),
    JACKET_03_A("JK_03_A"),
    JACKET_03_B("JK_03_B"),
    JACKET_03_C("JK_03_C"),
    JACKET_03_D("JK_03_D"),
    JACKET_03_E("JK_03_E")
}

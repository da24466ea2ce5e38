/*
 * Reports whether two snapshots differ in any adjustment value, filter type or filter-parameter
 * path. imageMatrix is not compared, so a change made only to the matrix returns false.
 */
@file:JvmName("BgEditHelperKt")

package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel

public fun BGEditSaveObject.hasAnyChangeComparedTo(other: BGEditSaveObject) =
     this.scale != other.scale ||
            this.rotation != other.rotation ||
            this.brightness != other.brightness ||
            this.contrast != other.contrast ||
            this.saturation != other.saturation ||
            this.blur != other.blur ||
            this.filterType!=other.filterType ||
            this.filterParamsJsonPath!=other.filterParamsJsonPath

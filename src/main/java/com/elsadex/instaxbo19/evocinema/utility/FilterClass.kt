/*
 * Mutable data holder that bundles an output type code and an auto red-eye flag with three user
 * parameter objects.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class FilterClass(var outputType : Int,
                       var autoRedEye : Boolean,
                       var setupUserParam: SetupUserParam,
                       var preferenceUserParam: PreferenceUserParam,
                       var structureUserParam: StructureUserParam)

/*
 * Exposes the activity's contrastValueString as a standalone mutable property reference through
 * delegation.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import kotlin.reflect.KMutableProperty0

class ContrastValueProperty(receiver: ECVideoPrintActivity) :
    KMutableProperty0<String> by receiver::contrastValueString

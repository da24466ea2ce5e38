package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import kotlin.reflect.KMutableProperty0

// Mutable property reference to the activity's brightness value
class BrightnessValueProperty(receiver: ECVideoPrintActivity) :
    KMutableProperty0<String> by receiver::brightnessValueString

/*
 * Numbers four LED pattern modes from 0 to 3 and offers no byte parser.
 */
package com.elsadex.bluetooth.util

enum class LedPatternMode(val value: Int) {
    NORMAL(0),
    ON_PRINT(1),
    ON_PRINT_COMPLETION(2),
    PATTERN_SWITCH(3);
}

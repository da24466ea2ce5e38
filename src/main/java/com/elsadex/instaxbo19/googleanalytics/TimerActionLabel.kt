/*
 * Timer label strings; parse maps exactly 2 and 10 to their own labels.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class TimerActionLabel(val gaLabel: String) {
    TIMER_0("timer_0"),
    TIMER_2("timer_2"),
    TIMER_10("timer_10");

    companion object {
        /**
         * Any other value, such as 0, 5 or -1, falls back to TIMER_0.
         */
        fun parse(timerValue: Int): TimerActionLabel {
            return when (timerValue) {
                2   -> TIMER_2
                10  -> TIMER_10
                else-> TIMER_0
            }
        }
    }
}

/*
 * Pairs camera colour keys with a log code; parse returns BLACK for every key.
 */
package com.elsadex.instaxbo19.util

enum class CameraColorForLog(var key: Int, var value:String) {
    BLACK(0,"col01");

    companion object{
        fun parse(key:Int):CameraColorForLog{
            return if(key == 0){
                BLACK
            }else{
                BLACK
            }
        }
    }
}

/*
 * Holds a monotone level and its Cmy balance, both mutable.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class Monotone(var monotoneLevel: Int, var monotoneBalance:Cmy)

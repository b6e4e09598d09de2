/*
 * Holds a slider's default value, range bounds and step size.
 */
package com.obletix.data.models

data class SliderParams(
    val defaultValue: Int,
    val from: Int,
    val to: Int,
    val step: Int
)

@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package views

import com.google.android.material.slider.Slider
import com.obletix.data.models.SliderParams

// The slider set-up of the settings pages, part of the one ViewUtils: range and step from the
// SliderParams; the value itself comes from the stored prefs. Java calls it under several names.

fun Slider.applySliderParams(params: SliderParams) {
    // The range is set before the value, so the clamp below uses the new bounds.
    valueFrom = params.from.toFloat()
    valueTo = params.to.toFloat()
    stepSize = params.step.toFloat()
    // The default is clamped into the range: 60 with a range of 12..54 becomes 54.
    value = params.defaultValue.toFloat().coerceIn(valueFrom, valueTo)
}

fun Slider.bind(params: SliderParams) = applySliderParams(params)

fun Slider.bindSlider(params: SliderParams) = applySliderParams(params)

fun Slider.setupSlider(params: SliderParams) = applySliderParams(params)

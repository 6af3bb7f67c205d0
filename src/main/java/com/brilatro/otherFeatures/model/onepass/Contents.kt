/*
 * Pairs a title string with a description string, both required.
 */
package com.brilatro.otherFeatures.model.onepass

data class Contents(val title:String, val desc:String)

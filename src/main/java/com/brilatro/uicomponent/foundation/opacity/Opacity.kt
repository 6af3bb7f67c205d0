/*
 * Plain numeric opacity fractions between 0 and 1, not dp values.
 */
package com.brilatro.uicomponent.foundation.opacity

val Opacity0 = 0
val Opacity100 = 1.0
val Opacity25 = 0.25
val Opacity50 = 0.5
val Opacity57 = 0.75

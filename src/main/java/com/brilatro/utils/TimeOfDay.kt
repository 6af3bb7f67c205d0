/*
 * Four labels for parts of a day; no hour ranges are defined here.
 */
package com.brilatro.utils

enum class TimeOfDay {
        MORNING, AFTERNOON, EVENING, NIGHT
    }

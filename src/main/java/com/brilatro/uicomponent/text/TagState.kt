/*
 * Holds the two states that decide whether a tag draws its border.
 */
package com.brilatro.uicomponent.text

internal enum class TagState {
    ACTIVE, DEFAULT
}

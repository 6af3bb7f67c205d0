/*
 * Lists the three visual styles an overlay button may declare.
 */
package com.brilatro.overlay.data

enum class ButtonType {
    POSITIVE, NEGATIVE, OUTLINED
}

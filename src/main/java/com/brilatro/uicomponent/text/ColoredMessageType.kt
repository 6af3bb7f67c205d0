/*
 * Enumerates twelve named message styles, including the four tier names that CardType also uses.
 */
package com.brilatro.uicomponent.text

enum class ColoredMessageType {
    Neutral,

    White,

    Tertiary,

    Primary,

    Secondary,

    Success,

    Error,

    Warning,

    Silver,

    Gold,

    Diamond,

    Elite
}

/*
 * Enumerates five message kinds: instructions, warning, error, validated, note.
 */
package com.brilatro.uicomponent.text

enum class MessageType {
    Instructions,
    Warning,
    Error,
    Validated,
    Note
}

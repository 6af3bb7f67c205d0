/*
 * Enumerates four size choices: FULL, HALF, WRAP and CUSTOM.
 */
package com.brilatro.overlay.data

enum class Size { FULL, HALF, WRAP, CUSTOM }

/*
 * Carries one argument-free callback, call, so an implementer is signalled without data.
 */
package com.brilatro.otherFeatures.view.onepass.ui

interface CardValidationListener {
    fun call()
}

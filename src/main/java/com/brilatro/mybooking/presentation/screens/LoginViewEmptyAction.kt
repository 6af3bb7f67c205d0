/*
 * A callback of type () -> Unit that does nothing when called.
 */
package com.brilatro.mybooking.presentation.screens

private object LoginViewEmptyAction : (() -> Unit) {
    override fun invoke() {
    }
}

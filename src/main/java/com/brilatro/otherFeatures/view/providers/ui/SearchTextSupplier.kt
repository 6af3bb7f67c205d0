/*
 * Zero-argument function that always returns the text fixed at construction.
 */
package com.brilatro.otherFeatures.view.providers.ui

internal class SearchTextSupplier(private val newText: String) : Function0<String> {
    override operator fun invoke(): String {
        return newText
    }
}

/*
 * Declares a single hook that a listener implements to enable search.
 */
package com.brilatro.otherFeatures.view.search.callback

interface SearchCallback {
    fun enableSearchView()
}

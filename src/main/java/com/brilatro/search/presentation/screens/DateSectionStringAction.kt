/*
 * A string callback that ignores its argument and does nothing.
 */
package com.brilatro.search.presentation.screens

object DateSectionStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}

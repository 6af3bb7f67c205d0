/*
 * A single shared content-type function that returns null for every item.
 */
package com.brilatro.providerdetails.presentation.screen

object NoContentType : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}

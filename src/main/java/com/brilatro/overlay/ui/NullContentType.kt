/*
 * Ignores its argument and always returns null, for use as a content-type function.
 */
package com.brilatro.overlay.ui

private object NullContentType: (Any?) -> Nothing? {
    override fun invoke(contentType: Any?): Nothing? = null
}

/*
 * Turns an index into the content type of items[index], which may be null.
 */
package com.brilatro.overlay.ui

private class LazyItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Maps a list index to the content type of the item at that index, using the given lookup
 * function.
 */
package com.brilatro.planTopUps.presentation.screen

class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Turns a list index into the content type of items[index]; an index out of range throws
 * IndexOutOfBoundsException.
 */
package com.brilatro.providerdetails.presentation.screen

class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}

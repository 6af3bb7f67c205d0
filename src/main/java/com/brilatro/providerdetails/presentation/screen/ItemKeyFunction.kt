/*
 * Turns a list index into an item key; an index outside items throws IndexOutOfBoundsException.
 */
package com.brilatro.providerdetails.presentation.screen

class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}

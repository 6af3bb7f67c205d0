/*
 * Turns an index into the key of items[index]; bad indexes throw.
 */
package com.brilatro.overlay.ui

private class LazyItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

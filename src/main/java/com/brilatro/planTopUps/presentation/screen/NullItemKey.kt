/*
 * The Nothing? return type fits any nullable key slot, because null is its only possible result.
 */
package com.brilatro.planTopUps.presentation.screen

// Default lazy-list item key: no key for any item.
object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

/*
 * Single-method callback through which account screens are told to update.
 */
package com.brilatro.otherFeatures.view.account.listeners

interface AccountListener {
	fun update()
}

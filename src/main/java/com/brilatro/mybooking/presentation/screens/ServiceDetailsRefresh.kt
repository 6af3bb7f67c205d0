/*
 * No-argument function that always calls the refresh callback with false.
 */
package com.brilatro.mybooking.presentation.screens

private class ServiceDetailsRefresh(
    private val onRefresh: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() = onRefresh(false)
}

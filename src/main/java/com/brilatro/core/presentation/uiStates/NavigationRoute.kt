/*
 * Marker type with no members that bounds the routes side effects carry.
 */
package com.brilatro.core.presentation.uiStates

interface NavigationRoute

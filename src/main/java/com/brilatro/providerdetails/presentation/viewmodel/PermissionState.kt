/*
 * Permission outcomes that LocationPermissionViewModel publishes to its observers.
 */
package com.brilatro.providerdetails.presentation.viewmodel

enum class PermissionState {
    Granted,
    Denied,
    NeverAskAgain
}

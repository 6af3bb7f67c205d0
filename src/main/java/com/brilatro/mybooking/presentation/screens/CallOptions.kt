/*
 * The ways of contacting a provider that the call overlay offers.
 */
package com.brilatro.mybooking.presentation.screens

enum class CallOptions {
    PHONE,
    WHATSAPP
}

/*
 * An empty fragment with no layout or behaviour of its own.
 */
package com.brilatro.checkout.presentation.screen

import androidx.fragment.app.Fragment

class SuccessPaymentFragment : Fragment()

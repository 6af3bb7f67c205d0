/*
 * Builds a sample rendering of the booking service card with a hand-filled service product and an
 * empty information callback.
 */
package com.brilatro.providerdetails.presentation.screen.bookingoptions

import androidx.compose.runtime.Composable
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct

/**
 * Only the id, name and rate are given; every other product field takes its constructor default.
 */
private val bookingServiceCardLambda1 = @Composable {
            BookingServiceCard(
                servicesProduct = BranchServiceProduct(
                    anyProductId = 1,
                    productName = "Swedish Massage",
                    rate = 3.0
                ),
                onClickOpenInformation = {}
            )
        }

/*
 * Builds a sample rendering of the booking service card with a hand-filled service product and an
 * empty information callback.
 */
package com.brilatro.providerdetails.presentation.screen.bookingoptions

import androidx.compose.runtime.Composable
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct

/**
 * Only the id, name and credits are given; every other product field takes its constructor default.
 */
private val bookingServiceCardLambda1 = @Composable {
            BookingServiceCard(
                service = BranchServiceProduct(
                    id = 1,
                    name = "Swedish Massage",
                    credits = 3.0
                ),
                onExtraServiceClicked = {}
            )
        }

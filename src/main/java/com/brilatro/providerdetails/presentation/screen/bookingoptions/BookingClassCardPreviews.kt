/*
 * Builds two ready-made sample renderings of the booking class card, each a composable lambda that
 * passes a hand-filled class record and an empty click callback. The two samples differ in class
 * state and in which optional fields they fill, so each shows the card with different data.
 */
package com.brilatro.providerdetails.presentation.screen.bookingoptions

import androidx.compose.runtime.Composable
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.ClassState
import com.brilatro.utils.TimeOfDay

/**
 * Booked sample: supplies date, time and a 60-minute duration along with the BOOKED state. This
 * gives the card its scheduling fields to display.
 */
private val bookingClassCardLambda1 = @Composable {
                        BookingClassCard(
                            branchClass = BranchClass(
                                id = 1,
                                name = "Cross-fit theory (WOD)",
                                durationInMinutes = 60L,
                                classDate = "Mar27, 2024",
                                timeOfDay = TimeOfDay.AFTERNOON,
                                status = ClassState.BOOKED,
                                classTime = "4:00 PM"
                            ),
                            onBookClicked = {}
                        )
                    }

/**
 * Default-state sample: gives credits instead of date, time and duration. The omitted parameters
 * fall back to the constructor's defaults, so this shows the card without a scheduled appointment.
 */
private val bookingClassCardLambda2 = @Composable {
                        BookingClassCard(
                            branchClass = BranchClass(
                                id = 1,
                                name = "F45 Training",
                                timeOfDay = TimeOfDay.AFTERNOON,
                                status = ClassState.DEFAULT,
                                credits = 90.0
                            ),
                            onBookClicked = {}
                        )
                    }

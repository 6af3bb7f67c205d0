/*
 * Tests CheckInViewModel's scan flow with a fake CheckInRepo that returns the given pending
 * bookings for every lookup and records which booking gets checked in. Both tests call
 * startCheckInProcess and then read the next ShowDialog side effect. With two pending bookings,
 * the view model is expected to offer a choice and check nothing in until a ConfirmCheckIn intent
 * names a booking. With one pending booking, it is expected to check that booking in at once and
 * show the repo's refusal. Dispatchers.Main is replaced by a single thread that the test body also
 * runs on.
 */
package com.brilatro.checkin.presentation.viewmodel

import android.app.Application
import com.brilatro.checkin.data.model.BranchInfo
import com.brilatro.checkin.domain.entity.CheckInBookingInfo
import com.brilatro.checkin.domain.entity.CheckInError
import com.brilatro.checkin.domain.entity.CheckInOptionStatus
import com.brilatro.checkin.domain.entity.CheckInState
import com.brilatro.checkin.domain.entity.PendingCheckInsState
import com.brilatro.checkin.domain.repository.CheckInRepo
import com.brilatro.checkin.domain.usecases.CheckInUseCase
import com.brilatro.checkin.domain.usecases.GetCheckInInfoUseCase
import com.brilatro.checkin.domain.usecases.GetPendingCheckInsUseCase
import com.brilatro.checkin.presentation.uiState.CheckInDialogType
import com.brilatro.checkin.presentation.uiState.CheckInIntentEvent
import com.brilatro.checkin.presentation.uiState.CheckInSideEffect
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
class CheckInViewModelTest {

    /** Answers a scan with the given pending bookings and records which booking is checked in. */
    private class ScanRepo(
        val pending: List<PendingBookingModel>,
        val checkInResult: CheckInState,
    ) : CheckInRepo {
        /**
         * Records the bookingItem of every confirmCheckIn call, so an empty list proves that no
         * check-in was sent.
         */
        val checkedIn = mutableListOf<PendingBookingModel?>()

        override suspend fun confirmCheckIn(qrCode: String, bookingItem: PendingBookingModel?): NetworkState<CheckInState> {
            checkedIn += bookingItem
            return NetworkState.Success(checkInResult)
        }

        /**
         * Succeeds with the constructor's pending list whatever branchId and scannedText are.
         */
        override suspend fun fetchPendingCheckIns(branchId: Int?, scannedText: String?): NetworkState<PendingCheckInsState> =
            NetworkState.Success(PendingCheckInsState(true, pending, null))

        override suspend fun getCheckInOptionInfo(branchId: Int?, scannedText: String?): NetworkState<CheckInOptionStatus> =
            NetworkState.Error("not asked in these tests")

        override suspend fun generateCheckInCode(branchId: Int, bookingItem: PendingBookingModel?): NetworkState<CheckInGeneratedCode> =
            NetworkState.Error("not asked in these tests")
    }

    /**
     * A real thread that setUp installs as Dispatchers.Main. tearDown resets Main before closing
     * the thread, so nothing dispatches to it once it is closed.
     */
    private val main = newSingleThreadContext("main")

    @Before
    fun setUp() = Dispatchers.setMain(main)

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        main.close()
    }

    /**
     * Runs the body on that same thread, so coroutines the view model launches on Main progress
     * only while the body suspends. The 10-second timeout turns a side effect that never arrives
     * into a failure rather than a hang.
     */
    private fun onMain(block: suspend () -> Unit) = runBlocking(main) { withTimeout(10_000) { block() } }

    /**
     * All three use cases share the one repo, so every call the view model makes lands in the same
     * fake.
     */
    private fun viewModel(repo: CheckInRepo) =
        CheckInViewModel(CheckInUseCase(repo), GetPendingCheckInsUseCase(repo), GetCheckInInfoUseCase(repo))

    /**
     * Suspends until a ShowDialog side effect arrives, skipping other side effects, and returns
     * its dialog type.
     */
    private suspend fun CheckInViewModel.nextDialog(): CheckInDialogType =
        (sideEffect.first { it is CheckInSideEffect.ShowDialog } as CheckInSideEffect.ShowDialog).dialogType

    @Test
    fun severalPendingBookingsAreOfferedAndTheChosenOneIsCheckedIn() = onMain {
        val yoga = PendingBookingModel(name = "Yoga", itemId = 3, classId = 11)
        val spin = PendingBookingModel(name = "Spin", itemId = 4, classId = 12)
        val repo = ScanRepo(listOf(yoga, spin), CheckInState(true, bookingInfo, null))
        val viewModel = viewModel(repo)

        viewModel.startCheckInProcess("QR-1", bookingItem = null)
        assertEquals(CheckInDialogType.PendingBookings(listOf(yoga, spin)), viewModel.nextDialog())
        // Offering the choice must not send a check-in yet.
        assertEquals(emptyList<PendingBookingModel?>(), repo.checkedIn)

        // Choosing spin confirms with that booking. The fake returns success with bookingInfo, so
        // the next dialog is expected to be the success dialog for it.
        viewModel.handleIntentEvent(CheckInIntentEvent.ConfirmCheckIn(qrCode = "QR-1", bookingModel = spin))
        assertEquals(CheckInDialogType.SuccessCheckIn(bookingInfo), viewModel.nextDialog())
        assertEquals(listOf<PendingBookingModel?>(spin), repo.checkedIn)
    }

    @Test
    fun aSinglePendingBookingIsCheckedInAtOnceAndARefusalShowsTheServersError() = onMain {
        val yoga = PendingBookingModel(name = "Yoga", itemId = 3, classId = 11)
        val refusal = CheckInError(canCheckIn = false, checkInTitle = "Too early", checkInMessage = "Come back later")
        // The repo's check-in answer carries the refusal as its third argument, and the view model
        // is expected to show that CheckInError in the failure dialog.
        val repo = ScanRepo(listOf(yoga), CheckInState(false, bookingInfo, refusal))
        val viewModel = viewModel(repo)

        viewModel.startCheckInProcess("QR-1", bookingItem = null)
        assertEquals(CheckInDialogType.FailureCheckIn(refusal), viewModel.nextDialog())
        // The single booking was sent even though the test sent no ConfirmCheckIn intent.
        assertEquals(listOf<PendingBookingModel?>(yoga), repo.checkedIn)
    }

    private companion object {
        /**
         * Shared by the repo's answer and the expected dialogs, so the dialog comparisons check
         * that this same value passed through.
         */
        val bookingInfo = CheckInBookingInfo(
            id = 1, bookingItemId = 3, checkedInAt = "2026-12-16 10:00", providerBranchId = 9, name = "Yoga",
            branchInfo = BranchInfo(9, "Downtown", "url", ProviderInfo(id = 5, name = "Gym", logo = "url"), null),
        )
    }
}

/*
 * Tests ClassViewModel's credit check and booking against repositories built as
 * java.lang.reflect.Proxy instances. The provider repo answers every method with one fixed
 * NetworkState and records method names in calls, while the bookings repo throws on any call. Each
 * test runs on a single thread installed as Dispatchers.Main. It calls the view model, awaits the
 * first settled value of classCreditsSummary or classBookingUiState, and then checks that value
 * and the recorded calls.
 */
package com.brilatro.providerdetails.presentation.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.repository.BookingsRepo
import com.brilatro.mybooking.domain.usecases.BookedClassDetailsUseCase
import com.brilatro.mybooking.domain.usecases.CancelClassUseCase
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.domain.entity.BookingError
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchClassBookInfo
import com.brilatro.providerdetails.domain.repository.ProviderRepo
import com.brilatro.providerdetails.domain.usecases.BookClassUseCase
import com.brilatro.providerdetails.domain.usecases.CalculateClassBookingUseCase
import com.brilatro.providerdetails.domain.usecases.GetBranchClasses
import com.brilatro.utils.TimeOfDay
import java.lang.reflect.Proxy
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The class details sheet opens the login, top-up or confirmation sheet from what these two
 * flows hold, so the booking errors must reach them as successes carrying the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
class ClassViewModelTest {

    /**
     * Shared by setMain and onMain's runBlocking, so view model coroutines and assertions run on
     * one thread.
     */
    private val main = newSingleThreadContext("main")
    private val yoga = BranchClass(id = 7, name = "Yoga", classDate = "2025-01-01", classTime = "10:00", timeOfDay = TimeOfDay.MORNING)
    /**
     * Holds the names of ProviderRepo methods reached through the proxy, in order. An empty list
     * means the server was never asked.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() = Dispatchers.setMain(main)

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        main.close()
    }

    /** A provider repository whose booking calls answer with [bookResult] and are recorded. */
    private fun providerRepo(bookResult: NetworkState<BranchClassBookInfo>): ProviderRepo =
        Proxy.newProxyInstance(ProviderRepo::class.java.classLoader, arrayOf(ProviderRepo::class.java)) { _, method, _ ->
            calls += method.name
            // Every method returns this value whatever its signature. A suspend call made through
            // the proxy takes a directly returned value as its result.
            bookResult
        } as ProviderRepo

    private fun viewModel(repo: ProviderRepo): ClassViewModel {
        // Any BookingsRepo call throws with the method's name, so these flows must not touch
        // bookings.
        val bookings = Proxy.newProxyInstance(BookingsRepo::class.java.classLoader, arrayOf(BookingsRepo::class.java)) { _, method, _ ->
            error("unexpected ${method.name}")
        } as BookingsRepo
        return ClassViewModel(
            SavedPreferencesRepo(ApplicationProvider.getApplicationContext()),
            BookedClassDetailsUseCase(bookings),
            BookClassUseCase(repo),
            CancelClassUseCase(bookings),
            GetBranchClasses(repo),
            CalculateClassBookingUseCase(repo),
        )
    }

    private fun onMain(block: suspend () -> Unit) = runBlocking(main) { withTimeout(10_000) { block() } }

    @Test
    fun aGuestIsAskedToLogInWithoutAskingTheServer() = onMain {
        // Any repo answer here would be an error. The RequiredLogin result must therefore be built
        // without a server call, which the empty calls list confirms.
        val vm = viewModel(providerRepo(NetworkState.Error("not expected")))

        vm.calculateClassCredits(yoga, 3)
        // Skips loading values until the first success.
        val state = vm.classCreditsSummary.first { it is DataRetrieveUiState.SuccessUiState }

        val (branchClass, info) = (state as DataRetrieveUiState.SuccessUiState).data
        assertEquals(yoga, branchClass)
        // A guest gets the info false, null and a RequiredLogin error, wrapped in a success.
        assertEquals(BranchClassBookInfo(false, null, BookingError(BookClassValidationType.RequiredLogin)), info)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun aRefusedBookingKeepsItsValidationErrorForTheSheet() = onMain {
        val refused = BranchClassBookInfo(false, null, BookingError(BookClassValidationType.InsufficientCredits, "No credits"))
        // ErrorWithBody carries the refusal as its body alongside the message, and that body is
        // what the sheet needs.
        val vm = viewModel(providerRepo(NetworkState.ErrorWithBody(refused, "refused")))

        vm.bookClass(yoga, 3)
        // Skips the initial and loading values and takes the first real outcome.
        val state = vm.classBookingUiState.first { it !is DataRetrieveUiState.LoadingUiState && it !is DataRetrieveUiState.InitialUiState }

        // The refusal arrives as a success holding the same info, so the sheet can read its
        // InsufficientCredits error; bookClass was the only repo call.
        assertEquals(DataRetrieveUiState.SuccessUiState(refused), state)
        assertEquals(listOf("bookClass"), calls)
    }
}

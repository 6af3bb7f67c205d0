/*
 * Drives NotificationsViewModel through its intents with a fake repository and checks the
 * resulting uiState and uiEffect values. The fake Repository counts history loads and answers
 * every single-notification request with one fixed NetworkState, so each test chooses success or
 * failure when it builds the repository. Main is replaced by an UnconfinedTestDispatcher before
 * each test and restored after it. The tests poll the load counter under timeouts instead of
 * assuming when a load has run, and the first history load must be seen before clicking so that a
 * reload can be told apart from it.
 */
package com.brilatro.notificationsCenter.presentation.viewModel

import androidx.paging.PagingData
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.notifications.NavigationRedirectionType
import com.brilatro.core.notifications.RedirectionInfo
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import com.brilatro.notificationsCenter.domin.repository.NotificationsRepository
import com.brilatro.notificationsCenter.domin.usecase.GetNotificationsUseCase
import com.brilatro.notificationsCenter.domin.usecase.GetSingleNotificationUseCase
import com.brilatro.notificationsCenter.presentation.uiState.NotificationEffect
import com.brilatro.notificationsCenter.presentation.uiState.NotificationIntent
import com.brilatro.notificationsCenter.presentation.uiState.NotificationUiState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class NotificationsViewModelTest {

    /**
     * single is returned for any id, so notificationId plays no part in these tests.
     */
    private class Repository(val single: NetworkState<NotificationEntity>) : NotificationsRepository {
        /**
         * Counts getNotifications calls; AtomicInteger keeps the polling test's reads consistent
         * with increments made by whichever thread runs the load.
         */
        val historyLoads = AtomicInteger()
        override suspend fun getNotifications(): Flow<PagingData<NotificationEntity>> {
            historyLoads.incrementAndGet()
            // Empty paging data is enough, because only the number of calls is checked.
            return flowOf(PagingData.empty())
        }

        override suspend fun getSingleNotifications(notificationId: Int) = single
    }

    /**
     * Both use cases wrap the same repository, so history loads and single loads share one counter
     * and one fixed result.
     */
    private fun viewModel(repository: Repository) =
        NotificationsViewModel(GetNotificationsUseCase(repository), GetSingleNotificationUseCase(repository))

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun openingANotificationShowsItReloadsTheHistoryAndDismissResets() = runBlocking {
        val notification = NotificationEntity(id = 5, title = "Hi")
        val repository = Repository(NetworkState.Success(notification))
        val vm = viewModel(repository)
        // Building the view model starts one history load; waiting for it here lets the later wait
        // for 2 prove that the click caused a reload.
        withTimeout(5_000) { while (repository.historyLoads.get() < 1) delay(10) }

        vm.onIntent(NotificationIntent.NotificationClicked(5))
        // first suspends until a Success state appears, and the five-second bound makes a missing
        // state fail the test instead of hanging it.
        assertEquals(NotificationUiState.Success(notification), withTimeout(5_000) {
            vm.uiState.first { it is NotificationUiState.Success }
        })
        // A successful open triggers a second history load.
        withTimeout(5_000) { while (repository.historyLoads.get() < 2) delay(10) }

        vm.onIntent(NotificationIntent.DismissOverlay)
        // Dismissing resets the state at once, so it is read straight from value without waiting.
        assertEquals(NotificationUiState.Idle, vm.uiState.value)
    }

    @Test
    fun failureBecomesErrorStateAndAnErrorEffect() = runBlocking {
        val repository = Repository(NetworkState.Error(null))
        val vm = viewModel(repository)

        vm.onIntent(NotificationIntent.NotificationClicked(5))
        // NetworkState.Error(null) ends up as an empty-string message in both the effect and the
        // state, so a null error is mapped to "".
        assertEquals(NotificationEffect.ShowError(""), withTimeout(5_000) { vm.uiEffect.first() })
        assertEquals(NotificationUiState.Error(""), vm.uiState.value)
        // After a failure the count stays at 1: only the load made on creation, with no reload.
        assertEquals(1, repository.historyLoads.get())
    }

    @Test
    fun onlyNotificationsWithATargetRedirect() = runBlocking {
        // The repository result is irrelevant here, because redirection requests fetch nothing.
        val vm = viewModel(Repository(NetworkState.Error(null)))
        val target = RedirectionInfo(NavigationRedirectionType.BranchDetails, "12")

        vm.onIntent(NotificationIntent.OnRedirectionRequested(NotificationEntity(id = 1)))
        // An entity without redirectionInfo emits no effect within 300 ms; withTimeoutOrNull turns
        // that silence into null.
        assertNull(withTimeoutOrNull(300) { vm.uiEffect.first() })

        vm.onIntent(NotificationIntent.OnRedirectionRequested(NotificationEntity(id = 2, redirectionInfo = target)))
        // With a target set, the same RedirectionInfo is passed on unchanged inside Redirect.
        assertEquals(NotificationEffect.Redirect(target), withTimeout(5_000) { vm.uiEffect.first() })
    }
}

/*
 * Drives a notifications screen by exposing a paged history, the state of a single-notification
 * overlay, and one-shot UI effects. The UI sends intents to onIntent. A click fetches one
 * notification, moving uiState from Idle to Loading and then to Success or Error, and a success
 * also reloads the history. Redirections and errors go out as effects through a channel, and the
 * history first loads from init.
 */
package com.brilatro.notificationsCenter.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brilatro.core.data.api.NetworkState
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import com.brilatro.notificationsCenter.domin.usecase.GetNotificationsUseCase
import com.brilatro.notificationsCenter.domin.usecase.GetSingleNotificationUseCase
import com.brilatro.notificationsCenter.presentation.uiState.NotificationEffect
import com.brilatro.notificationsCenter.presentation.uiState.NotificationIntent
import com.brilatro.notificationsCenter.presentation.uiState.NotificationUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class NotificationsViewModel @Inject constructor(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getSingleNotificationsUseCase: GetSingleNotificationUseCase
) : ViewModel() {

    private val _notificationEntityPagingData =
        MutableStateFlow<PagingData<NotificationEntity>>(PagingData.empty())

    var notificationsPagingData: StateFlow<PagingData<NotificationEntity>> =
        _notificationEntityPagingData.asStateFlow()

    private val _uiState = MutableStateFlow<NotificationUiState>(NotificationUiState.Idle)
    val uiState: StateFlow<NotificationUiState> = _uiState.asStateFlow()

    /**
     * Each effect is received by only one collector of uiEffect. A buffered send suspends only
     * when the buffer is full.
     */
    private val _uiEffect = Channel<NotificationEffect>(Channel.BUFFERED)
    val uiEffect: Flow<NotificationEffect> = _uiEffect.receiveAsFlow()

    private var historyJob: Job? = null

    private fun loadHistory() {
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            // cachedIn keeps the loaded pages in this collection's scope. Every call to this method
            // replaces the previous collection, and each emission replaces the exposed value.
            getNotificationsUseCase().cachedIn(this).collect {
                _notificationEntityPagingData.value = it
            }
        }
    }

    fun onIntent(intent: NotificationIntent) {
        when (intent) {
            is NotificationIntent.NotificationClicked -> {
                getSingleNotification(intent.id)
            }
            is NotificationIntent.OnRedirectionRequested -> {
                // A notification with null redirectionInfo sends no effect.
                intent.notification.redirectionInfo?.let {
                    // send is a suspending call, so it runs inside a coroutine.
                    viewModelScope.launch {
                        _uiEffect.send(
                            NotificationEffect.Redirect(
                                it,
                            ),
                        )
                    }
                }
            }
            is NotificationIntent.DismissOverlay -> {
                _uiState.value = NotificationUiState.Idle
            }

            else -> {}
        }
    }

    private fun getSingleNotification(notificationId: Int) {
        viewModelScope.launch {
            _uiState.value = NotificationUiState.Loading
            getSingleNotificationsUseCase(notificationId).let { state ->
                when (state) {
                    is NetworkState.Success -> {
                        // If Success carries null data, uiState stays at Loading and the history
                        // is not reloaded.
                        state.data?.let {
                            _uiState.value = NotificationUiState.Success(it)
                            loadHistory()
                        }
                    }

                    is NetworkState.Error -> {
                        // A null error message becomes an empty string, both in the state and in
                        // the ShowError effect.
                        _uiState.value =
                            NotificationUiState.Error(state.error ?: "")
                        _uiEffect.send(NotificationEffect.ShowError((state.error ?: "")))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loads the history when the ViewModel is created, before any intent arrives.
     */
    init {
        loadHistory()
    }
}

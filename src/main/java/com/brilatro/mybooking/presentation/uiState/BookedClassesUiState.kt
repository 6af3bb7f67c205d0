/*
 * Models the booked-classes screen as exactly one of three states: loading, an error with its
 * message, or paged booked classes.
 */
package com.brilatro.mybooking.presentation.uiState

import androidx.paging.PagingData

import com.brilatro.mybooking.domain.entity.BookedClass

sealed class BookedClassesUiState {
    data object Loading : BookedClassesUiState()
    data class Error(val errorMsg : String) : BookedClassesUiState()
    data class Success(val bookedClasses: PagingData<BookedClass>) : BookedClassesUiState()
}

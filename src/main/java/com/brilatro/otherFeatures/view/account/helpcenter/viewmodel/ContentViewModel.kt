/*
 * Fetches payment help content for a given content type and exposes it as observable data:
 * getPaymentContent collects the data source's flow and posts each emitted list to the LiveData
 * behind paymentContents.
 */
package com.brilatro.otherFeatures.view.account.helpcenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilatro.otherFeatures.data.content.ContentDataSource
import com.brilatro.otherFeatures.model.onepass.Contents

import kotlinx.coroutines.launch

class ContentViewModel : ViewModel() {
	private val contentDataSource = ContentDataSource()

	val paymentContents: LiveData<ArrayList<Contents>>
		get() = _paymentContents
	internal val _paymentContents = MutableLiveData<ArrayList<Contents>>()


	fun getPaymentContent(contentType: Int) {
		viewModelScope.launch {
			contentDataSource.getPaymentContent(contentType).collect {
				// Setting value directly works because viewModelScope runs on the main thread.
				_paymentContents.value = it
			}
		}
	}
}

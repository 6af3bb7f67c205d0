/*
 * Connects WalletRepository to the UI. Each public request method passes this view model to the
 * repository as its listener. The matching callback then posts the Result into a LiveData that
 * screens observe. Requests and callbacks are not matched by id, so overlapping requests of the
 * same kind post into the same LiveData, one after another.
 */
package com.brilatro.otherFeatures.view.account.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilatro.otherFeatures.booking.model.DefaultPaymentGatewayResponse
import com.brilatro.otherFeatures.data.wallet.WalletRepository
import com.brilatro.otherFeatures.data.wallet.WalletRepositoryListener
import com.brilatro.otherFeatures.model.WalletResponse
import com.brilatro.otherFeatures.model.onepass.Card
import com.brilatro.otherFeatures.model.onepass.SaveCardResponse
import kotlin.Result

class WalletViewModel(
    private val walletRepository: WalletRepository,
):ViewModel(),WalletRepositoryListener {
    var wallet: MutableLiveData<Result<WalletResponse>> = MutableLiveData()
    var saveCard: MutableLiveData<Result<SaveCardResponse>> = MutableLiveData()
    var deleteCard: MutableLiveData<Result<String?>> = MutableLiveData()
    var userCard: MutableLiveData<Result<List<Card>>> = MutableLiveData()
    var registrationStatus: MutableLiveData<Result<Card>> = MutableLiveData()
    val defaultPaymentGatewayResponse = MutableLiveData<Result<DefaultPaymentGatewayResponse?>>()


    fun getWallet() {
        walletRepository.getWallet(this)

    }

    /**
     * postValue hands the value to the main thread, so these callbacks may be called from any
     * thread. If several values arrive before delivery, observers see only the last one.
     */
    override fun wallet(result: Any?) {
        wallet.postValue(result as Result<WalletResponse>)
    }
    override fun savedCard(result: Any?) {
        saveCard.postValue(result as Result<SaveCardResponse>)
    }

    override fun deleteCard(result: Any?) {
        deleteCard.postValue(result as Result<String?>)
    }

    override fun userCards(result: Any?) {
        userCard.postValue(result as Result<List<Card>>)
    }

    override fun cardRegistrationStatus(result: Any?) {
        registrationStatus.postValue(result as Result<Card>)
    }

    override fun defaultPaymentGateway(result: Any?) {
        defaultPaymentGatewayResponse.postValue(result as Result<DefaultPaymentGatewayResponse?>)
    }


    /**
     * defaultPaymentGetWayId defaults to null and is passed to the repository unchanged. The
     * answer arrives through savedCard into saveCard.
     */
    fun saveCard(brand: String, defaultPaymentGetWayId: Int? = null) {
        walletRepository.saveCard(brand,defaultPaymentGetWayId,this)
    }

    /**
     * The answer arrives through the deleteCard override into the deleteCard LiveData.
     */
    fun deleteCard(id: Int) {
        walletRepository.deleteCard(id, this)
    }


    fun userCards() {
        walletRepository.userCards(this)
    }


    /**
     * The answer arrives through cardRegistrationStatus into registrationStatus.
     */
    fun getRegistrationStatus(cardId: String) {
        walletRepository.getRegistrationStatus(cardId, this)
    }

    fun defaultPaymentGateway() {
        walletRepository.defaultPaymentGateway(this)
    }


}

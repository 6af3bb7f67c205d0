/*
 * Sends the wallet requests (wallet history, saved cards, card registration and the default
 * payment gateway) through the Retrofit service. Each method enqueues its call and hands the
 * outcome, wrapped in a Kotlin Result, to the matching method of the given listener: a 2xx answer
 * with a body succeeds with that body, anything else fails with the server's error body text, and
 * a transport failure fails with its exception. One shared instance comes from getInstance.
 */
package com.brilatro.otherFeatures.data.wallet

import com.brilatro.core.data.api.ApiClient
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.otherFeatures.booking.model.DefaultPaymentGatewayResponse
import com.brilatro.otherFeatures.model.WalletResponse
import com.brilatro.otherFeatures.model.onepass.Card
import com.brilatro.otherFeatures.model.onepass.PaymentChannel
import com.brilatro.otherFeatures.model.onepass.SaveCardResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class WalletDataSource private constructor() {

    val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)

    fun getWallet(walletRepositoryListener: WalletRepositoryListener) {
        apiService.getWalletTransactions().enqueue(callback<WalletResponse> { walletRepositoryListener.wallet(it) })
    }

    /**
     * Registers a new card: brand is the payment channel (for example VISA) and the gateway is the
     * default one, or null.
     */
    fun saveCard(brand: String, defaultPaymentGetWayId: Int?, walletRepositoryListener: WalletRepositoryListener) {
        apiService.saveCard(PaymentChannel(defaultPaymentGetWayId, brand))
            .enqueue(callback<SaveCardResponse> { walletRepositoryListener.savedCard(it) })
    }

    /**
     * A deletion succeeds with the answer's text, which may be empty.
     */
    fun deleteCard(id: Int, walletRepositoryListener: WalletRepositoryListener) {
        apiService.deleteCard(id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful)
                    walletRepositoryListener.deleteCard(Result.success(response.body()?.string()))
                else
                    walletRepositoryListener.deleteCard(Result.failure<String?>(errorOf(response)))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                walletRepositoryListener.deleteCard(Result.failure<String?>(t))
            }
        })
    }

    fun userCards(walletRepositoryListener: WalletRepositoryListener) {
        apiService.getCards().enqueue(callback<ArrayList<Card>> { walletRepositoryListener.userCards(it) })
    }

    fun getRegistrationStatus(cardId: String, walletRepositoryListener: WalletRepositoryListener) {
        apiService.cardRegistrationStatus(cardId)
            .enqueue(callback<Card> { walletRepositoryListener.cardRegistrationStatus(it) })
    }

    fun getDefaultPaymentGateway(walletRepositoryListener: WalletRepositoryListener) {
        apiService.defaultPaymentGateway()
            .enqueue(callback<DefaultPaymentGatewayResponse> { walletRepositoryListener.defaultPaymentGateway(it) })
    }

    private fun <T : Any> callback(deliver: (Result<T>) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) deliver(Result.success(body))
            else deliver(Result.failure(errorOf(response)))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            deliver(Result.failure(t))
        }
    }

    private fun errorOf(response: Response<*>) = Throwable(response.errorBody()?.charStream()?.readText())

    companion object {
        @Volatile
        private var instance: WalletDataSource? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: WalletDataSource().also { instance = it }
            }
    }
}

/*
 * Sends the wallet requests (wallet history, saved cards, card registration and the default
 * payment gateway) through the Retrofit service. Each method enqueues its call and hands the
 * outcome, wrapped in a Kotlin Result, to the matching method of the given listener. Failures carry
 * the server's error body text, or the transport exception from onFailure. One shared instance
 * comes from getInstance.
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
        apiService.getWalletTransactions().enqueue(object : Callback<WalletResponse> {
            override fun onResponse(call: Call<WalletResponse>, response: Response<WalletResponse>) {
                if (response.isSuccessful)
                    walletRepositoryListener.wallet(Result.success(response.body()))
                else
                    walletRepositoryListener.wallet(Result.failure<WalletResponse?>(errorOf(response)))
            }

            override fun onFailure(call: Call<WalletResponse>, t: Throwable) {
                walletRepositoryListener.wallet(Result.failure<WalletResponse?>(t))
            }
        })
    }

    /**
     * Registers a new card: brand is the payment channel (for example VISA or MADA) and the
     * gateway is the default one, or null.
     */
    fun saveCard(brand: String, defaultPaymentGetWayId: Int?, walletRepositoryListener: WalletRepositoryListener) {
        apiService.saveCard(PaymentChannel(defaultPaymentGetWayId, brand)).enqueue(object : Callback<SaveCardResponse> {
            override fun onResponse(call: Call<SaveCardResponse>, response: Response<SaveCardResponse>) {
                if (response.isSuccessful)
                    walletRepositoryListener.savedCard(Result.success(response.body()))
                else
                    walletRepositoryListener.savedCard(Result.failure<SaveCardResponse?>(errorOf(response)))
            }

            override fun onFailure(call: Call<SaveCardResponse>, t: Throwable) {
                walletRepositoryListener.savedCard(Result.failure<SaveCardResponse?>(t))
            }
        })
    }

    /**
     * A deleted card is reported as its body text.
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
        apiService.getCards().enqueue(object : Callback<ArrayList<Card>> {
            override fun onResponse(call: Call<ArrayList<Card>>, response: Response<ArrayList<Card>>) {
                if (response.isSuccessful)
                    walletRepositoryListener.userCards(Result.success<List<Card>?>(response.body()))
                else
                    walletRepositoryListener.userCards(Result.failure<List<Card>?>(errorOf(response)))
            }

            override fun onFailure(call: Call<ArrayList<Card>>, t: Throwable) {
                walletRepositoryListener.userCards(Result.failure<List<Card>?>(t))
            }
        })
    }

    fun getRegistrationStatus(cardId: String, walletRepositoryListener: WalletRepositoryListener) {
        apiService.cardRegistrationStatus(cardId).enqueue(object : Callback<Card> {
            override fun onResponse(call: Call<Card>, response: Response<Card>) {
                if (response.isSuccessful)
                    walletRepositoryListener.cardRegistrationStatus(Result.success(response.body()))
                else
                    walletRepositoryListener.cardRegistrationStatus(Result.failure<Card?>(errorOf(response)))
            }

            override fun onFailure(call: Call<Card>, t: Throwable) {
                walletRepositoryListener.cardRegistrationStatus(Result.failure<Card?>(t))
            }
        })
    }

    fun getDefaultPaymentGateway(walletRepositoryListener: WalletRepositoryListener) {
        apiService.defaultPaymentGateway().enqueue(object : Callback<DefaultPaymentGatewayResponse> {
            override fun onResponse(
                call: Call<DefaultPaymentGatewayResponse>,
                response: Response<DefaultPaymentGatewayResponse>
            ) {
                if (response.isSuccessful)
                    walletRepositoryListener.defaultPaymentGateway(Result.success(response.body()))
                else
                    walletRepositoryListener.defaultPaymentGateway(
                        Result.failure<DefaultPaymentGatewayResponse?>(errorOf(response))
                    )
            }

            override fun onFailure(call: Call<DefaultPaymentGatewayResponse>, t: Throwable) {
                walletRepositoryListener.defaultPaymentGateway(Result.failure<DefaultPaymentGatewayResponse?>(t))
            }
        })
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

/*
 * Sends referral-code requests and an earned-credit page request through Retrofit, and turns each
 * HTTP outcome into a kotlin Result for one method of a ReferralProgramListener. Each public
 * method enqueues its call and returns at once. The listener is called later from the Retrofit
 * callback, once per request. One shared instance comes from getInstance.
 */
package com.brilatro.otherFeatures.data.referralprogram

import com.brilatro.core.data.api.ApiClient
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.otherFeatures.model.onepass.EarnedCredit
import com.brilatro.otherFeatures.model.onepass.Status
import com.brilatro.otherFeatures.model.onepass.WalletStatus
import kotlin.Result
import kotlin.io.readText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralProgramDataSource {
    /**
     * Built once per instance from the shared ApiClient.client Retrofit object.
     */
    val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)

    fun customReferralCode(code: String, referralProgramListener: ReferralProgramListener) {
        val res = apiService.customReferralCode(CustomCode(code))
        res.enqueue(object : Callback<Status> {
            override fun onResponse(call: Call<Status>, response: Response<Status>) {
                // Success needs a 2xx response, a body and a status of exactly "done". A 200 with
                // any other status falls through to the last branch and fails with the error body
                // text, which is null for a 2xx response.
                if (response.isSuccessful && response.body() != null && response.body()!!.status == "done")
                    referralProgramListener.customCode(Result.success("done"))
                else
                    // 422 carries the server's message, which is passed on as a successful result
                    if (response.code() == 422)
                        // If the 422 response has no error body, the listener gets a failure with
                        // no message instead.
                        response.errorBody()?.charStream()?.readText()?.let {
                            referralProgramListener.customCode(Result.success(it))
                        } ?: run { referralProgramListener.customCode(Result.failure(Throwable())) }
                    else
                        referralProgramListener.customCode(Result.failure(Throwable(response.errorBody()?.charStream()?.readText())))
            }

            override fun onFailure(call: Call<Status>, t: Throwable) {
                referralProgramListener.customCode(Result.failure(t))
            }
        })
    }

    fun enterReferralCode(code: String, referralProgramListener: ReferralProgramListener) {
        val res = apiService.enterReferralCode(CustomCode(code))
        res.enqueue(object : Callback<WalletStatus> {
            override fun onResponse(call: Call<WalletStatus>, response: Response<WalletStatus>) {
                // Unlike customReferralCode, any non-null 2xx body counts as success. The
                // WalletStatus contents are never inspected, and the listener only receives
                // "done".
                if (response.isSuccessful && response.body() != null)
                    referralProgramListener.enterCode(Result.success("done"))
                else
                    // 422 carries the server's message, which is passed on as a successful result
                    if (response.code() == 422)
                        response.errorBody()?.charStream()?.readText()?.let {
                            referralProgramListener.enterCode(Result.success(it))
                        } ?: run { referralProgramListener.enterCode(Result.failure(Throwable())) }
                    else
                        referralProgramListener.enterCode(Result.failure(Throwable(response.errorBody()?.charStream()?.readText())))
            }

            override fun onFailure(call: Call<WalletStatus>, t: Throwable) {
                referralProgramListener.enterCode(Result.failure(t))
            }
        })
    }

    /**
     * The page number goes straight to the API without any range check.
     */
    fun getEarnedCredit(page: Int, referralProgramListener: ReferralProgramListener) {
        val res = apiService.earnedCredit(page)
        res.enqueue(object : Callback<EarnedCredit> {
            override fun onResponse(call: Call<EarnedCredit>, response: Response<EarnedCredit>) {
                if (response.isSuccessful && response.body() != null)
                    referralProgramListener.earnedCredit(Result.success(response.body()!!))
                else {
                    // Every non-2xx code, 422 included, becomes a failure whose message is the raw
                    // error body text.
                    referralProgramListener.earnedCredit(
                        Result.failure(
                            Throwable(
                                response.errorBody()?.charStream()?.readText()
                            )
                        )
                    )
                }
            }
            override fun onFailure(call: Call<EarnedCredit>, t: Throwable) {
                referralProgramListener.earnedCredit(Result.failure(t))
            }
        })
    }

    companion object {
        /**
         * Volatile so that a reference written inside the synchronized block is seen by threads
         * that read it without locking.
         */
        @Volatile private var instance: ReferralProgramDataSource? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                // Checked again under the lock so that two threads passing the first null check
                // together create only one instance.
                instance ?: ReferralProgramDataSource().also { instance = it }
            }
    }
}

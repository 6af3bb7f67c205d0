/*
 * Covers the wallet screen reached from the account tab: balance, transactions, redeeming promo
 * codes from its sheet, and deleting a saved card. JUnit builds a new instance for each test, so
 * every test gets its own backend from StandIn and its own signed-in token. Setup data is placed
 * on the backend through AccountTab.post, or by editing backend.state(), before the wallet opens.
 * Assertions wait through idleUntil, whose lambdas return null or false until the screen shows the
 * expected value, so each wait also acts as the check.
 */
package com.brilatro.otherFeatures.view.account.wallet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import com.brilatro.R
import com.brilatro.core.data.api.ApiClient
import com.brilatro.otherFeatures.view.account.wallet.ui.WalletFragment
import com.brilatro.otherFeatures.view.onepass.ui.PromoCodeFragment
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.stubs.backend.StubBackend
import com.brilatro.testing.AccountTab
import com.brilatro.testing.StandIn
import com.brilatro.testing.StandIn.idleUntil
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Account → Payment: the wallet's balance and transactions, redeeming a code, deleting a saved card. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"])
class WalletTest {
    @get:Rule val compose = createEmptyComposeRule()
    @After fun forgetTheUser() = StandIn.forget()
    private val backend: StubBackend = StandIn.startBackend()
    /**
     * accessToken is nullable, and the !! fails setup if sign-in returned none.
     */
    private val token = StandIn.signIn(backend).accessToken!!

    /**
     * The fragment is captured from inside onActivity into a local var, because the callback
     * returns nothing.
     */
    private fun openWallet(): WalletFragment {
        var wallet: WalletFragment? = null
        AccountTab.open(compose, StandIn.app.getString(R.string.payment))
            .onActivity { a -> wallet = idleUntil { a.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().firstOrNull() } }
        return wallet!!
    }

    /**
     * Reads views from the fragment's root; requireView throws if the view is gone.
     */
    private fun WalletFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    /**
     * childCount counts laid-out rows, not adapter items, so it reaches the expected number only
     * once the rows are bound.
     */
    private fun WalletFragment.rows(id: Int) = requireView().findViewById<RecyclerView>(id).childCount

    private fun WalletFragment.shows(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Builds the displayed form of an amount: "25" becomes "25 SAR".
     */
    private fun balance(amount: String) = "$amount SAR"

    /** No request left in flight or waiting for the main thread: the wallet loads on start and on resume, each reloading the cards. */
    private fun settled() = (ApiClient.client.callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle

    @Test
    fun walletShowsBalanceAndTransactionsAndARefillCodeAddsToThem() {
        // Applying a referral code through the API before the wallet opens gives it a starting
        // balance of 25.
        AccountTab.post(backend, token, "referrals/apply", """{"code":"OMARK"}""")
        val wallet = openWallet()
        // Waits until the text contains "25", then checks the full formatted balance.
        assertEquals(balance("25"), idleUntil { wallet.text(R.id.tv_amount_from_wallet).takeIf { "25" in it } })
        wallet.requireView().findViewById<TextView>(R.id.tv_add_credit).performClick()
        // The sheet is looked up on the wallet's parentFragmentManager and cast to a nullable
        // type, so idleUntil keeps waiting while it is absent.
        val sheet = idleUntil { wallet.parentFragmentManager.findFragmentByTag("PromoCodeFragment") as PromoCodeFragment? }
        // Each redeem waits for the sheet's view, sets the code directly and taps done.
        fun redeem(code: String) {
            idleUntil { sheet.view }.findViewById<TextView>(R.id.et_promo_code).text = code
            sheet.requireView().findViewById<TextView>(R.id.btn_done).performClick()
        }
        // An unknown code comes first: the sheet shows the server's message and stays open for the
        // second attempt.
        redeem("NO-SUCH-CODE")
        assertEquals("The promo code is invalid.", idleUntil {
            sheet.requireView().findViewById<TextView>(R.id.tv_message).text.toString().takeIf { it.isNotEmpty() }
        })
        // REFILL50 adds 50 to the 25 already there: 25 + 50 = 75, with two transaction rows
        // expected after the referral credit and this refill.
        redeem("REFILL50")
        assertEquals(balance("75"), idleUntil { wallet.text(R.id.tv_amount_from_wallet).takeIf { "75" in it } })
        assertEquals(2, idleUntil { wallet.rows(R.id.rv_transactions).takeIf { it == 2 } })
    }

    @Test
    fun aSavedCardIsDeleted() {
        // The card id comes back as a quoted string of digits; the regex pulls it out and it is
        // parsed to Int.
        val cardId = Regex("\"card_id\":\"(\\d+)\"").find(AccountTab.post(backend, token, "cards", """{"payment_channel":"VISA"}"""))!!.groupValues[1].toInt()
        // Setting the status in backend state directly makes the card count as registered when the
        // wallet loads it.
        backend.state().cards[cardId]!!.status = "registered"
        val wallet = openWallet()
        // Waits for settled as well as for one card row, so the checks below cannot race a later
        // reload.
        idleUntil { settled() && wallet.rows(R.id.rv_saved_cards) == 1 }
        // No transactions and no instalments: the line saying so shows, and neither heading nor "Show all" does.
        assertEquals("No transactions yet", idleUntil { wallet.text(R.id.tv_no_transactions).takeIf { wallet.shows(R.id.tv_no_transactions) } })
        // Both the instalment block and the "Show all" link must be hidden.
        assertEquals(listOf(false, false), listOf(R.id.ll_installment, R.id.tv_view_all_transactions).map { wallet.shows(it) })
        // Taps delete on the first card row, which opens a confirmation dialog.
        wallet.requireView().findViewById<RecyclerView>(R.id.rv_saved_cards).getChildAt(0).findViewById<View>(R.id.tv_delete_card).performClick()
        // ShadowDialog returns the most recently shown dialog, here the confirmation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // Waits until the backend has no cards left before checking that the screen shows the
        // no-card title.
        idleUntil { backend.state().cards.isEmpty() }
        val noCard = StandIn.app.getString(R.string.no_card_added)
        assertEquals(noCard, idleUntil { wallet.text(R.id.tv_add_card_title).takeIf { it == noCard } })
    }
}

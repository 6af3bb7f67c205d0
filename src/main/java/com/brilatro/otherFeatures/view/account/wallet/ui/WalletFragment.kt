/*
 * Shows the wallet screen: balance, recent transactions, saved payment cards and any unpaid
 * installment phases. onViewCreated wires clicks and back handling, then initViewModel creates the
 * wallet and OnePass view models and subscribes to their LiveData results before starting the
 * loads, so every later request reports back through those observers. Each wallet result, success
 * or failure, requests the user's cards in turn. Card deletion is optimistic: the card leaves
 * savedCards before the request and is put back at its old index if the request fails. Paying an
 * installment uses the first card in savedCards, if any.
 */
package com.brilatro.otherFeatures.view.account.wallet.ui

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatro.R
import com.brilatro.account.data.model.Campaigns
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.DialogRemoveCardBinding
import com.brilatro.databinding.FragmentWalletBinding
import com.brilatro.otherFeatures.booking.model.TotalBookingPrice
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.model.WalletResponse
import com.brilatro.otherFeatures.model.onepass.Card
import com.brilatro.otherFeatures.view.account.wallet.adapter.SavedCardsAdapter
import com.brilatro.otherFeatures.view.account.wallet.adapter.UnpaidPaymentPhasesAdapter
import com.brilatro.otherFeatures.view.account.wallet.adapter.WalletAdapter
import com.brilatro.otherFeatures.view.account.wallet.listener.PayInstallmentListener
import com.brilatro.otherFeatures.view.account.wallet.listener.RenewalListener
import com.brilatro.otherFeatures.view.account.wallet.viewmodel.WalletViewModel
import com.brilatro.otherFeatures.view.onepass.listener.OnePassCheckoutListener
import com.brilatro.otherFeatures.view.onepass.listener.PromoCodeListener
import com.brilatro.otherFeatures.view.onepass.ui.CardPaymentParams
import com.brilatro.otherFeatures.view.onepass.ui.PromoCodeFragment
import com.brilatro.otherFeatures.view.onepass.viewmodel.OnePassViewModel
import com.brilatro.otherFeatures.view.webview.OnlinePaymentActivity
import com.brilatro.utils.AppUtility
import com.google.android.material.snackbar.Snackbar

class WalletFragment : Fragment(), OnePassCheckoutListener, PromoCodeListener, PayInstallmentListener {

  companion object {
    /**
     * The listener is kept only in a field, not in the arguments bundle, so every use goes through
     * a safe call and a missing listener just skips the refresh.
     */
    fun getInstance(
      renewalListener: RenewalListener
    ): WalletFragment {
      val fragment = WalletFragment()
      fragment.renewalListener = renewalListener
      return fragment
    }
  }

  private var walletViewModel: WalletViewModel? = null
  private var renewalListener: RenewalListener? = null
  private val savedCards: MutableList<Card> = mutableListOf()
  /**
   * Index and card of the card whose deletion is in flight; it is used to reinsert the card on
   * failure and is reset to null on success.
   */
  private var deletedCard: Pair<Int, Card>? = null
  /**
   * True by default; the add-card button clears it so that the next successful saveCard opens the
   * payment page, and displayWebView sets it back, so other saveCard calls never open the page.
   */
  private var addCardButtonClicked = true
  private var paymentParams: CardPaymentParams? = null
  /**
   * Set to the first saved card in updateUiWithSavedCard; reading it before any non-empty card
   * list arrived throws UninitializedPropertyAccessException.
   */
  private lateinit var savedCard: Card
  lateinit var onePassViewModel: OnePassViewModel

  private var paidInstallmentPhaseId: Int = 0
  private var _binding: FragmentWalletBinding? = null
  /**
   * Non-null view of _binding; valid only between onCreateView and the view's destruction, and it
   * throws outside that window.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    _binding = FragmentWalletBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.ivBack.setOnClickListener {
      // Pops every back-stack entry down to and including the one named "wallet", so the whole
      // wallet flow closes at once.
      parentFragmentManager.popBackStack("wallet", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // System back is routed through the back icon so both paths pop the same way; the callback is
    // bound to viewLifecycleOwner and goes away with the view.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          binding.ivBack.callOnClick()
        }
      })

    initViewModel()

    binding.clAddCard.setOnClickListener {
      // The "default" save request is the only one that clears addCardButtonClicked, so its
      // success leads to the payment page.
      walletViewModel?.saveCard("default")
      addCardButtonClicked = false
    }

    // The credit option is shown and wired only when a user is stored in shared preferences;
    // otherwise it keeps the layout's visibility.
    if (Appsharedpref.getInstance(context).user != null) {
      binding.tvAddCredit.visibility = View.VISIBLE
      binding.tvAddCredit.setOnClickListener {

        PromoCodeFragment.getInstance(
          this
        ).show(parentFragmentManager, "PromoCodeFragment")
      }
    }
    binding.swipeRefreshLayout.setOnRefreshListener {
      // The swipe spinner is hidden at once; the wallet observer later hides the progress view
      // instead.
      binding.swipeRefreshLayout.isRefreshing = false
      walletViewModel?.getWallet()
    }
  }

  private fun showAlertDialog(message: String) {
    // Runs on the UI thread of the attached activity; when the fragment is detached, activity is
    // null and no dialog appears.
    activity?.runOnUiThread {
      AlertDialog.Builder(context, R.style.MyAlertDialogStyle).setMessage(message)
        .setPositiveButton(R.string.button_ok, null).setCancelable(false).show()

    }
  }

  private fun initViewModel() {
    val factory = InjectorUtils.provideWalletViewModelFactory()
    walletViewModel = ViewModelProvider(this, factory).get(WalletViewModel::class.java)
    onePassViewModel = ViewModelProvider(
      this, InjectorUtils.provideOnePassVMFactory(requireContext())
    ).get(OnePassViewModel::class.java)

    walletViewModel?.defaultPaymentGateway()

    // Fires for every wallet load (first load, swipe refresh, onResume, promo refill), and each
    // one also reloads the saved cards.
    walletViewModel?.wallet?.observe(viewLifecycleOwner, { result ->

      walletViewModel?.userCards()
      binding.progress.visibility = View.GONE
      result.onSuccess {
        updateUiWithWallet(it)
      }.onFailure {
        Snackbar.make(binding.tvAmountFromWallet, it.message ?: "Error", Snackbar.LENGTH_LONG)
          .show()
      }
    })

    // Requested only after the observer is registered, so the result has a subscriber when it
    // arrives.
    walletViewModel?.getWallet()

    walletViewModel?.userCard?.observe(viewLifecycleOwner, { result ->
      binding.progress.visibility = View.GONE
      binding.llPaymentContainer.visibility = View.VISIBLE
      result.onSuccess {
        // An empty list shows the add-card state; a non-empty one replaces the whole local list
        // before it is rendered.
        if (it.isEmpty()) {
          savedCards.clear()
          updateUiWithNoCard()
        } else {
          savedCards.clear()
          savedCards.addAll(it)
          updateUiWithSavedCard()
        }
      }.onFailure {
        updateUiWithNoCard()
      }
    })

    walletViewModel?.saveCard?.observe(viewLifecycleOwner, { result ->
      result.onSuccess {
        // The payment page is only opened for requests started from the add-card button
        if (!addCardButtonClicked) {
          displayWebView(it.redirect, it.card_id)
        }
      }.onFailure {
        // Shows the payment container again, which cardPaymentParams hid while the save request
        // ran.
        showPaymentCard()
        showErrorMessage(it.message)
      }
    })

    walletViewModel?.deleteCard?.observe(viewLifecycleOwner, { result ->
      result.onSuccess {
        // The card was already taken out of savedCards when the user confirmed, so success only
        // re-renders from the remaining list.
        renewalListener?.refresh()
        deletedCard = null
        if (savedCards.isEmpty()) {
          updateUiWithNoCard()
        } else {
          updateUiWithSavedCard()
        }
      }.onFailure {
        // Puts the card back at the index it was removed from, so the list order is kept.
        if (deletedCard != null) {
          savedCards.add(deletedCard!!.first, deletedCard!!.second)
          binding.rvSavedCards.adapter?.notifyDataSetChanged()
        }
        showErrorMessage(it.message)
      }
    })

    walletViewModel?.registrationStatus?.observe(viewLifecycleOwner, {
      showPaymentCard()
      // A "registered" status triggers the renewal refresh; any other status shows the
      // not-registered alert.
      it.onSuccess { cardRegistrationStatus ->
        updateUiWithCardRegistrationStatus(cardRegistrationStatus)

      }.onFailure { throwable ->
        showErrorMessage(throwable.message)
      }
    })
    onePassViewModel.getAuthData()
    onePassViewModel.authData.observe(viewLifecycleOwner,
      {
        it.onSuccess { response ->
          val data = response.data
          // Installment rows appear only when the auth data carries a campaign.
          if (data?.campaign != null) setInstallmentData(data.campaign)
        }.onFailure { failure ->
          Toast.makeText(
            context, context?.let { failure.message?.let { message -> AppUtility.errorResponseMessage(message) } }
              ?: getString(R.string.error), Toast.LENGTH_LONG
          ).show()

        }
      })

    onePassViewModel.payInstallment.observe(viewLifecycleOwner,
      {
        // Only the "paid" status gives the success toast and reloads the auth data, which rebuilds
        // the installment list.
        it.onSuccess { paidInstallment ->
          if (paidInstallment.status
            == "paid"
          ) {
            Toast.makeText(
              context, getString(R.string.installment_paid_successefully), Toast.LENGTH_LONG
            ).show()
            onePassViewModel.getAuthData()
          }
        }.onFailure { failure ->
          Toast.makeText(
            context, context?.let { failure.message?.let { message -> AppUtility.errorResponseMessage(message) } }
              ?: getString(R.string.error), Toast.LENGTH_LONG
          ).show()
        }
      })
    onePassViewModel.paidInstallmentStatus.observe(
      viewLifecycleOwner,
      {
        it.onSuccess { installmentStatus ->
          Toast.makeText(
            context,
            context?.let { installmentStatus.name } ?: getString(R.string.error),
            Toast.LENGTH_LONG
          ).show()
          onePassViewModel.getAuthData()
        }.onFailure { failure ->
          Toast.makeText(
            context,
            context?.let { failure.message?.let { message -> AppUtility.errorResponseMessage(message) } }
              ?: getString(R.string.error),
            Toast.LENGTH_LONG
          ).show()
        }
      }
    )
  }

  private fun setInstallmentData(paymentPhases: Campaigns?) {
    // Installments show only when installmentEnabled is exactly 1; any other value leaves the
    // section as laid out.
    if (paymentPhases != null && paymentPhases.installmentEnabled == 1) {

      binding.llInstallment.visibility = View.VISIBLE
      // Puts the unpaid count between two strings, for example a count of 2 gives "<you_have> 2
      // <installment_payment>".
      binding.tvInstallment.text = getString(R.string.you_have) + " " + paymentPhases.unpaidPhasesCount + " " + getString(R.string.installment_payment)

      binding.rvInstallment.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      binding.rvInstallment.adapter = UnpaidPaymentPhasesAdapter(paymentPhases, requireContext(), this as PayInstallmentListener)

    }
  }

  private fun updateUiWithCardRegistrationStatus(cardRegistrationStatus: Card) {
    if (cardRegistrationStatus.status == "registered") {

      renewalListener?.refresh()
    } else {
      showAlertDialog(getString(R.string.card_not_registered))
    }
  }

  private fun showErrorMessage(message: String?) {
    Toast.makeText(
      context, (if (context != null && message != null) AppUtility.errorResponseMessage(
        message
      ) else null)
        ?: getString(R.string.error), Toast.LENGTH_LONG
    ).show()
  }

  private fun showPaymentCard() {
    binding.progress.visibility = View.GONE
    binding.llPaymentContainer.visibility = View.VISIBLE

  }

  private fun updateUiWithNoCard() {
    binding.clAddCard.visibility = View.VISIBLE
    binding.rvSavedCards.visibility = View.GONE
    binding.tvAddCardTitle.text = getString(R.string.no_card_added)
  }

  private fun updateUiWithSavedCard() {
    // Callers reach this only with a non-empty list, so first() never throws here; installments
    // are then paid with this card.
    savedCard = savedCards.first()
    binding.clAddCard.visibility = View.GONE
    binding.rvSavedCards.visibility = View.VISIBLE

    binding.rvSavedCards.adapter = SavedCardsAdapter(
      requireContext(), savedCards
    ) {
      // The adapter reports a position, and the card is looked up from the same list the adapter
      // shows.
      showDeleteDialog(it, savedCards[it])
    }
  }

  private fun showDeleteDialog(index: Int, card: Card) {
    val myDialog = Dialog(requireContext())
    myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    myDialog.setCancelable(false)
    val dialogBinding =
      DialogRemoveCardBinding.inflate(layoutInflater)
    myDialog.setContentView(dialogBinding.root)
    myDialog.window?.setBackgroundDrawable(
      ColorDrawable(Color.TRANSPARENT)
    )

    dialogBinding.btnConfirm.setOnClickListener {
      // Remembers the index and card before removing it, so a failed delete can restore it at the
      // same position.
      deletedCard = Pair(index, card)
      savedCards.removeAt(index)
      binding.rvSavedCards.adapter?.notifyDataSetChanged()
      walletViewModel?.deleteCard(card.id)
      myDialog.dismiss()
    }

    dialogBinding.btnWait.setOnClickListener {
      myDialog.dismiss()

    }

    // Any other brand leaves tvCancelMsg with the layout's default text.
    when (card.brand) {
      "MASTER" -> {
        dialogBinding.tvCancelMsg.text =
          getString(R.string.remove_card_msg_x, getString(R.string.master_card), card.last4Digits)
      }
      "MADA" -> {
        dialogBinding.tvCancelMsg.text =
          getString(R.string.remove_card_msg_x, getString(R.string.mada_card), card.last4Digits)
      }
      "VISA" -> {
        dialogBinding.tvCancelMsg.text =
          getString(R.string.remove_card_msg_x, getString(R.string.visa_card), card.last4Digits)
      }
    }

    myDialog.show()
  }

  private fun updateUiWithWallet(wallet: WalletResponse) {
    binding.llWalletContainer.visibility = View.VISIBLE
    // A null amount is shown as "0" with the currency.
    if (wallet.summary.wallet_amount != null) {
      binding.tvAmountFromWallet.text =
        getString(R.string.pay_x, wallet.summary.wallet_amount, getString(R.string.currency))
    } else {
      binding.tvAmountFromWallet.text = getString(R.string.pay_x, "0", getString(R.string.currency))
    }

    if (wallet.data.isNullOrEmpty()) {
      binding.tvNoTransactions.visibility = View.VISIBLE
    } else {
      binding.rvTransactions.visibility = View.VISIBLE
      // With more than four transactions only the first four are listed (subList indices 0 to 3),
      // and "view all" opens the full list, for example 6 transactions show 4.
      if (wallet.data.size > 4) {
        binding.rvTransactions.adapter = context?.let { WalletAdapter(wallet.data.subList(0, 4), it) }
        binding.tvViewAllTransactions.visibility = View.VISIBLE
        binding.tvViewAllTransactions.setOnClickListener {
          TransactionsFragment.getInstance(
            wallet.data
          ).show(
            parentFragmentManager, "TransactionsFragment"
          )
        }
      } else {
        binding.rvTransactions.adapter = context?.let { WalletAdapter(wallet.data, it) }
      }
    }
  }

  override fun cardPaymentParams(createPaymentParameter: CardPaymentParams) {
    // Removes the spaces used for display, for example "4111 1111" becomes "41111111".
    createPaymentParameter.card_number = createPaymentParameter.card_number.replace(" ", "")
    // MADA cards are refused locally before any request is made.
    if (createPaymentParameter.brand == "MADA") {
      showMADAErrorDialog()
    } else {
      // Hides the form and shows progress until the saveCard observer or a later result shows the
      // container again.
      binding.llPaymentContainer.visibility = View.GONE
      binding.progress.visibility = View.VISIBLE
      paymentParams = createPaymentParameter
      // addCardButtonClicked stays true here, so this save never opens the payment page.
      walletViewModel?.saveCard(createPaymentParameter.brand)
    }
  }

  private fun showMADAErrorDialog() {
    showAlertDialog(getString(R.string.cant_save_mada_card))
  }

  override fun promoRefill() {
    walletViewModel?.getWallet()
  }

  override fun promo(totalBookingPrice: TotalBookingPrice, msg: String) {}

  override fun extraDays(promoCode: String, extraDays: Int?) {}

  private fun displayWebView(redirect: String?, card_id: String?) {
    // Resets the flag before launching, so only the next add-card press can open the page again.
    addCardButtonClicked = true
    OnlinePaymentActivity.openActivity(
      requireActivity(), redirect, 123
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // Reloads the wallet on every resume, for example after returning from the online payment
    // activity, and that also reloads the cards.
    walletViewModel?.getWallet()
  }

  override fun payInstallment(phaseId: Int) {
    paidInstallmentPhaseId = phaseId

    // Pays the chosen phase with the first saved card; with none saved, card_id is left out.
    onePassViewModel.payInstallment(phaseId, savedCards.firstOrNull()?.id)
  }
}

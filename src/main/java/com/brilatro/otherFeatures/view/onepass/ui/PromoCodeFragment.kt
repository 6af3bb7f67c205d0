/*
 * Shows a full-height bottom sheet where the user enters a promo or refill code, checks it through
 * OnePassViewModel and reports the outcome to a PromoCodeListener. Pressing Done with no stored
 * price calls applyPromoCode. The promo observer then either completes a wallet refill or
 * extra-days promo on its own, or, when booking context was supplied, requests
 * getTotalBookingPrice. The totalBookingPrice observer validates the first session, builds msg and
 * stores the price, so a second Done press hands price and msg to the listener and closes the
 * sheet. All inputs are plain fields set by getInstance, and the default payment gateway is
 * fetched up front for the price request.
 */
package com.brilatro.otherFeatures.view.onepass.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.brilatro.R
import com.brilatro.databinding.FragmentPromoCodeBinding
import com.brilatro.otherFeatures.booking.DurationItem
import com.brilatro.otherFeatures.booking.model.DefaultPaymentGatewayResponse
import com.brilatro.otherFeatures.booking.model.TotalBookingPrice
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.model.onepass.Plan1Pass
import com.brilatro.otherFeatures.model.onepass.PromoResult
import com.brilatro.otherFeatures.view.onepass.listener.PromoCodeListener
import com.brilatro.otherFeatures.view.onepass.viewmodel.OnePassViewModel
import com.brilatro.otherFeatures.view.onepass.viewmodel.OnePassViewModelFactory
import com.brilatro.utils.AppUtility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PromoCodeFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentPromoCodeBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, because _binding
     * is null there.
     */
    private val binding get() = _binding!!
    private var onePassViewModel: OnePassViewModel? = null
    /**
     * Button label saved by showProgress while the label is blanked, so hideProgress can put it
     * back.
     */
    private var btnText: String = ""
    /**
     * gender, paymentBrand and useWalletAmount must all be non-null for the promo observer to
     * request a booking price. The single-argument getInstance leaves them null, so that instance
     * never reaches getTotalBookingPrice.
     */
    private var gender: Int? = null
    private var extraServiceProductId: Int? = null
    private var extraServiceDurationId: Int? = null
    private var paymentBrand: String? = null
    private var useWalletAmount: Boolean? = null
    private var plan1Pass: Plan1Pass? = null
    private var planDuration: DurationItem? = null
    /**
     * Stays null until a code yields a valid priced session. Once it is set, the Done button
     * confirms instead of applying again.
     */
    private var totalBookingPrice: TotalBookingPrice? = null
    private var promoCodeListener: PromoCodeListener? = null
    private var extraServiceBranchId: Int? = null
    /**
     * Filled by the default-gateway observer. They keep their initial values if that response
     * failed or has not arrived when a price is requested.
     */
    private var defultPaymentGetwayId = 0
    private var defultPaymentGetwayName = ""
    /**
     * Discount or refill text built for the accepted code. It is passed to the listener together
     * with the price.
     */
    var msg = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs once the dialog is shown. It finds the Material sheet container, stretches it to
        // full height and expands it, so the sheet does not open partly collapsed.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromoCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView only relabels views; initViewModel registers observers tied to
        // viewLifecycleOwner, which is available from this callback on.
        initView()
        initViewModel()
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

        binding.etPromoCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Done is enabled only while the field holds text, so an empty code cannot be
            // submitted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                totalBookingPrice = null
                if (s != null) {
                    if (s.isNotEmpty())
                        enable()
                    else
                        disable()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnDone.setOnClickListener {
            // First press sends the code and shows the loader; after a valid price is stored, a
            // press confirms and dismisses.
            if (totalBookingPrice == null) {
                disable()
                showProgress()
                // Plan ids win when a plan was given; otherwise the extra-service ids are used.
                // For example, plan1Pass null with productId 7 sends productId 7.
                onePassViewModel?.applyPromoCode(
                    promoCode = binding.etPromoCode.text.toString(),
                    planId = plan1Pass?.id ?: extraServiceProductId,
                    durationId = planDuration?.id ?: extraServiceDurationId
                )
            } else {
                promoCodeListener?.promo(totalBookingPrice!!,msg)
                dismiss()
            }
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // Clearing the text fires the watcher above, which disables Done.
        binding.tvRemove.setOnClickListener { binding.etPromoCode.text?.clear() }
    }

    private fun initView() {
        // Without a plan the sheet acts as a credit-refill entry: labels switch to refill wording
        // and Remove is hidden.
        if (plan1Pass == null) {
            binding.tvChooseFor.text =  getString(R.string.add_credit)
            binding.tvRemove.visibility  = GONE
            binding.tvPromo.text =  getString(R.string.refill_code)
            binding.etPromoCode.hint =  getString(R.string.enter_code)
            binding.btnDone.text =  getString(R.string.activate)
        }
    }

    private fun initViewModel() {

        // The factory is null when the fragment has no context. The view model then stays null and
        // every later ?. call does nothing.
        val factory: OnePassViewModelFactory? =
            context?.let { InjectorUtils.provideOnePassVMFactory(it) }

        if (factory != null) {
            onePassViewModel =
                ViewModelProvider(this, factory).get(OnePassViewModel::class.java)
        }
        // Receives the booking price requested from the promo observer. It first ends the loading
        // state and re-enables Done, whatever the outcome.
        onePassViewModel?.totalBookingPrice?.observe(viewLifecycleOwner) { result ->
            binding.tvMessage.visibility = VISIBLE
            hideProgress()
            enable()
            result.getOrNull().also { price ->
                val exception = result.exceptionOrNull()
                if (exception == null) {
                    price as TotalBookingPrice

                    // The code is rejected when there are no sessions, when the first session's
                    // promoCode is the string "false", or when its type id is "5". Only the first
                    // session is inspected.
                    if (price.sessions.isNullOrEmpty()) {
                        showMessage(
                            getString(R.string.promo_code_not_valid),
                            R.color.lightish_red
                        )
                    } else if (price.sessions[0].promoCode == "false") {
                        showMessage(
                            getString(R.string.promo_code_not_valid),
                            R.color.lightish_red
                        )
                    } else if (price.sessions[0].promo_code_type_id == "5") {
                        showMessage(
                            getString(R.string.promo_code_not_valid),
                            R.color.lightish_red
                        )
                    } else {
                        // Types 1 and 2 produce a discount message and types 3 and 4 a
                        // wallet-refill message. The amount is cut at the first dot, so "25.00"
                        // shows as "25". Any other type leaves msg at its previous value.
                        when(price.sessions[0].promo_code_type_id){
                            "1" -> msg =  getString(
                                    R.string.you_will_get_x_x_discount,
                                    price.sessions[0].promoCodeAmount.substringBefore("."),
                                    getString(R.string.currency)
                            )
                            "2" -> msg =  getString(
                                R.string.you_will_get_x_x_discount,
                                price.sessions[0].promoCodeAmount.substringBefore("."),
                                getString(R.string.currency)
                            )
                            "3" -> msg =  getString(
                                R.string.refill_wallet_x,
                                price.sessions[0].promoCodeAmount.substringBefore("."),
                                getString(R.string.currency)
                            )
                            "4" -> msg =  getString(
                                R.string.refill_wallet_x,
                                price.sessions[0].promoCodeAmount.substringBefore("."),
                                getString(R.string.currency)
                            )
                        }

                        showMessage(msg, R.color.black)

                        // Storing the price is what switches the next Done press to confirmation.
                        totalBookingPrice = price
                    }
                } else {
                    // The error text comes from AppUtility parsing the exception message, falling
                    // back to the generic error string when that yields null.
                    var errorResponse: String? = null
                    if (context != null) {
                        errorResponse =
                            exception.message?.let { AppUtility.errorResponseMessage(it) }
                    }

                    showMessage(errorResponse ?: getString(R.string.error), R.color.lightish_red)
                }
            }
        }
        // Requested as soon as the view model exists, so the gateway id and name can be ready
        // before a promo result needs them.
        onePassViewModel?.getDefaultPaymentGateway()
        onePassViewModel?.defaultPaymentGatewayResponse?.observe(viewLifecycleOwner) { result ->
            val caseData = result.getOrNull()
            val exception = result.exceptionOrNull()
            if (exception == null) {
                caseData as DefaultPaymentGatewayResponse
                defultPaymentGetwayId = caseData.id
                defultPaymentGetwayName = caseData.en_name

            }
        }
        // Receives the applyPromoCode outcome. Special result strings finish immediately; anything
        // else goes on to pricing.
        onePassViewModel?.promo?.observe(viewLifecycleOwner) { result ->
            result.getOrNull().also { price ->
                val exception = result.exceptionOrNull()
                if (exception == null) {
                    price as PromoResult
                    // Wallet refill codes need no price: the listener is told and the sheet
                    // closes.
                    if (price.result == "REFILLED_WALLET") {
                        hideProgress()
                        promoCodeListener?.promoRefill()
                        dismiss()
                    }
                    else if (price.result == "EXTRA_DAYS_PROMO") {
                        hideProgress()
                        promoCodeListener?.extraDays(binding.etPromoCode.text.toString(),price.extra_days)
                        dismiss()
                    } else if (gender != null && paymentBrand != null && useWalletAmount != null) {
                        onePassViewModel?.getTotalBookingPrice(
                            defultPaymentGetwayId,
                            defultPaymentGetwayName,
                            plan1Pass = plan1Pass,
                            planDuration = planDuration,
                            gender = gender,
                            paymentBrand = paymentBrand!!,
                            useWalletAmount = useWalletAmount!!,
                            promoCode = binding.etPromoCode.text.toString(),
                            installment_enabled = false,
                            freeTrial = false,
                            branchId = extraServiceBranchId,
                            durationId = extraServiceDurationId,
                            productId = extraServiceProductId
                        )
                    } else {
                        // Any other result without booking context is shown as an invalid code.
                        showMessage(getString(R.string.promo_code_not_valid), R.color.lightish_red)
                    }
                } else {
                    // An exception whose message is exactly "404" is shown as an invalid code
                    // rather than a parsed server error.
                    if (exception.message == "404") {
                        showMessage(getString(R.string.promo_code_not_valid), R.color.lightish_red)
                    } else {
                        var errorResponse: String? = null
                        if (context != null) {
                            errorResponse =
                                exception.message?.let { AppUtility.errorResponseMessage(it) }
                        }

                        showMessage(
                            errorResponse ?: getString(R.string.error),
                            R.color.lightish_red
                        )
                    }
                }
            }
        }
    }

    /**
     * Every outcome goes through here, so the loader is hidden, Done is re-enabled and the message
     * is shown in the given color resource.
     */
    private fun showMessage(msg: String, color: Int) {
        binding.tvMessage.visibility = VISIBLE
        hideProgress()
        enable()
        binding.tvMessage.text = msg
        // The color lookup needs a context, so without one the text keeps its current color.
        if (context != null) binding.tvMessage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
    }

    private fun hideProgress() {
        binding.animationLoading.visibility = GONE
        binding.btnDone.text = btnText
    }

    /**
     * Saves the current label before blanking it; hideProgress restores whatever was saved last.
     */
    private fun showProgress() {
        binding.animationLoading.visibility = VISIBLE
        btnText = binding.btnDone.text.toString()
        binding.btnDone.text = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; the fragment instance can outlive its views.
        _binding = null
    }

    /**
     * Also called from the text watcher and the observers, so these toggle only the Done button's
     * state and appearance.
     */
    fun enable() {
        binding.btnDone.isEnabled = true
        binding.btnDone.alpha = 1f
    }

    fun disable() {
        binding.btnDone.isEnabled = false
        binding.btnDone.alpha = 0.5f
    }

    companion object {

        /**
         * Used in booking flows: paymentBrand and useWalletAmount are always set here, so pricing
         * happens whenever gender is non-null too. The extra-service ids default to null for plan
         * purchases.
         */
        fun getInstance(
            planDuration: DurationItem?,
            plan1Pass: Plan1Pass?,
            gender: Int?,
            paymentBrand: String,
            useWalletAmount: Boolean,
            promoCodeListener: PromoCodeListener,
            branchId: Int? = null,
            durationId: Int? = null,
            productId:  Int? = null
        ): PromoCodeFragment {
            return PromoCodeFragment().also {
                it.planDuration = planDuration
                it.plan1Pass = plan1Pass
                it.gender = gender
                it.paymentBrand = paymentBrand
                it.useWalletAmount = useWalletAmount
                it.promoCodeListener = promoCodeListener
                it.extraServiceProductId = productId
                it.extraServiceBranchId = branchId
                it.extraServiceDurationId = durationId
            }
        }

        /**
         * Refill-only instance: without a plan, initView shows refill wording, and any result
         * other than the special ones is reported as invalid.
         */
        fun getInstance(promoCodeListener: PromoCodeListener): PromoCodeFragment {
            return PromoCodeFragment().also {

                it.promoCodeListener = promoCodeListener
            }
        }
    }

}

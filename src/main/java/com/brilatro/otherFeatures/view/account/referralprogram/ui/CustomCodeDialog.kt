/*
 * Shows a bottom sheet where the user types a new referral code, submits it through the referral
 * view model and reports the outcome. Input is forced to upper case and capped at 15 characters,
 * and the save button is enabled only once the text is longer than two characters. Saving refuses
 * a code equal to oldCode without any request; otherwise it starts the loading animation, stores
 * the text in code and calls customizeReferralCode. The customCode observer stops the animation
 * and, when the success string is "done", passes code to customCodeListener and dismisses; any
 * other success string, or a failure, is shown as an error. Callers build it with getInstance so
 * the listener and previous code are set before it is shown.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.brilatro.R
import com.brilatro.databinding.DialogCustomCodeBinding
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.view.account.referralprogram.listener.CustomCodeListener
import com.brilatro.otherFeatures.view.account.referralprogram.viewmodel.ReferralProgramVMFactory
import com.brilatro.otherFeatures.view.account.referralprogram.viewmodel.ReferralProgramViewModel
import com.brilatro.utils.AppUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
Referral feature CustomCodeDialog

 1. Setups up layout for edit text widget and add listener to handle text input
    to determine when custom code is valid or otherwise
 2. Also make a network call for confirm custom code request.
 3. Handle server response
 */
class CustomCodeDialog : BottomSheetDialogFragment() {

    /**
     * Notified with code once the server answers "done"; when null, a successful save only
     * dismisses the sheet.
     */
    var customCodeListener: CustomCodeListener? = null
    private var referralProgramViewModel: ReferralProgramViewModel? = null
    /**
     * The text submitted most recently, stored just before the request so the success path can
     * report it.
     */
    var code: String? = null
    /**
     * The code the user already has; saving identical text shows an error instead of calling the
     * server.
     */
    var oldCode: String? = null
    private var _binding: DialogCustomCodeBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCustomCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        // Letters are upper-cased as they are typed, and input stops at 15 characters.
        binding.etReferralCode.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(15))
        binding.etReferralCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Three or more characters enable saving; for example "AB" keeps the button
                    // disabled and "ABC" enables it.
                    if (it.length > 2) {
                        enableButton()
                    } else {
                        disableButton()
                    }
                }
            }
        })

        binding.ivBack.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            if(binding.etReferralCode.text?.toString() == oldCode) {
                updateUiWithCustomizationError(getString(R.string.cant_use_u_code))
            } else {
                startAnimation()
                code = binding.etReferralCode.text?.toString()
                // Clears any earlier error before the new result arrives.
                binding.tvErrorMessage.text = ""
                binding.etReferralCode.text?.toString()?.let {
                    referralProgramViewModel?.customizeReferralCode(it)
                }
            }
        }
    }

    private fun initViewModel() {
        val factory: ReferralProgramVMFactory = InjectorUtils.provideReferralVMFactory()
        referralProgramViewModel =
            ViewModelProvider(this, factory).get(ReferralProgramViewModel::class.java)
        // Observed with the view lifecycle owner, so results are delivered only while the view and
        // its binding exist.
        referralProgramViewModel?.customCode?.observe(viewLifecycleOwner) { result ->
            stopAnimation()
            // Success carries a string: exactly "done" means saved, and anything else is treated
            // as a server message shown under the field. A failure is shown as a toast, with the
            // generic error text used when it has no message.
            result.fold(
                { customized ->
                    if (customized == "done") {
                        updateUiWithCodeCustomized()
                    } else {
                        updateUiWithCustomizationError(customized)
                    }
                }, { failure ->
                    val errorMessage =
                        failure.message?.let { AppUtility.errorResponseMessage(it) }
                            ?: getString(R.string.error)
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                })
        }
    }

    /**
     * Blanks the label and disables the button while the request runs, so it cannot be submitted
     * twice.
     */
    private fun startAnimation() {
        binding.btnSave.text = ""
        disableButton()
        binding.animationLoading.visibility = View.VISIBLE
        binding.animationLoading.playAnimation()
    }

    /**
     * Runs for every result, re-enabling the button and restoring its label whatever the outcome.
     */
    private fun stopAnimation() {
        enableButton()
        binding.animationLoading.cancelAnimation()
        binding.animationLoading.visibility = View.GONE
        binding.btnSave.text = getString(R.string.confirm_new_referral_code)
    }

    private fun updateUiWithCustomizationError(message: String) {
        val errorMessage = AppUtility.errorResponseMessage(message)
        binding.tvErrorMessage.text = errorMessage
    }

    private fun updateUiWithCodeCustomized() {
        customCodeListener?.codeCustomized(code)
        dismiss()
    }

    private fun disableButton() {
        binding.btnSave.alpha = 0.5F
        binding.btnSave.isEnabled = false
    }

    private fun enableButton() {
        binding.btnSave.alpha = 1F
        binding.btnSave.isEnabled = true
    }

    override fun onDestroyView() {
        // The animation is cancelled while the binding still exists, before it is cleared below.
        binding.animationLoading.cancelAnimation()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Sets the listener and previous code on a fresh instance; the code argument becomes
         * oldCode, not code.
         */
        fun getInstance(customCodeListener: CustomCodeListener?, code: String?): CustomCodeDialog {
            val customCodeDialog = CustomCodeDialog()
            customCodeDialog.customCodeListener = customCodeListener
            customCodeDialog.oldCode = code
            return customCodeDialog
        }
    }
}

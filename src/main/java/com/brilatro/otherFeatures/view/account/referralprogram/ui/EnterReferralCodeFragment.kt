/*
 * Shows a bottom sheet where the user types a referral code, checks it is not their own code,
 * sends it to ReferralProgramViewModel and reacts to the friendCode result by showing a success
 * panel or an error. getInstance sets the listener and the openWallet flag on the new instance.
 * The dialog's show listener keeps the BottomSheetDialog so setBottomSheetBehavior can size and
 * expand it, and it resizes to wrap content once the code is accepted. The Done button is enabled
 * by text length and disabled while a request is running, with a loading animation in its place.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.FragmentEnterReferralCodeBinding
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.view.account.referralprogram.listener.EnterCodeListener
import com.brilatro.otherFeatures.view.account.referralprogram.viewmodel.ReferralProgramViewModel
import com.brilatro.otherFeatures.view.account.wallet.ui.WalletFragment
import com.brilatro.utils.AppUtility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

class EnterReferralCodeFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentEnterReferralCodeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private var referralProgramViewModel: ReferralProgramViewModel? = null
    private var userProfile: OldUserProfile? = null
    private var enterCodeListener: EnterCodeListener? = null
    /**
     * Set only when the dialog is shown, so setBottomSheetBehavior does nothing before then.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * When true, the success panel's Done button also opens the wallet before closing.
     */
    private var openWallet = true


     override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
         setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The design_bottom_sheet view can only be found once the dialog is shown, so sizing waits
        // for this listener.
        dialog.setOnShowListener { d ->
            bottomSheetDialog = d as BottomSheetDialog
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            setBottomSheetBehavior(height)
        }
        return dialog
    }

    /**
     * Finds the Material sheet container, applies the given height and forces the expanded state.
     * It does nothing if the dialog has not been shown yet or the container is missing.
     */
    private fun setBottomSheetBehavior(height: Int) {
        val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            setupFullHeight(bottomSheet,height)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupFullHeight(bottomSheet: View,height: Int) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = height
        bottomSheet.layoutParams = layoutParams
    }

    companion object {
        /**
         * The listener and flag are written straight into fields instead of a Bundle, so only this
         * instance carries them.
         */
        fun getInstance(enterCodeListener: EnterCodeListener, openWallet: Boolean): EnterReferralCodeFragment {
            val fragment = EnterReferralCodeFragment()
            fragment.enterCodeListener = enterCodeListener
            fragment.openWallet = openWallet
            return fragment
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnterReferralCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initViewModel()

        // The user is stored as a JSON string. It is parsed here so the Done handler can compare
        // against the user's own referral code.
        if (Appsharedpref.getInstance(context).user != null) {
            userProfile = Gson().fromJson(
                Appsharedpref.getInstance(context).user,
                OldUserProfile::class.java
            )
        }

        // Input is upper-cased as it is typed and capped at 15 characters.
        binding.etReferralCode.filters = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(15)
        )
        binding.etReferralCode.requestFocus()
        binding.etReferralCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
             }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Three or more characters enable the button. For example, "AB" keeps it
                    // disabled and "ABC" enables it.
                    if(it.length > 2){
                        enableButton()
                    }else{
                        disableButton()
                    }
                }
            }

        })


        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnDone.setOnClickListener {
            binding.etReferralCode.text?.let {text->
                val code = text.toString()
                val senderCode = userProfile?.referral?.code
                // This is an exact string match. If no profile was loaded, senderCode is null and
                // never equals the typed code, so the request is sent.
                if(code == senderCode){
                    updateUiWithErrorMsg(getString(R.string.u_can_not_user_ur_code))
                }else{

                    // Clears any earlier error before the new request.
                    binding.tvErrorMessage.text = ""
                    startAnimation()
                    referralProgramViewModel?.enterReferralCode(code)
                }
            }

        }
    }

    private fun initViewModel() {

        val viewModelFactory = InjectorUtils.provideReferralVMFactory()
        referralProgramViewModel =
            ViewModelProvider(this, viewModelFactory).get(ReferralProgramViewModel::class.java)

        // The observer is tied to the view lifecycle. The first fold branch receives the server
        // value and the second receives an error, and both branches restore the button first.
        referralProgramViewModel?.friendCode?.observe(viewLifecycleOwner, { result ->
            result.fold({
                stopAnimation()
                // "done" means the code was accepted
                if (it?.equals("done") == true) {
                    // Any other value is shown as an error message after passing through
                    // AppUtility.errorResponseMessage.
                    amountAddedSuccessfully()
                } else {
                    updateUiWithErrorMsg(it)
                }
            }, {
                stopAnimation()
                val errorMsg = it.message?.let { message -> AppUtility.errorResponseMessage(message) }?.takeIf { message -> message.isNotBlank() }
                Toast.makeText(context, errorMsg ?: getString(R.string.referral_invalid), Toast.LENGTH_LONG)
                    .show()
            })
        })
    }

    /**
     * Formats the message through AppUtility.errorResponseMessage and shows it under the input.
     */
    private fun updateUiWithErrorMsg(message: String?) {

        val errorMsg: String = AppUtility.errorResponseMessage(message ?: "")
        binding.tvErrorMessage.text = errorMsg
    }

    /**
     * The button text is cleared so the loading animation shows in its place. stopAnimation
     * reverses every step and restores the "confirm" label.
     */
    private fun startAnimation() {
        disableButton()
        binding.btnDone.text = ""
        binding.animationLoading.visibility = View.VISIBLE
        binding.animationLoading.playAnimation()
    }

    private fun stopAnimation() {
        enableButton()
        binding.btnDone.text = getString(R.string.confirm)
        binding.animationLoading.visibility = View.GONE
        binding.animationLoading.cancelAnimation()
    }

    /**
     * Notifies the listener, swaps the input panel for the success panel, shrinks the sheet to its
     * content and rebinds Done. After this, Done closes the sheet and opens the wallet if
     * openWallet is set. The amount shown is read from a fresh parse of the stored user, not from
     * userProfile.
     */
    private fun amountAddedSuccessfully() {
        enterCodeListener?.amountAdded()
        binding.llUserEmail.visibility = View.GONE
        binding.llEnterReferralSuccess.visibility = View.VISIBLE
        binding.animationOpenWallet.playAnimation()
        setBottomSheetBehavior(ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnDone.text = getString(R.string.done)
        binding.btnDone.setOnClickListener {
            binding.animationOpenWallet.cancelAnimation()
            if (openWallet) {
                openWalletFragment()
            }
            dismiss()
        }
        if (Appsharedpref.getInstance(context).user != null) {
            val profile: OldUserProfile? = Gson().fromJson(
                Appsharedpref.getInstance(context).user,
                OldUserProfile::class.java
            )
            binding.tvAmountTitle.text =
                getString(R.string._50_sar_added, profile?.referral?.receiver_amount)
            binding.tvAmountDesc.text = getString(
                R.string.amount_added_to_wallet,
                profile?.referral?.receiver_amount
            )
        }
    }

    /**
     * Adds WalletFragment over R.id.container in the hosting activity with the back-stack name
     * "wallet". It does nothing if there is no activity, and it runs before dismiss so the
     * activity is still attached.
     */
    private fun openWalletFragment() {
        activity?.supportFragmentManager?.let {
            val fragment = WalletFragment()
            it.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                )
                .add(R.id.container, fragment)
                .addToBackStack("wallet")
                .commit()
        }
    }

    private fun enableButton() {
        binding.btnDone.alpha = 1.0f
        binding.btnDone.isEnabled = true
    }
    private fun disableButton() {
        binding.btnDone.alpha = 0.5f
        binding.btnDone.isEnabled = false
    }
    /**
     * The animation is cancelled while the binding is still valid, and the binding is nulled only
     * after super.
     */
    override fun onDestroyView() {
        binding.animationOpenWallet.cancelAnimation()
        binding.animationOpenWallet.cancelAnimation()
        super.onDestroyView()
        _binding = null
    }

}

/*
 * Shows a full-screen bottom sheet with the user's current referral code and tips, as a step
 * before editing it. Pressing done opens CustomCodeDialog on the parent fragment manager,
 * forwarding the same listener and the code, then dismisses itself; the close icon only dismisses.
 * The code and listener are plain fields that getInstance sets before the sheet is shown.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatro.R
import com.brilatro.databinding.DialogCustomCodeTipsBinding
import com.brilatro.otherFeatures.view.account.referralprogram.listener.CustomCodeListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CustomCodeTipsDialog : BottomSheetDialogFragment() {

    var customCodeListener: CustomCodeListener? = null
    var code: String? = null
    private var _binding: DialogCustomCodeTipsBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCustomCodeTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvReferralCode.text = code
        binding.btnDone.setOnClickListener {
            // The code shown here becomes the edit dialog's oldCode, so submitting it unchanged is
            // refused there.
            CustomCodeDialog.getInstance(customCodeListener, code)
                .show(parentFragmentManager, "CustomCodeDialog")
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The parameter order is code first, then listener, which is the reverse of
         * CustomCodeDialog.getInstance.
         */
        fun getInstance(code: String?, customCodeListener: CustomCodeListener?): CustomCodeTipsDialog {
            val customCodeTipsDialog = CustomCodeTipsDialog()
            customCodeTipsDialog.code = code
            customCodeTipsDialog.customCodeListener = customCodeListener
            return customCodeTipsDialog
        }
    }
}

/*
 * Shows a static full-screen bottom sheet with tips on earning credit; both the close icon and the
 * done button simply dismiss it. The binding exists only from onCreateView to onDestroyView and is
 * cleared there.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatro.R
import com.brilatro.databinding.DialogEarnCreditTipsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
    Referral feature EarnCreditTipsDialog

    - Simply shows the layout that displays Tips on how to earn credit
 */
class EarnCreditTipsDialog : BottomSheetDialogFragment() {

    private var _binding: DialogEarnCreditTipsBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the full-screen dialog theme rather than the DialogStyle used by the code editing
        // sheet.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEarnCreditTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnDone.setOnClickListener { dismiss() }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Shows a list of wallet history items in a bottom sheet that opens fully expanded at full screen
 * height. The list comes in through getInstance, which stores it in a plain field rather than in
 * fragment arguments. A fragment the system recreates therefore has a null list and closes itself
 * in onViewCreated. The view binding exists only between onCreateView and onDestroyView, and
 * reading binding outside that window throws.
 */
package com.brilatro.otherFeatures.view.account.wallet.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatro.R
import com.brilatro.databinding.DialogBillingHistoryBinding
import com.brilatro.otherFeatures.model.WalletHistoryItem
import com.brilatro.otherFeatures.view.account.wallet.adapter.WalletAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TransactionsFragment : BottomSheetDialogFragment() {
    private var _binding: DialogBillingHistoryBinding?=null;
    private val binding:DialogBillingHistoryBinding get() = _binding!!;
    private var transactions:List<WalletHistoryItem>?=null
    companion object{
        /**
         * Use this instead of the constructor, because it is the only path that fills
         * transactions.
         */
        fun getInstance(transactions:List<WalletHistoryItem>):TransactionsFragment{
           return TransactionsFragment().apply {
               this.transactions=transactions
           }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen);
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogBillingHistoryBinding.inflate(inflater, container, false)
        return  binding.root;
    }
    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view can be looked up only once the dialog is shown, so its height and state
        // are set in the show listener.
        bottomSheetDialog.setOnShowListener { dialog ->
            val sheetDialog = dialog as BottomSheetDialog
            val bottomSheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Stretching the sheet to MATCH_PARENT before expanding it makes the expanded
                // state cover the whole screen instead of stopping at the height of the content.
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvChooseFor.text=getString(R.string.wallet_transactions);
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        binding.ivClose.setOnClickListener {
            dismiss();
        }
        // A null list closes the sheet, but the code below still runs and sets a null adapter.
        if (this.transactions == null) {
            dismiss();
        }
        // The adapter is built only when both a context and the list are present; otherwise the
        // RecyclerView gets no adapter.
        binding.rvBills.adapter = context?.let { ctx ->
            this.transactions?.let { transactions ->
                WalletAdapter(transactions, ctx)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // while it lives on.
        _binding =null;
    }
}

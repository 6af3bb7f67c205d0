/*
 * Collects card details in a bottom sheet and hands them to an OnePassCheckoutListener as
 * CardPaymentParams. getInstance stores the listener. onViewCreated wires the close and add
 * buttons. textChangeListener attaches watchers that format the card number, pick paymentBrand
 * from it, and re-check the add button after every edit. The expiry field is driven by
 * DateInputMask, which reports back through call().
 */
package com.brilatro.otherFeatures.view.onepass.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.brilatro.R
import com.brilatro.databinding.DialogPaymentCardBinding
import com.brilatro.otherFeatures.view.onepass.listener.OnePassCheckoutListener
import com.brilatro.otherFeatures.view.viewUtils.DateInputMask
import com.brilatro.utils.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OnePassPaymentCardDialog : BottomSheetDialogFragment(),CardValidationListener {
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the binding getter
     * throws through !!.
     */
    private var _binding: DialogPaymentCardBinding? = null
    private val binding: DialogPaymentCardBinding get() = _binding!!
    private var onePassCheckoutListener : OnePassCheckoutListener? = null
    /**
     * Set by the card-number watcher to "MADA", "VISA" or "MASTER", or to null when a non-empty
     * number matches none of them; an empty field leaves the last value.
     */
    private var paymentBrand : String? = null
    companion object {
        private val nonDigits = Regex("\\D")

        /**
         * The listener is kept in a field rather than in arguments, so an instance re-created by
         * the system through the no-arg constructor has none, and onViewCreated then dismisses it.
         */
        fun getInstance(onePassCheckoutListener : OnePassCheckoutListener): OnePassPaymentCardDialog {
            val onePassPaymentCardDialog =  OnePassPaymentCardDialog()
            onePassPaymentCardDialog.onePassCheckoutListener = onePassCheckoutListener
            return onePassPaymentCardDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPaymentCardBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        if(onePassCheckoutListener != null) {
        } else {
            dismiss()
        }

        textChangeListener()
        binding.btnAddCard.setOnClickListener {
            // paymentBrand must be non-null here because createPaymentParameter dereferences it
            // with !!; otherwise the error text is shown and the sheet stays open.
            if(paymentBrand != null) {
                onePassCheckoutListener?.cardPaymentParams(createPaymentParameter())
                dismiss()
            } else {
                binding.tvCardError.visibility = View.VISIBLE
                binding.tvCardError.text = getString(R.string.please_select_payment_method)
            }
        }
    }

    private fun textChangeListener() {

        binding.paymentCard.expiryMonthEditText.apply {
            // The dialog itself is passed to DateInputMask as the CardValidationListener, so its
            // call() re-checks the add button.
            val mask = DateInputMask(this,this@OnePassPaymentCardDialog)
            mask.listen()
        }
        binding.paymentCard.numberEditText.addTextChangedListener(object : TextWatcher {
            // Holds the last formatted text written back. Comparing against it stops the nested
            // afterTextChanged, triggered by s.replace, from formatting again.
            private var current = ""
            override fun afterTextChanged(s: Editable) {
                enableOrDisableBtnAddCard()
                if (s.toString() != current) {
                    val clean = s.toString().replace(nonDigits, "")
                    // Up to 19 digits are regrouped, e.g. 4111111111111111 becomes "4111 1111 1111
                    // 1111". With 20 or more digits current is not updated, so the replace
                    // restores the previous text and the extra digit is rejected.
                    if (clean.length <= 19) {
                        // Insert spaces between the groups of digits.
                        current = clean.chunked(4).joinToString(" ")
                        // Drop any input filters so the formatted text fits
                        s.filters = emptyArray()
                    }
                    // Replace the text with the formatted number (longer input keeps the previous value)
                    s.replace(0, s.length, current, 0, current.length)
                }

                // Brand checks run on the spaced text in the order Mada, Visa, Master, and the
                // first match sets the trailing icon; the error text is hidden only on a match.
                if(s.isNotEmpty()) {
                    if (Util.cardValidationMada(s.toString())) {
                        binding.tvCardError.visibility = View.GONE
                        paymentBrand = "MADA"
                        binding.paymentCard.numberEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mada, 0)

                    } else if(Util.cardValidationVisa(s.toString()))
                    {
                        binding.tvCardError.visibility = View.GONE
                        paymentBrand = "VISA"
                        binding.paymentCard.numberEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_visa, 0)

                    } else if(Util.cardValidationMaster(s.toString()))
                    {
                        binding.tvCardError.visibility = View.GONE
                        paymentBrand = "MASTER"
                        binding.paymentCard.numberEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mastercard, 0)
                    }
                    else
                    {
                        paymentBrand = null
                        binding.paymentCard.numberEditText.setCompoundDrawablesRelativeWithIntrinsicBounds( 0,  0,  0,  0)
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.paymentCard.holderEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                enableOrDisableBtnAddCard()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.paymentCard.cvvEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                enableOrDisableBtnAddCard()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })



    }

    /**
     * With incomplete fields the button is disabled at half opacity, its label is blanked and
     * animationLoading is shown. Complete fields reverse all four.
     */
    private fun enableOrDisableBtnAddCard() {
        if (checkFields()) {
            binding.btnAddCard.isEnabled = true
            binding.btnAddCard.alpha = 1f
            binding.animationLoading.visibility = View.GONE
            binding.btnAddCard.text = getString(R.string.add_card)
        }
        else {
            binding.btnAddCard.isEnabled = false
            binding.btnAddCard.alpha = 0.5f
            binding.animationLoading.visibility = View.VISIBLE
            binding.btnAddCard.text = ""
        }
    }

    /**
     * Lengths count the formatted text: the number needs at least 19 characters (16 digits in four
     * groups), the expiry at least 5 (e.g. 12/27), and the CVV at least 3.
     */
    private fun checkFields(): Boolean {
        val numberET = binding.paymentCard.numberEditText.text
        val holderET = binding.paymentCard.holderEditText.text
        val expiryET = binding.paymentCard.expiryMonthEditText.text
        val cvvET = binding.paymentCard.cvvEditText.text
        return !numberET.isNullOrEmpty() && numberET!!.length > 18 && !holderET.isNullOrEmpty() && !expiryET.isNullOrEmpty() && expiryET.length > 4 && !cvvET.isNullOrEmpty() && cvvET.length > 2
    }

    /**
     * Reached only through the enabled button, so the expiry has at least 5 characters. For 12/27
     * the month is "12" and the year is "27", sent as "2027". The card number keeps its spaces.
     */
    private fun createPaymentParameter() : CardPaymentParams {
        val cardHolderName = binding.paymentCard.holderEditText.text.toString()
        val cardNumber = binding.paymentCard.numberEditText.text.toString()
        val dateExp = binding.paymentCard.expiryMonthEditText.text.toString()
        val month = dateExp.substring(0, 2)
        val year = dateExp.substring(3, dateExp.length)
        val cvvCode = binding.paymentCard.cvvEditText.text.toString()
        return CardPaymentParams(paymentBrand!!,cardNumber,
            cardHolderName,month,"20$year",cvvCode)
    }

    /**
     * CardValidationListener callback triggered from DateInputMask; it re-evaluates the add
     * button.
     */
    override fun call() {
        enableOrDisableBtnAddCard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

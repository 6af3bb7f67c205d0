/*
 * Masks a card expiry field as MM/YY while the user types: only digits are kept, at most four of
 * them, and a slash is put after the month once the year begins, so 1227 reads "12/27". After every
 * edit the listener is told, so the screen can re-check its form.
 */
package com.brilatro.otherFeatures.view.viewUtils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.brilatro.otherFeatures.view.onepass.ui.CardValidationListener

class DateInputMask(
    private val input: EditText,
    private val cardValidationListener: CardValidationListener
) {

    fun listen() {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val masked = mask(s.toString())
                // Writing the masked text back calls this again, which then finds nothing to
                // change and tells the listener, so each edit is reported once.
                if (masked != s.toString()) {
                    s.replace(0, s.length, masked)
                    return
                }
                cardValidationListener.call()
            }
        })
    }

    companion object {
        /**
         * "12" stays "12", "122" becomes "12/2" and "12/275" becomes "12/27".
         */
        fun mask(text: String): String {
            val digits = text.filter { it.isDigit() }.take(4)
            return if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        }
    }
}

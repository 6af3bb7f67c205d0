/*
 * Lists a campaign's installment phases, one row per phase showing date and amount. Only the phase
 * that is due next gets a visible pay button. The icon depends on the number of phases (2, 3 or 4)
 * and on the row's place. A pay tap hands the phase id to PayInstallmentListener. Campaigns
 * supplies both the phase list and nextPaymentPhase, whose sortOrder is one-based against the list
 * index.
 */
package com.brilatro.otherFeatures.view.account.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilatro.R
import com.brilatro.account.data.model.Campaigns
import com.brilatro.databinding.ItemInstallmentBinding
import com.brilatro.otherFeatures.model.authResponse.PaymentPhases
import com.brilatro.otherFeatures.view.account.wallet.listener.PayInstallmentListener
import com.brilatro.utils.Util

class UnpaidPaymentPhasesAdapter(
    private val paymentPhases: Campaigns,
    val context: Context,
    private val payInstallmentListener: PayInstallmentListener
) :
    RecyclerView.Adapter<UnpaidPaymentPhasesAdapter.PaymentPhasesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentPhasesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_installment, parent, false)
        return PaymentPhasesViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentPhasesViewHolder, position: Int) {
        // When dueDate is null, the let yields null and the date text is left empty.
        holder.tvDate.text = paymentPhases.paymentPhases[position].dueDate?.let {
            Util.formattedDate2(it, context)
        }
        // The amount is shown by toString with no currency or rounding.
        holder.tvPrice.text = paymentPhases.paymentPhases[position].amount.toString()
        // Only the next due, unpaid phase can be paid
        holder.btnPay.visibility = View.GONE
        if (paymentPhases.paymentPhases[position].paidAt == null) {
            // sortOrder counts from 1. For example, the row at index 1 gets the button only when
            // nextPaymentPhase.sortOrder is 2, and a phase that already has paidAt never does.
            if (paymentPhases.nextPaymentPhase?.sortOrder == position + 1) {
                // The button is hidden above on every bind, so only the matching row
                // shows it.
                holder.btnPay.visibility = View.VISIBLE
            }
        }
        // The listener is attached on every row, even when the button is hidden. If the phase id
        // is null, a tap does nothing.
        holder.binding.btnPay.setOnClickListener {
            paymentPhases.paymentPhases[position].id?.let { it1 -> payInstallmentListener.payInstallment(it1) }
        }


        // With four phases, the first row's due-date text is replaced by its paid date, which is
        // blank if unpaid. Icons go from first to full payment.
        holder.line.visibility = View.VISIBLE
        if (paymentPhases.paymentPhases.size == 4) {
            when (position) {
                0 -> {

                    holder.tvDate.text = paymentPhases.paymentPhases[position].paidAt?.let {
                        Util.formattedDate2(it, context)
                    }
                    holder.icPayment.setImageResource(R.drawable.first_payment)
                }
                1 -> holder.icPayment.setImageResource(R.drawable.second_payment)
                2 -> holder.icPayment.setImageResource(R.drawable.third_payment)
                3 -> {
                    holder.icPayment.setImageResource(R.drawable.ic_full_payment)
                    // The last row hides its connector line, since no step follows it.
                    holder.line.visibility = View.GONE
                }

            }
        }
        // With three phases, the first row reads "today" instead of a date, and the icons run from
        // one third to full.
        if (paymentPhases.paymentPhases.size == 3) {
            when (position) {
                0 -> {
                    holder.tvDate.text = context.getString(R.string.today)
                    holder.icPayment.setImageResource(R.drawable.one_third)
                }
                1 -> holder.icPayment.setImageResource(R.drawable.two_thirds)
                2 -> {
                    holder.icPayment.setImageResource(R.drawable.ic_full_payment)
                    holder.line.visibility = View.GONE
                }

            }
        }
        // With two phases, the first row is "today" and half, and the second is full. Any other
        // count keeps the layout's default icon and line.
        if (paymentPhases.paymentPhases.size == 2) {
            when (position) {
                0 -> {
                    holder.tvDate.text = context.getString(R.string.today)
                    holder.icPayment.setImageResource(R.drawable.half)
                }
                1 -> {
                    holder.icPayment.setImageResource(R.drawable.ic_full_payment)
                    holder.line.visibility = View.GONE
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return paymentPhases.paymentPhases.size
    }

    inner class PaymentPhasesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemInstallmentBinding.bind(view)
        val icPayment: ImageView = binding.icPayment
        val tvDate: TextView = binding.tvDate
        val tvPrice: TextView = binding.tvInstallmentPrice
        val line: View = binding.line
        val btnPay: Button = binding.btnPay

    }
}

/*
 * Shows the wallet transaction history. A row with a product_name shows a dumbbell icon tinted by
 * the tier found in that name. Any other row shows the launcher icon and reason_name. Every row
 * also shows its formatted creation time and the amount with a currency label.
 */
package com.brilatro.otherFeatures.view.account.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brilatro.R
import com.brilatro.databinding.ItemTransactionBinding
import com.brilatro.otherFeatures.model.WalletHistoryItem
import com.brilatro.utils.Util

class WalletAdapter(
    private val transactions: List<WalletHistoryItem>,
    val context: Context
) : RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WalletViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transaction, parent, false)
        return WalletViewHolder(view)
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onBindViewHolder(
        holder: WalletViewHolder,
        position: Int
    ) {
        val item = transactions[position]

        // A non-null product_name picks the product branch. Both branches set both icon
        // visibilities, so a recycled row never shows both icons.
        item.product_name?.let {

            holder.ivDumbbells.visibility = View.VISIBLE
            holder.icLauncher.visibility = View.GONE
            holder.transactionType.text = it
            // Tier colour picked from the product name (English or Arabic)
            when {
                // The checks run in order and contain is case-sensitive. A name matching both
                // Diamond and Gold gets black, and a name matching neither, like "Silver", falls
                // to silver2.
                it.contains("Diamond") || it.contains("الماس") -> {
                    holder.ivDumbbells.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                }
                it.contains("Gold") || it.contains("ذهب") -> {
                    holder.ivDumbbells.setBackgroundColor(ContextCompat.getColor(context, R.color.gold2))
                }
                else -> {
                    holder.ivDumbbells.setBackgroundColor(ContextCompat.getColor(context, R.color.silver2))
                }
            }
        } ?: run {
            holder.ivDumbbells.visibility = View.GONE
            holder.icLauncher.visibility = View.VISIBLE
            holder.transactionType.text = item.reason_name

        }


        // A null created_at leaves the date text empty.
        holder.transactionDate.text = item.created_at?.let {
            Util.formattedDateTime(
                it, context
            )
        }
        // The text is plain concatenation: an amount of 50 becomes "50 " followed by the currency
        // string, with no number formatting.
        holder.transactionAmount.text = "${item.amount} ${context.getString(R.string.currency)}"

    }

    inner class WalletViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemTransactionBinding.bind(view)
        val transactionType: TextView = binding.transitionType
        val transactionDate: TextView = binding.tvTransactionDate
        val transactionAmount: TextView = binding.tvAmountFromWallet
        val ivDumbbells: AppCompatImageView = binding.ivDumbbells
        val icLauncher: AppCompatImageView = binding.icLauncher
    }
}

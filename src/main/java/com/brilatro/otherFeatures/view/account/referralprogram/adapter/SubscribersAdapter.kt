/*
 * Lists referred subscribers with their first name, a formatted expiry date and an amount, and
 * styles each row by whether the subscription has expired.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brilatro.R
import com.brilatro.otherFeatures.model.onepass.Data
import com.brilatro.utils.Util

class SubscribersAdapter(val data: List<Data>, val context: Context) :
	RecyclerView.Adapter<SubscribersAdapter.SubscribersViewHolder>() {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribersViewHolder {
		return SubscribersViewHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_subscriber, parent, false)
		)
	}

	override fun onBindViewHolder(holder: SubscribersViewHolder, position: Int) {
		// Rows map one-to-one onto data, which the adapter itself never modifies.
		holder.tvSubscribe.text = data[position].first_name
		// Only is_expired equal to 1 counts as expired, and any other value gets the
		// upcoming-expiry text and a green amount.
		if (data[position].is_expired == 1) {
			holder.tvExpirationDate.text = context.getString(
				R.string.expired_at,
				Util.formattedDateTime(data[position].expire_on, context)
			)
			holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.lightish_red))
		} else {
			holder.tvExpirationDate.text = context.getString(
				R.string.expire_in_x,
				Util.formattedDateTime(data[position].expire_on, context)
			)
			holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.weird_green))
		}

		// Cuts the amount at its first dot, so "150.00" becomes "150", uses an amount with no dot
		// whole, and then joins it with the currency string.
		holder.tvAmount.text = context.getString(
			R.string.pay_x,
			data[position].amount.substringBefore("."),
			context.getString(R.string.currency)
		)

	}

	override fun getItemCount(): Int {
		return data.size
	}

	inner class SubscribersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val tvSubscribe: TextView = itemView.findViewById(R.id.tv_subscriber)
		val tvExpirationDate: TextView = itemView.findViewById(R.id.tv_expiration_date)
		val tvAmount: TextView = itemView.findViewById(R.id.tv_amount)
	}
}

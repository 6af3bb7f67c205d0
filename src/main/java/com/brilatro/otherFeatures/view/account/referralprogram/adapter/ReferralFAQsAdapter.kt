/*
 * Shows five referral FAQ cards, each with an icon, title and description, built from resources
 * when the adapter is created. Only the last card shows the share prompt and button, and a tap
 * there shares the stored user's referral code. Long-pressing a card sets a flag shared by all
 * cards, and lifting the finger clears it. Both changes go to referralFAQsListener.onLongClick, so
 * the host gets true on press and false on release.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.model.onepass.ReferralFAQ
import com.brilatro.otherFeatures.view.account.referralprogram.listener.ReferralFAQsListener
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.google.gson.Gson

class ReferralFAQsAdapter(val context: Context, val referralFAQsListener: ReferralFAQsListener) :
	RecyclerView.Adapter<ReferralFAQsAdapter.ReferralFQAsViewHolder>() {
	/**
	 * Filled in init with five entries, which binding and getItemCount read by position.
	 */
	val features = ArrayList<ReferralFAQ>()
	/**
	 * Set by each holder's long-click listener and cleared by onTouchListener, so it tracks one
	 * press at a time across the list.
	 */
	var isLongPressed = false

	init {
		features.add(
			ReferralFAQ(
				R.drawable.ic_referral_faq1,
				context.getString(R.string.referral_faq1),
				context.getString(R.string.referral_faq1_desc1)
			)
		)
		features.add(
			ReferralFAQ(
				R.drawable.ic_referral_faq2,
				context.getString(R.string.referral_faq2),
				context.getString(R.string.referral_faq1_desc2)
			)
		)
		features.add(
			ReferralFAQ(
				R.drawable.ic_referral_faq3,
				context.getString(R.string.referral_faq3),
				context.getString(R.string.referral_faq1_desc3)
			)
		)
		features.add(
			ReferralFAQ(
				R.drawable.ic_referral_faq4,
				context.getString(R.string.referral_faq4),
				context.getString(R.string.referral_faq1_desc4)
			)
		)
		features.add(
			ReferralFAQ(
				R.drawable.ic_referral_faq5,
				context.getString(R.string.referral_faq5),
				context.getString(R.string.referral_faq1_desc5)
			)
		)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralFQAsViewHolder {
		return ReferralFQAsViewHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_referral_faq, parent, false)
		)
	}

	override fun onBindViewHolder(holder: ReferralFQAsViewHolder, position: Int) {
		holder.ivFaq.setImageDrawable(ContextCompat.getDrawable(context, features[position].icon))
		holder.tvFaqTitle.text = features[position].title
		holder.tvFaqDesc.text = features[position].desc
		// Index 4 is the fifth and last FAQ, the only card with the share prompt.
		if (position == 4) {
			holder.tvNeedU.visibility = View.VISIBLE
			holder.btnShare.visibility = View.VISIBLE
		} else {
			// Hidden explicitly because a recycled holder may last have shown the final card.
			holder.tvNeedU.visibility = View.GONE
			holder.btnShare.visibility = View.GONE
		}
		holder.btnShare.setOnClickListener {
			// The profile JSON is read from shared preferences on every tap, and the safe calls
			// pass nulls on when there is no profile or referral.
			val profile = Gson().fromJson(
				Appsharedpref.getInstance(context).user,
				OldUserProfile::class.java
			)
			ViewUtils.shareReferralCode(
				context,
				profile?.referral?.code,
				profile?.referral?.sender_amount
			)
		}
	}

	override fun getItemCount(): Int {
		return features.size
	}

	// Ends a long press when the finger is lifted
	private val onTouchListener = View.OnTouchListener { v, event ->
		when (event.action) {
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				// Only a release that follows a long press reports false, so plain taps send
				// nothing.
				if (isLongPressed) {
					isLongPressed = false
					referralFAQsListener.onLongClick(isLongPressed)
				}
			}
		}
		// Returning false leaves the event unconsumed, so the view's own long-click detection
		// still runs.
		false
	}

	inner class ReferralFQAsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val ivFaq: AppCompatImageView = itemView.findViewById(R.id.iv_faq)
		val tvFaqTitle: TextView = itemView.findViewById(R.id.tv_faq_title)
		val tvFaqDesc: TextView = itemView.findViewById(R.id.tv_faq_desc)
		val tvNeedU: TextView = itemView.findViewById(R.id.tv_need_u)
		val btnShare: AppCompatButton = itemView.findViewById(R.id.btn_share_code)
		val container: LinearLayout = itemView.findViewById(R.id.ll_container)

		init {
			// Returning true consumes the long click, and the flag stays true until the finger is
			// lifted.
			container.setOnLongClickListener {
				isLongPressed = true
				referralFAQsListener.onLongClick(isLongPressed)
				true
			}
			container.setOnTouchListener(onTouchListener)
		}


	}
}

/*
 * Shows saved payment cards, one row per card with brand image, last four digits and expiry.
 * Delete taps go to the caller as a list position. The adapter only reads the given list and never
 * changes it, so the owner must supply new data or notify the adapter after removing a card.
 */
package com.brilatro.otherFeatures.view.account.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.brilatro.R
import com.brilatro.checkout.domain.entity.CardType
import com.brilatro.checkout.domain.entity.toDrawable
import com.brilatro.databinding.ItemSavedCardInfoBinding
import com.brilatro.otherFeatures.model.onepass.Card

class SavedCardsAdapter(
    private val context: Context,
    private val savedCars: List<Card>,
    private val onDeleteItemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<SavedCardsAdapter.SavedCardsViewHolder>() {
    override fun getItemCount(): Int = savedCars.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCardsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_saved_card_info, parent, false)
        return SavedCardsViewHolder(view)

    }

    override fun onBindViewHolder(holder: SavedCardsViewHolder, position: Int) {
        val card = savedCars[position]

        // The brand string is mapped to a CardType, and that type is turned into a drawable
        // resource for the card image.
        holder.ivCard.setImageResource(CardType.fromValue(card.brand).toDrawable())
        // The last four digits are filled into the card_number format string rather than shown
        // bare.
        holder.tvCardNumber.text = context.getString(R.string.card_number, card.last4Digits)
        holder.tvCardExpiration.text =
            context.getString(R.string.expires_on_x_x, card.expiryMonth, card.expiryYear)
        holder.tvDeleteCard.setOnClickListener {
            // The index is the holder's current adapter position at tap time, and it points into
            // savedCars.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onDeleteItemClick(currentPosition)
            }
        }
    }

    inner class SavedCardsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder, and the public fields cache its views so each
         * bind skips the lookup.
         */
        private val binding = ItemSavedCardInfoBinding.bind(view)
        val ivCard: AppCompatImageView = binding.cardImage
        val tvCardNumber: TextView = binding.tvCardNumber
        val tvCardExpiration: TextView = binding.tvExpirationDate
        val tvDeleteCard: AppCompatImageView = binding.tvDeleteCard
    }
}

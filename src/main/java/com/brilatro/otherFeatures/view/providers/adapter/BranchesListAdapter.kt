/*
 * Binds branch cards that show the provider image and logo, the provider and branch names, the
 * first category, the rating, the review count, today's sessions and the starting credit. Each
 * optional field hides its view with INVISIBLE when missing, so the card keeps its layout size.
 * The gender label comes from shared preferences, not from the branch. Tapping a card passes the
 * branch's provider and id to the listener.
 */
package com.brilatro.otherFeatures.view.providers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.ItemCategoryBranchBinding
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.view.providers.listener.ProvidersListener
import com.brilatro.utils.Util
import com.bumptech.glide.Glide

class BranchesListAdapter(
    val branches: List<BranchResponse>,
    val context: Context,
    private val providersListener: ProvidersListener
) : RecyclerView.Adapter<BranchesListAdapter.TrendingGymViewHolder>() {

    /**
     * Created once per adapter; its gender value is read again on each bind.
     */
    val appSharedPref = Appsharedpref(context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrendingGymViewHolder {

        return TrendingGymViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_category_branch, parent, false
            )

        )
    }

    override fun onBindViewHolder(holder: TrendingGymViewHolder, position: Int) {

        val response = branches[position]
        val context = context
        // The provider image is passed as all three URL arguments of Util.loadImage; when it is
        // null the call is skipped and the view's pending load and picture are cleared.
        response.provider?.image?.let {
            response.provider?.image?.let { it1 ->
                response.provider?.image?.let { it2 ->
                    Util.loadImage(
                        context,
                        it,
                        it1,
                        it2,
                        holder.branchPic
                    )
                }

            }
        }
        if (response.provider?.image == null) {
            Glide.with(context).clear(holder.branchPic)
            holder.branchPic.setImageDrawable(null)
        }
        response.provider?.logo?.let {
            response.provider?.logo?.let { it1 ->
                response.provider?.logo?.let { it2 ->
                    Util.loadImage(
                        context,
                        it,
                        it1,
                        it2,
                        holder.providerLogo
                    )
                }

            }
        }


        if (response.provider?.logo == null) {
            Glide.with(context).clear(holder.providerLogo)
            holder.providerLogo.setImageDrawable(null)
        }
        holder.providerName.text = response.provider?.name
        holder.address.text = response.name
        // Only the first category is shown; an empty list hides the label.
        response.categories.firstOrNull()?.let { category ->
            holder.categories.visibility = View.VISIBLE
            holder.categories.text = category.name ?: ""
        } ?: run {
            holder.categories.visibility = View.INVISIBLE
        }


        // A null rating counts as 0.0, so only ratings above zero are shown: 0.0 hides the view
        // and 3.5 shows it.
        holder.providerRate.visibility =
            if ((response.avgRating ?: 0.0) > 0.0) View.VISIBLE else View.INVISIBLE

        holder.providerRate.text = response.avgRating?.toDecimalString(1)
        // With no review count the text is empty rather than a formatted zero.
        holder.ratingCount.text = response.reviewsCount?.toDecimalString()
            ?.let { context.getString(R.string.x_reviews, it) } ?: ""
        // Gender 1 shows the men label; every other stored value shows the women label.
        if (appSharedPref.gender == 1) {
            holder.tvGender.text = context.getString(R.string.men)
        } else {
            holder.tvGender.text = context.getString(R.string.women)
        }
        // Only null hides the line; a count of 0 still shows, formatted into the sessions string.
        response.todayClassesCount?.let {
            holder.tvClasses.visibility = View.VISIBLE
            holder.tvClasses.text = context.getString(R.string.x_sessions_today, response.todayClassesCount)
        } ?: run {
            holder.tvClasses.visibility = View.INVISIBLE

        }
        // The credit follows the same rule: null hides it, and 0 still shows as the starting
        // price.
        response.fixedVisitCredit?.let {
            holder.tvCredit.visibility = View.VISIBLE
            holder.tvCredit.text = context.getString(R.string.starts_at_x, response.fixedVisitCredit?.toDecimalString())
        } ?: run {
            holder.tvCredit.visibility = View.INVISIBLE
        }
        val container = holder.container
        container.setOnClickListener {
            // A branch with no provider ignores taps; otherwise the provider and the branch id go
            // to the listener.
            response.provider?.let { providersListener.provider(it, response.id) }
        }
    }


    override fun getItemCount(): Int
    {
        return branches.size
    }

    inner class TrendingGymViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val binding = ItemCategoryBranchBinding.bind(itemView)
        val providerLogo = binding.ivProviderLogo
        val providerName = binding.tvProviderName
        val address = binding.tvAddress
        val categories = binding.tvCategories
        val providerRate = binding.tvRating
        val tvClasses = binding.tvClasses
        val ratingCount = binding.tvRatingCount
        val tvCredit = binding.tvCredit
        val container = binding.llContainer
        val branchPic = binding.ivProviderImg
        val tvGender = binding.tvGender

    }

}

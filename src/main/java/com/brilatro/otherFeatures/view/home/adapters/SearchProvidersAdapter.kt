/*
 * Binds a list of Branch records into item_near_provider rows, one row per branch, and hands the
 * rows to a RecyclerView. onBindViewHolder fills each row from the branch at that position: the
 * picture or slider card, the provider logo and name, rating, 3D button, distance, favorite icon,
 * network badge and visit capacity. Every visibility and colour is set on both sides of each
 * condition, so a recycled row never keeps the state of the branch it showed before. getItemCount
 * limits the list to three rows unless showAll is set.
 */
package com.brilatro.otherFeatures.view.home.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.ItemNearProviderBinding
import com.brilatro.otherFeatures.booking.ThreeDImage
import com.brilatro.otherFeatures.data.search.model.Branch
import com.brilatro.otherFeatures.view.providers.listener.ProvidersListener
import com.brilatro.utils.AppUtility
import com.brilatro.utils.Util

import java.util.ArrayList

class SearchProvidersAdapter(
    val branches: ArrayList<Branch>,
    val context: Context,
    val providersListener: ProvidersListener,
    private val showAll: Boolean,
    private val showDistance: Boolean = true
) :
    RecyclerView.Adapter<SearchProvidersAdapter.NearProvidersViewHolder>() {
    /**
     * Built once per adapter. Its token decides whether favorite icons are shown at all.
     */
    val appSharedPref: Appsharedpref = Appsharedpref(context)

    inner class NearProvidersViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = ItemNearProviderBinding.bind(view)
        val fav = binding.ivFav
        val providerLogo = binding.ivProviderLogo
        val providerName = binding.tvProviderName
        val providerRate = binding.tvRating
        val distance = binding.tvDistance
        val ratingCount = binding.tvRatingCount
        val threeD = binding.iv3d
        val container = binding.llContainer
        val cvSlider = binding.cvSlider
        val branchPic = binding.ivProviderImg
        val tvNetworkName = binding.tvNetworkName

        val tvBranchCapacity = binding.tvBranchCapacity

        init {
            itemView.setOnClickListener {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearProvidersViewHolder {
        return NearProvidersViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_near_provider, parent, false)
        )
    }

    override fun onBindViewHolder(holder: NearProvidersViewHolder, position: Int) {
        val branch = branches[position]
        // A branch without pictures shows a single thumbnail from its three resolution URLs, with
        // missing ones passed as empty strings. A branch with pictures shows the slider card
        // instead, and this method only toggles that card's visibility.
        if (branch.pictures.isNullOrEmpty()) {
            holder.branchPic.visibility = View.VISIBLE
            holder.cvSlider.visibility = View.GONE
            Util.loadImage(
                context,
                branch.thumb_url?.x1 ?: "",
                branch.thumb_url?.x2 ?: "",
                branch.thumb_url?.x3 ?: "",
                holder.branchPic
            )
        } else {
            holder.branchPic.visibility = View.GONE
            holder.cvSlider.visibility = View.VISIBLE
        }
        branch.provider?.apply {
            Util.loadImage(
                context,
                logo_url.x1,
                logo_url.x2,
                logo_url.x3, holder.providerLogo
            )
            // The row title joins the provider's name and the branch's name through the
            // provider_branch_name string resource.
            holder.providerName.text = context.getString(R.string.provider_branch_name, name, branch.name)
        }
        // A rating is shown only when it exists and rating_count is above three. With exactly
        // three ratings the row still shows the no_reviews text and an empty count.
        if (branch.rating != null && branch.rating_count > 3) {
            holder.providerRate.text = branch.rating
            holder.ratingCount.text =
                context.getString(R.string.x_reviews, branch.rating_count.toString())
        } else {
            holder.providerRate.text = context.getString(R.string.no_reviews)
            holder.ratingCount.text = ""
        }
        if (branch.three_d_view_url.isNullOrBlank()) {
            holder.threeD.visibility = View.GONE
        } else
            holder.threeD.visibility = View.VISIBLE

        // Values above 1000 are divided by 1000 and use x_distance_km. Others use x_distance. Both
        // are cut at the decimal point rather than rounded: 2750 becomes "2" and 850.6 becomes
        // "850". Exactly 1000 stays on x_distance as "1000".
        if (showDistance && branch.distance != null) {
            holder.distance.visibility = View.VISIBLE
            val distanceDouble = branch.distance.toDouble()

            if (distanceDouble > 1000) {
                holder.distance.text = context.getString(
                    R.string.x_distance_km, (distanceDouble / 1000).toString().substringBefore(".")
                )
            } else
                holder.distance.text =
                    context.getString(R.string.x_distance, distanceDouble.toString().substringBefore("."))
        } else
            holder.distance.visibility = View.GONE


        // The heart appears only with a stored token and a non-null favorite2. True shows the red
        // drawable and false the outline one; a null favorite2 hides it.
        if (appSharedPref.token != null) {
            if (branch.provider?.favorite2 != null) {

                holder.fav.visibility = View.VISIBLE

                if (branch.provider!!.favorite2 == true) {
                    holder.fav.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_icon_favorites_red
                        )
                    )
                } else
                    holder.fav.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_favorites
                        )
                    )
            } else
                holder.fav.visibility = View.GONE
        } else
            holder.fav.visibility = View.GONE

        // The listener is set again on every bind, so it captures this row's current branch and
        // its three_d_view_url, which ThreeDImage receives under the "threeDImage" extra.
        holder.threeD.setOnClickListener {
            val intent = Intent(context, ThreeDImage::class.java)
            intent.putExtra("threeDImage", branch.three_d_view_url)
            context.startActivity(intent)
        }

        // A null networks list hides the badge with GONE, while an empty list uses INVISIBLE,
        // which keeps the badge's space in the layout. Only the first network is used. Its colour
        // comes from Util.networkColor, and the text set from the raw name is then replaced by
        // Util.networkName.
        branch.provider?.networks?.apply {
            if (this.isEmpty())
                holder.tvNetworkName.visibility = View.INVISIBLE
            else {
                holder.tvNetworkName.visibility = View.VISIBLE
                holder.tvNetworkName.text = this[0].name
                holder.tvNetworkName.backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    Util.networkColor(this[0].name,context)
                )
                holder.tvNetworkName.text = Util.networkName(this[0].name,context)
            }
        } ?: run {
            holder.tvNetworkName.visibility = View.GONE
        }
        // The colour is reset to black first because a recycled row may still be red. Subscribers
        // see remaining_visits, in red when it is zero. Others see max_monthly_visits through
        // x_visits_per_month.
        branch.max_monthly_visits?.let {
            holder.tvBranchCapacity.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.tvBranchCapacity.visibility = View.VISIBLE
            if (AppUtility.isSubscriber(context)) {
                if ((branch.remaining_visits != null) && branch.remaining_visits == 0) {
                    holder.tvBranchCapacity.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.lightish_red
                        )
                    )
                }
                holder.tvBranchCapacity.text =
                    context.getString(R.string.x_visits, branch.remaining_visits)
            } else {
                holder.tvBranchCapacity.text =
                    context.getString(R.string.x_visits_per_month, it)
            }
        } ?: run {
            holder.tvBranchCapacity.visibility = View.GONE
        }
    }

    /**
     * With showAll false, five branches give 3 rows and two branches give 2. With showAll true,
     * every branch is shown.
     */
    override fun getItemCount(): Int {
        if (showAll)
            return branches.size
        if (branches.size < 4)
            return branches.size
        return 3
    }
}

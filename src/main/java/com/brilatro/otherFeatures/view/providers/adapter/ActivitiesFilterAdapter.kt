/*
 * Shows a checklist of categories, each with its name and an image loaded through Glide, and
 * tracks which category ids are ticked. The selection lives in a set seeded from the constructor
 * list, and each bind sets the checkbox from that set. Toggling a checkbox or tapping its row
 * changes the set and hands a fresh list of all ticked ids to the listener.
 */
package com.brilatro.otherFeatures.view.providers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brilatro.R
import com.brilatro.databinding.ItemActivityCheckListBinding
import com.brilatro.otherFeatures.view.providers.CategoriesResponse
import com.brilatro.otherFeatures.view.providers.listener.ActivitiesFilterListener

class ActivitiesFilterAdapter(
    val activities: List<CategoriesResponse>,
    val context: Context,
    private val selectedLActivities: List<Int>? = emptyList(),
    val listener: ActivitiesFilterListener
) :
    RecyclerView.Adapter<ActivitiesFilterAdapter.ActivitiesFilterViewHolder>() {

    /**
     * Holds ids rather than positions, so a selection stays with its category when rows are
     * recycled; being a set, it keeps each id only once.
     */
    private val selectedItems = mutableSetOf<Int>()

    init {
        // A null initial list leaves nothing selected.
        selectedLActivities?.let { selectedItems.addAll(it) }
    }

    /**
     * Copies the set, so the listener gets a snapshot that later toggles don't change.
     */
    private fun getSelectedItems(): List<Int> {
        return selectedItems.toList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesFilterViewHolder {

        return ActivitiesFilterViewHolder (
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_activity_check_list, parent, false
            )

        )

    }

    override fun onBindViewHolder(holder: ActivitiesFilterViewHolder, position: Int)
    {

        val response = activities[position]
        val context = context

        holder.tvActivity.text = activities[position].name

        Glide.with(context).load(response.image).into(holder.ivActivity)


        // Recycled holders keep the last row's tick, so the checkbox is reset from the set on
        // every bind.
        holder.chActivity.setOnCheckedChangeListener(null)
        holder.chActivity.isChecked = selectedItems.contains(response.id)

        holder.chActivity.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedItems.add( response.id)
            } else {
                selectedItems.remove(response.id)
            }
            listener.activitySelected(getSelectedItems())
        }

        // Tapping the row toggles the checkbox and updates the selection
        holder.itemView.setOnClickListener {
            // Flipping isChecked here also fires the checked-change listener set above.
            holder.chActivity.isChecked = !holder.chActivity.isChecked

            if (holder.chActivity.isChecked) {
                selectedItems.add(response.id)
            } else {
                selectedItems.remove(response.id)
            }
            listener.activitySelected(getSelectedItems())
        }

    }


    override fun getItemCount(): Int
    {
        return activities.size
    }

    inner class ActivitiesFilterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val binding = ItemActivityCheckListBinding.bind(itemView)

        val ivActivity = binding.ivActivity
        val tvActivity = binding.tvActivity
        val chActivity = binding.chActivity

    }
}

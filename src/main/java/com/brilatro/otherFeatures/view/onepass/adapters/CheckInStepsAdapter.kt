/*
 * Fills a fixed three-row list of check-in steps, each row showing a numbered icon, a title and a
 * description. onCreateViewHolder inflates one row layout and the inner holder looks up its three
 * views once. onBindViewHolder then picks the icon and strings purely by position, so row content
 * never comes from data passed in. getItemCount fixes the count at three, matching the three
 * branches of the when.
 */
package com.brilatro.otherFeatures.view.onepass.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brilatro.R

class CheckInStepsAdapter(val context: Context) : RecyclerView.Adapter<CheckInStepsAdapter.CheckInStepsViewHolder>() {

    inner class CheckInStepsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val order: AppCompatImageView = view.findViewById(R.id.tv_order)
        val title: TextView = view.findViewById(R.id.tv_title)
        val desc: TextView = view.findViewById(R.id.tv_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInStepsViewHolder {
        return CheckInStepsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_check_in_step, parent, false)
        )
    }

    /**
     * Position 0 shows the step2 strings, 1 the step3 strings and 2 the step4 strings; no other
     * position reaches here because getItemCount returns 3.
     */
    override fun onBindViewHolder(holder: CheckInStepsViewHolder, position: Int) {
        when (position) {

            0 -> {
                holder.order.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_1
                    )
                )
                holder.title.text = context.getString(R.string.check_in_step2)
                holder.desc.text = context.getString(R.string.check_in_step2_desc)
            }

            1 -> {
                holder.order.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_2
                    )
                )
                holder.title.text = context.getString(R.string.check_in_step3)
                // getText rather than getString keeps any styling markup in this resource, unlike
                // the other two descriptions.
                holder.desc.text = context.getText(R.string.check_in_step3_desc)
            }

            2 -> {
                holder.order.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_3
                    )
                )
                holder.title.text = context.getString(R.string.check_in_step4)
                holder.desc.text = context.getString(R.string.check_in_step4_desc)
            }
        }
    }

    /**
     * Must stay in step with the when branches in onBindViewHolder.
     */
    override fun getItemCount(): Int = 3
}

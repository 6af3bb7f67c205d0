/*
 * Binds a list of Contents entries into RecyclerView rows, each showing a title, a description and
 * a divider line. The owning fragment builds it with the list and a content type. Type 5 renders
 * the description as styled text, and every other type renders it as plain text. Rows are inflated
 * from item_content and kept in ContentViewHolder, so the view lookups run once per holder rather
 * than on every bind.
 */
package com.brilatro.otherFeatures.view.account.helpcenter.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brilatro.R
import com.brilatro.otherFeatures.model.onepass.Contents

class ContentAdapter(
    private val contents: ArrayList<Contents>,
    val contentType: Int
) : RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_content, parent, false)
        return ContentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // The divider is hidden only under the last row, so a list of three shows lines under rows
        // 0 and 1. VISIBLE must be set again because recycled holders keep their earlier state.
        if (position == contents.size - 1)
            holder.line.visibility = View.GONE
        else
            holder.line.visibility = View.VISIBLE

        holder.title.text = contents[position].title
        if (contentType == 5) {
            val span = SpannableStringBuilder(contents[position].desc)
            span.setSpan(
                contents[position].desc,
                0,
                minOf(1, span.length),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Colours the first character white across the range 0 to 1.
            span.setSpan(
                ForegroundColorSpan(Color.WHITE),
                0,
                minOf(1, span.length),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.desc.text = span
        } else {
            holder.desc.text = contents[position].desc
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val desc: TextView = itemView.findViewById(R.id.tv_desc)
        val line: View = itemView.findViewById(R.id.line)
    }
}

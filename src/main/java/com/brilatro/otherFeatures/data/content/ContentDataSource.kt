/*
 * Builds lists of title and description pairs from string resources for a numeric content code and
 * hands them out as a flow that emits once. A single method picks the resources by code, fills a
 * fresh list, emits it and completes. Nothing is shared between calls except the context read at
 * construction.
 */
package com.brilatro.otherFeatures.data.content

import android.content.Context

import com.brilatro.R
import com.brilatro.application.BrilaTroApplication
import com.brilatro.otherFeatures.model.onepass.Contents

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ContentDataSource {

    /**
     * Read once from the application object when this instance is constructed; every string lookup
     * below goes through it.
     */
    private val context = BrilaTroApplication.context

    /**
     * Marked suspend but only builds the flow; the resource lookups run when a collector starts
     * it, and flowOn moves that work to the IO dispatcher.
     */
    suspend fun getPaymentContent(
        contentType: Int
      ) =

        flow<ArrayList<Contents>> {
            val contents: ArrayList<Contents> = ArrayList<Contents>()
            // Codes 1 and 5 give two and four entries in resource order, and 2, 3 and 4 give one
            // each. Any other code, such as 0 or 6, matches no branch and emits an empty list
            // instead of failing.
            when (contentType) {
                1 -> {
                    val title = context.getString(R.string.payment_content_title1)
                    val desc = context.getString(R.string.payment_content_desc1)
                    contents.add(Contents(title, desc))

                    val title2 = context.getString(R.string.payment_content_title2)
                    val desc2 = context.getString(R.string.payment_content_desc2)
                    contents.add(Contents(title2, desc2))
                }
                2 -> {
                    val title = context.getString(R.string.cancellation_policy)
                    val desc = context.getString(R.string.cancellation_policy_desc)
                    contents.add(Contents(title, desc))
                }
                3 -> {
                    val title = context.getString(R.string.companies_partnership_title)
                    val desc = context.getString(R.string.companies_partnership_desc)
                    contents.add(Contents(title, desc))
                }
                4 -> {
                    val title = context.getString(R.string.providers_partnership)
                    val desc = context.getString(R.string.service_provider_desc)
                    contents.add(Contents(title, desc))
                }
                5 -> {
                    val title = context.getString(R.string.faq1)
                    val desc = context.getString(R.string.gaq1_answer)
                    contents.add(Contents(title, desc))

                    val title2 = context.getString(R.string.faq2)
                    val desc2 = context.getString(R.string.gaq2_answer)
                    contents.add(Contents(title2, desc2))

                    val title3 = context.getString(R.string.faq3)
                    val desc3 = context.getString(R.string.gaq3_answer)
                    contents.add(Contents(title3, desc3))

                    val title4 = context.getString(R.string.faq4)
                    val desc4 = context.getString(R.string.gaq4_answer)
                    contents.add(Contents(title4, desc4))
                }
            }

            // Emitted once per collection, only after the list is fully built.
            emit(contents)

        }.flowOn(Dispatchers.IO)
}

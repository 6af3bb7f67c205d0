/*
 * Single callback the filter dialog calls after storing or clearing filters.
 */
package com.brilatro.otherFeatures.view.home.listener

interface ApplyFilterListener {
    fun ApplyFilter()
}

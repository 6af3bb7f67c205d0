/*
 * Maps each tab to a fixed integer index; fromValue scans the entries in order and returns null
 * for an index with no tab, such as 5.
 */
package com.brilatro.otherFeatures.view.home

enum class MainBottomTab(val index: Int) {
    Home(0),
    Explore(1),
    Plans(2),
    Bookings(3),
    Account(4);

    companion object {
        fun fromValue(index: Int): MainBottomTab?{
            for (tab in values()) {
                if (tab.index == index) {
                    return tab
                }
            }
            return null
        }
    }
}

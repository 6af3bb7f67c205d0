/*
 * Names six sort orders, each paired with a fixed lowercase string value.
 */
package com.brilatro.home.domain.entity

enum class SortType(val value: String) {
    Newest("newest"),
    MostVisited("most_visited"),
    TopRated("top_rated"),
    Trending("trending"),
    HighPrice("high_price"),
    LowPrice("low_price"),

}

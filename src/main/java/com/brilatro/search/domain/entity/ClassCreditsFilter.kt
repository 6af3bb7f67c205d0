/*
 * The class-credit ranges a search can be filtered by. Bounds are inclusive credit amounts; a null
 * bound means the range is open on that side.
 */
package com.brilatro.search.domain.entity

enum class ClassCreditsFilter(val minValue: Int?, val maxValue: Int?) {
    LessThan5(null, 5),
    WithRange(5, 20),
    MoreThan20(20, null)
}

/*
 * Receives a branch search outcome from SearchDataSource, wrapped in a Result.
 */
package com.brilatro.otherFeatures.data.search

interface SearchRepositoryCallback {
    fun branches(result: Any?)
}

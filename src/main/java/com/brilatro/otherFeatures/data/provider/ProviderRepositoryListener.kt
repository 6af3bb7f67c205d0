/*
 * Callbacks through which ProviderDataSource reports each request's Result, one method per kind of
 * response.
 */
package com.brilatro.otherFeatures.data.provider

interface ProviderRepositoryListener {
    fun activitiesCategories(result: Result<Any?>)

    fun branchesList(result: Result<Any?>)

    fun mapBranches(result: Result<Any?>)

    fun branches(result: Result<Any?>)

    fun activeCategories(result: Result<Any?>)

    fun plans1Pass(result: Result<Any?>)
}

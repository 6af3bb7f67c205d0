/*
 * Lets the repository report each request's outcome, untyped as Result<Any?>, with one method per
 * kind of data.
 */
package com.brilatro.otherFeatures.view.providers.viewmodel

interface ProviderViewModelCallback {
    fun activeCategories(result: Result<Any?>)

    fun activitiesCategories(result: Result<Any?>)

    fun branches(result: Result<Any?>)

    fun branchesList(result: Result<Any?>)

    fun plans1Pass(result: Result<Any?>)

    fun getMapBranches(result: Result<Any?>)

}

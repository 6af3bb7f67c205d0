/*
 * Key strings for the branch id, provider id and extra service values.
 */
package com.brilatro.providerdetails.presentation.utils

const val BRANCH_ID = "branchId"
const val PROVIDER_ID = "providerId"
const val EXTRA_SERVICE = "extraService"

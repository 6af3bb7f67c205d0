/*
 * Gson model that pairs subscription data with a branch list, defaulting to a no-argument
 * SubscriptionData and an empty list.
 */
package com.brilatro.account.data.model

import com.google.gson.annotations.SerializedName

data class OldSubscriptionInfo(


	@SerializedName("subscription") var subscriptionData: SubscriptionData? = SubscriptionData(),
	@SerializedName("branches") var branches: List<Branches>? = arrayListOf()

)

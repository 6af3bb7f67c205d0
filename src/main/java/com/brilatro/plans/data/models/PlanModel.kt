/*
 * Holds one subscription plan as Gson parses it from JSON. Each property reads the snake_case key
 * named in its @SerializedName, so renaming a Kotlin property leaves the mapping intact. The plan
 * nests a SubscribedPlanModel for the current subscription, along with lists of payment gateways
 * and top providers.
 */
package com.brilatro.plans.data.models

import com.brilatro.planSwithing.data.models.Providers
import com.google.gson.annotations.SerializedName

/**
 * Nullable properties, such as old_price, image and the colour strings, are the keys the payload
 * may omit or send as null. Non-null ones like price and duration_in_days are taken as given, with
 * no checks or defaults here.
 */
data class PlanModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("credit_amount") val creditsAmount: Double,
    @SerializedName("rollover_percentage") val rolloverPercentage: Double?,
    @SerializedName("credit_bonus") val bonusCredits: Double?,
    @SerializedName("duration_in_days") val durationInDays: Int,
    @SerializedName("price") val price: Double,
    @SerializedName("old_price") val oldPrice: Double?,
    @SerializedName("is_suggested") val isSuggested: Boolean?,
    @SerializedName("is_current_subscription") val isCurrentSubscription: Boolean,
    @SerializedName("current_subscription") val currentSubscription: SubscribedPlanModel?,
    @SerializedName("payment_gateways") val availablePaymentMethods: List<PaymentGatewayModel>?,
    @SerializedName("expected_visits_count") val expectedVisitsCount: Int,
    @SerializedName("top_providers") val topProviders: List<Providers>?,
    @SerializedName("name_color") val nameColor: String?,
    @SerializedName("background_color") val bgColor: String?,
    @SerializedName("number_visits_text_color") val visitsNumTxtColor: String?,
    @SerializedName("number_visits_background_color") val visitsNumBgColor: String?
)

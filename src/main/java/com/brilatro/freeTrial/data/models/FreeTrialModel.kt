/*
 * Gson model holding an optional image and the trial plan, which is read from the JSON key
 * "package".
 */
package com.brilatro.freeTrial.data.models

import com.brilatro.plans.data.models.PlanModel
import com.google.gson.annotations.SerializedName

data class FreeTrialModel(
    @SerializedName("image")
    val image: String?,
    @SerializedName("package")
    val freeTrialPlan: PlanModel
)

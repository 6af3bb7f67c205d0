/*
 * Holds the values attached to an analytics event and flattens them into a Map<String, Any?> with
 * snake_case keys. This is the same shape that the adapters' logEvent takes as its parameters.
 */
package com.example.passanalytics.analytics.models

/**
 * userId defaults to 0 and timestamp to the current time in milliseconds. Both defaults are
 * evaluated separately for each new instance.
 */
data class AnalyticsParameters(
    val userId: Int? = 0,
    val timestamp: Long? = System.currentTimeMillis(),

    val deviceInfo: String? = null, // Device information
    val email: String? = null, // User's email
    val phone: String? = null, // User's phone number

    val classId: String? = null, // ID of the class
    val gymId: Int? = null, // ID of the gym
    val branchId: Int? = null, // ID of the branch

    val planId: String? = null, // ID of the plan
    val paymentMethod: String? = null, // Payment method used

    val cancellationReason: String? = null, // Reason for cancellation
    val referralCode: String? = null, // Referral code used
    val supportReason: String? = null, // Reason for support request
    val feedbackType: String? = null, // Type of feedback provided
    val data: String? = null, // Free-form extra data
) {
//Analytics parameter names mapped to their values; null optional fields are left out.
    fun toMap(): Map<String, Any?> {
        // These two keys are always present, even when null is passed explicitly. In that case
        // Adjust sends "null" and the Firebase bundle drops them.
        val map = mutableMapOf<String, Any?>(
            "user_id" to userId,
            "timestamp" to timestamp,
        )
        deviceInfo?.let { map["device_info"] = it }
        email?.let { map["email"] = it }
        phone?.let { map["phone"] = it }

        classId?.let { map["class_id"] = it }
        gymId?.let { map["gym_id"] = it }
        branchId?.let { map["branch_id"] = it }

        planId?.let { map["plan_id"] = it }
        paymentMethod?.let { map["payment_method"] = it }

        // The key here is the generic "reason", not "cancellation_reason".
        cancellationReason?.let { map["reason"] = it }
        referralCode?.let { map["referral_code"] = it }
        supportReason?.let { map["support_reason"] = it }
        feedbackType?.let { map["feedback_type"] = it }
        data?.let { map["data"] = it }

        return map
    }


}

package com.brilatro.providerdetails.data.datasource

import com.brilatro.core.data.models.ApiResponse
import com.brilatro.providerdetails.data.model.ClassCalculateCreditsModel
import com.google.gson.Gson

/**
 * Converter to deserialize a raw JSON string for the calculateClassCredits call
 * into a generic `ApiResponse<ClassCalculateCreditsModel>`.
 */
internal val CalculateClassCreditsResponseConverter: (String) -> ApiResponse<ClassCalculateCreditsModel> =
    { value ->
        Gson().fromJson(
            value,
            CalculateClassCreditsResponseToken().type
        )
    }

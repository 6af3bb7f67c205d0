package com.brilatro.providerdetails.data.datasource

import com.brilatro.core.data.models.ApiResponse
import com.brilatro.providerdetails.data.model.ClassCalculateCreditsModel
import com.google.common.reflect.TypeToken

/** TypeToken subclass for Gson deserialization of `ApiResponse<ClassCalculateCreditsModel>`. */
internal class CalculateClassCreditsResponseToken :
    TypeToken<ApiResponse<ClassCalculateCreditsModel>>()

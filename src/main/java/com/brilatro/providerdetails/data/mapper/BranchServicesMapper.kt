/*
 * Converts category and service models from the data layer into domain entities, nesting each
 * category's services as products and each product's options. A null service list becomes an empty
 * list, but a null option list stays null.
 */
package com.brilatro.providerdetails.data.mapper

import com.brilatro.providerdetails.data.model.CategoryService
import com.brilatro.providerdetails.data.model.Service
import com.brilatro.providerdetails.data.model.ServiceOption
import com.brilatro.providerdetails.domain.entity.BranchService
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.domain.entity.ServiceProductOption

fun CategoryService.toBranchService(): BranchService {
    return BranchService(
        id = id,
        name = name,
        imageUrl = imageUrl,
        products = services?.map { it.toBranchService() } ?: emptyList()
    )
}

/**
 * Only the first picture's url becomes the product image, so a product without pictures has a null
 * imageUrl.
 */
fun Service.toBranchService(): BranchServiceProduct {
    return BranchServiceProduct(
        id = id,
        name = name,
        imageUrl = pictures?.firstOrNull()?.url,
        description = description,
        credits = minCreditsAmount,
        options = options?.map { it.toServiceOption() }
    )
}

fun ServiceOption.toServiceOption(): ServiceProductOption {
    return ServiceProductOption(
        id = id,
        name = name,
        credits = creditsAmount ?: 0.0,
    )
}

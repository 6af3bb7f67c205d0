/*
 * Category record whose fields all default to null, so any of them may be omitted.
 */
package com.brilatro.notificationsCenter.domin.entity

data class CategoryData(
    val id: String? = null,
    val name: String? = null,
    val en_name: String? = null,
    val ar_name: String? = null,
    val image: String? = null
)

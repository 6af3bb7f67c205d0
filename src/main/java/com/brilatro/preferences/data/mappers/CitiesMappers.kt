/*
 * Converts parsed city and area models into domain entities, choosing one display name per city
 * and mapping its areas with it.
 */
package com.brilatro.preferences.data.mappers

import com.brilatro.preferences.data.model.AreaModel
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.domain.entity.Area
import com.brilatro.preferences.domain.entity.City

fun CityModel.toEntity(
    isArLng: Boolean
) = City(
    id = id,
    name =  when {
        // A non-empty name always wins; otherwise isArLng picks nameAr or nameEn, and a null pick
        // becomes an empty string.
        !name.isNullOrEmpty() -> name
        isArLng -> nameAr
        else -> nameEn
    }.orEmpty(),
    areas = areaList?.map { it.toEntity() }
)

fun AreaModel.toEntity() = Area(id = id, name, cityId)

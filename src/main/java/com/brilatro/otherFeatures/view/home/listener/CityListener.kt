/*
 * Callback that receives the city the user picked, as a CityModel.
 */
package com.brilatro.otherFeatures.view.home.listener

import com.brilatro.preferences.data.model.CityModel

interface CityListener {
    fun selectedCityId(cityKT: CityModel)
}

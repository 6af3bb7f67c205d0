/*
 * Maps a City to its name, for code that needs a (City) -> String function.
 */
package com.brilatro.preferences.presentation.screen

import com.brilatro.preferences.domain.entity.City

private object BodyContentCityNameMapper : (City) -> String {
    override fun invoke(item: City): String {
        return item.name
    }
}

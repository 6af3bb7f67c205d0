/*
 * Maps an Area to its name, for code that needs an (Area) -> String function.
 */
package com.brilatro.preferences.presentation.screen

import com.brilatro.preferences.domain.entity.Area

private object BodyContentAreaNameMapper : (Area) -> String {
    override fun invoke(item: Area): String {
        return item.name
    }
}

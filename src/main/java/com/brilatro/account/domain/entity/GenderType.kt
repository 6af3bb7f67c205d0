/*
 * Two genders with Int codes, plus a lenient lookup from a free-form name.
 */
package com.brilatro.account.domain.entity

enum class GenderType(val value: Int) {
    Male(1),
    Female(2);

    companion object {
        // Any non-null name other than "female" maps to Male
        fun fromName(name: String?): GenderType? {
            return name?.let {
                // Lowercasing makes the match case-insensitive, so "FEMALE" gives Female; a null
                // name returns null.
                when (it.lowercase()) {
                    "female" -> Female
                    else -> Male
                }
            }
        }
    }
}

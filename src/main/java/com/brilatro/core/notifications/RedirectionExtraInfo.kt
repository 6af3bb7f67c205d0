/*
 * Holds the optional display and offer details that travel with a redirection, such as names,
 * image and trial terms.
 */
package com.brilatro.core.notifications

data class RedirectionExtraInfo(
    val id: Int? = null,
    val name: String? = null,
    val nameEn: String? = null,
    val nameAr: String? = null,
    val imageUrl: String? = null,
    val creditsAmount: Double? = null,
    val durationInDays: Int? = null,
){
    /**
     * A non-null name wins; otherwise the language flag picks nameAr or nameEn, and the result can
     * still be null.
     */
    fun getName(isArLang: Boolean) = name ?: if (isArLang) nameAr else nameEn
}

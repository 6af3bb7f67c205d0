/*
 * Maps the redirection type strings sent in push data to enum constants; fromValue matches exactly
 * and returns null for null or unknown strings.
 */
package com.brilatro.core.notifications

enum class NavigationRedirectionType(val value: String) {
    FreeTrial("free_trial"),
    Referral("referral"),
    ProviderDetails("provider"),
    BranchDetails("branch"),
    Category("category"),
    Product("product"),
    Package("package"),
    ExternalUrl("external_url");

    companion object {
        fun fromValue(value: String?): NavigationRedirectionType? {
            return values().firstOrNull { it.value == value }
        }
    }
}

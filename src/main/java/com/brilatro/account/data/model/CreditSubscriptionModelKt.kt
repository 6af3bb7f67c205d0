/*
 * String constants to compare against a subscription's type and status values.
 */
package com.brilatro.account.data.model

const val planTypePackage = "package"

const val planStatusActive = "active"

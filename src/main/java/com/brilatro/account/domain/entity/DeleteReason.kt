/*
 * Value pairing an Int id with a title; data-class equality compares both fields.
 */
package com.brilatro.account.domain.entity

data class DeleteReason(val id: Int, val title: String)

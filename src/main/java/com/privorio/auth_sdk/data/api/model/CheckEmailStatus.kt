/*
 * Fixed set of email check states, each holding the exact status string it stands for.
 */
package com.privorio.auth_sdk.data.api.model

internal sealed class CheckEmailStatus(val status: String) {
    object Confirmed : CheckEmailStatus("confirmed")
    object NotConfirmed : CheckEmailStatus("not_confirmed")
    object NotRegistered : CheckEmailStatus("not_registered")
}

/*
 * Holds a signed-in account: identity, profile, wallet, payment card, customer data, promotions
 * and collective membership. Assigning null to paymentCard, customerData or accountStatus stores a
 * default value instead.
 */
package com.prinevio.azkarga.domain.model

import android.graphics.Bitmap
import unnamed.AppUtils
import java.io.Serializable

class NewAccount : Serializable {
    var idUsuario: String? = null
    var nomUsuario: String? = null
    var codUsuario: String? = null
    var codeProfile: String? = null
    var lastAccess: String? = null
    var profilePictureUpdateDate: String? = null
    var address: String? = null
    var user: User? = null
    var wallet: Wallet? = null
    var paymentCard: PaymentCard? = PaymentCard()
        set(value) {
            // Assigning null stores a fresh PaymentCard, so reads after any assignment are not
            // null.
            field = value ?: PaymentCard()
        }
    var customerData: CustomerData? = CustomerData()
        set(value) {
            field = value ?: CustomerData()
        }
    var activePromotions: List<ActivePromotions> = ArrayList()
    var userProfiles: List<UserProfiles>? = null
    var myPrinevioCollective: MyPrinevioCollective? = null
    @Transient
    var photo: Bitmap? = null
    var accountStatus: AccountStatus? = AccountStatus.NONE
        set(value) {
            field = value ?: AccountStatus.NONE
        }
    var hasAcceptedCommentConsent: Boolean? = false

    fun getFullName(): String {
        // Delegates capitalization of nomUsuario to AppUtils.helper.
        return AppUtils.helper.capitalize(nomUsuario)
    }

    fun isBasicUser() : Boolean {
        // An account is basic only when codeProfile is null or exactly this literal, so any other
        // code, even an empty string, returns false.
        return codeProfile == null || codeProfile == "APP- AZKARGA_BASIC"
    }
}

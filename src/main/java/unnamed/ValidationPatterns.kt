package unnamed

import android.content.Context
import android.location.Location
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.Issue
import com.prinevio.core.data.model.Resource
import okhttp3.ResponseBody
import java.util.concurrent.ExecutorService

/**
 * The contact form's view model: checks the fields, shows which are wrong, and sends the form as
 * an issue, through the private endpoint for a signed-in user and the public one otherwise.
 * getCodeError carries the email field's error and getEmailError the phone field's, as the form
 * shows them.
 */
class ValidationPatterns(
    private val publicIssueTask: PublicIssueTask,
    private val privateIssueTask: PrivateIssueTask,
    private val executorService: ExecutorService
) : BaseViewModel() {

    private val submitResult = SingleLiveEvent<Boolean>()
    private val nameValid = MutableLiveData<Boolean>()
    private val codeError = MutableLiveData<String?>()
    private val emailError = MutableLiveData<String?>()
    private val messageValid = MutableLiveData<Boolean>()

    fun getSubmitResult(): LiveData<Boolean> = submitResult
    fun getNameValid(): LiveData<Boolean> = nameValid
    fun getCodeError(): LiveData<String?> = codeError
    fun getEmailError(): LiveData<String?> = emailError
    fun getMessageValid(): LiveData<Boolean> = messageValid

    fun getSupportPhone(context: Context): String = getSupportPhone(context, 1)

    fun getForeignSupportPhone(context: Context): String = getForeignSupportPhone(context, 1)

    /** The second support number, shown after the first two. */
    fun getCountry(context: Context): String = getSupportPhone(context, 2)

    fun isFormValid(name: String, email: String, phone: String, message: String, acceptedTC: Boolean): Boolean =
        name.isNotBlank() && isEmailValid(email) && phone.isNotBlank() && message.isNotBlank() && acceptedTC

    fun showFormErrors(name: String, email: String, phone: String, message: String, acceptedTC: Boolean) {
        val invalid = AzkargaApplication.getAppContext().getString(R.string.invalid_value_error)
        nameValid.value = name.isNotBlank()
        codeError.value = if (isEmailValid(email)) null else invalid
        emailError.value = if (phone.isNotBlank()) null else invalid
        messageValid.value = message.isNotBlank()
    }

    fun sendContactWithAccount(
        name: String, email: String, phone: String, reason: Int, message: String, deviceInfo: String,
        chargingSpotId: String?, isIndInteroperable: Boolean?, location: Location?
    ) {
        privateIssueTask.startSend(buildIssue(name, email, phone, reason, message, deviceInfo, chargingSpotId, isIndInteroperable, location), ::onSendResult)
        executorService.execute(privateIssueTask)
    }

    fun sendContactWithoutAccount(
        name: String, email: String, phone: String, reason: Int, message: String, deviceInfo: String,
        chargingSpotId: String?, isIndInteroperable: Boolean?, location: Location?
    ) {
        publicIssueTask.startSend(buildIssue(name, email, phone, reason, message, deviceInfo, chargingSpotId, isIndInteroperable, location), ::onSendResult)
        executorService.execute(publicIssueTask)
    }

    /** The device description goes at the end of the message, where support reads it. */
    private fun buildIssue(
        name: String, email: String, phone: String, reason: Int, message: String, deviceInfo: String,
        chargingSpotId: String?, isIndInteroperable: Boolean?, location: Location?
    ): Issue = Issue(name, email, phone, reason, "$message\n\n$deviceInfo", emptyList(), chargingSpotId, isIndInteroperable, location)

    private fun onSendResult(resource: Resource<ResponseBody>) {
        if (resource.status == Resource.Status.LOADING) {
            showLoading()
            return
        }
        hideLoading()
        submitResult.value = resource.status == Resource.Status.SUCCESS
    }

    private fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

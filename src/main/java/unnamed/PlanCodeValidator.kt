package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Whether an inspirational phrase has been shown in this session. Each phrase template sets it
 * when it opens (under the name it calls), an auth event clears it, and the home screen reads it
 * (isRestricted) so that it does not offer the phrase again.
 */
object PlanCodeValidator {

    @Volatile
    private var phraseShown = false

    @JvmStatic
    fun isRestricted(): Boolean = phraseShown

    @JvmStatic
    fun setValidated(shown: Boolean) {
        phraseShown = shown
    }

    @JvmStatic
    fun setPhraseShown(shown: Boolean) = setValidated(shown)

    @JvmStatic
    fun setInspirationalPhraseShown(shown: Boolean) = setValidated(shown)

    @JvmStatic
    fun setInspirationalPhraseActive(shown: Boolean) = setValidated(shown)

    @JvmStatic
    fun setActive(shown: Boolean) = setValidated(shown)

    @JvmStatic
    fun setFavouriteFlag(shown: Boolean) = setValidated(shown)

    // Deep-link matchers for MainActivity's handlers: a link names its destination by a
    // NotificationAction value (or the constant's name), as NotificationRouter passes it.
    private fun matches(link: String?, action: NotificationAction): Boolean =
        link == action.valor || link == action.name

    /** Back to the map. */
    @JvmStatic
    fun isChargingCode(link: String?): Boolean = matches(link, NotificationAction.MAP)

    /** A charge point, by the id that comes with the link (or the map when there is none). */
    @JvmStatic
    fun isValid(link: String?): Boolean = matches(link, NotificationAction.CHARGE_POINT)

    @JvmStatic
    fun isChargingSpotLink(link: String?): Boolean = matches(link, NotificationAction.CHARGE_POINT)

    @JvmStatic
    fun isMyPrinevioCode(link: String?): Boolean = matches(link, NotificationAction.MY_PRINEVIO)

    @JvmStatic
    fun isNotificationsCode(link: String?): Boolean = matches(link, NotificationAction.NOTIFICATIONS)

    @JvmStatic
    fun isRoutePlannerCode(link: String?): Boolean = matches(link, NotificationAction.ROUTE_PLANNER)

    /** A web address, opened in the browser. */
    @JvmStatic
    fun isPlanCode(link: String?): Boolean = matches(link, NotificationAction.WEB)

    /** A web page shown inside the app. */
    @JvmStatic
    fun isSurveyCode(link: String?): Boolean = matches(link, NotificationAction.WEBVIEW)

    @JvmStatic
    fun isUpdateLink(link: String?): Boolean = "UPDATE".equals(link, ignoreCase = true)

    @JvmStatic
    fun isSettingsLink(link: String?): Boolean = "SETTINGS".equals(link, ignoreCase = true)

    /** No inspirational phrase is on screen, so startup dialogs may open. */
    @JvmStatic
    fun isValid(): Boolean = !phraseShown

    /** A phrase-id to count map as JSON, as the phrase store keeps it in its preferences. */
    @JvmStatic
    fun writeIntMap(map: Map<Int, Int>): String = Gson().toJson(map)

    @JvmStatic
    fun readIntMap(json: String): MutableMap<Int, Int> =
        Gson().fromJson(json, object : TypeToken<HashMap<Int, Int>>() {}.type)
}

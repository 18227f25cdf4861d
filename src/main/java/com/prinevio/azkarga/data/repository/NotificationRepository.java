/*
 * Turns push-inbox messages held in the rich content database into Notification models for the
 * signed-in user, and uploads notification survey answers. getInboxNotificationList checks the
 * session, walks the message cursor, filters by expiry, deletion and user code, and maps each kept
 * message through mapToView. mapToView reads fields from the message's JSON content and derives
 * categories with getCategory and getCategoryType. Session exceptions in either public method end
 * in a redirect-to-login Resource.
 */
package com.prinevio.azkarga.data.repository;

import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContent;
import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContentDatabaseHelper;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.notifications.NotificationSurveyAnswer;
import com.prinevio.azkarga.data.repository.datasource.api.NotificationApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.domain.model.NotificationCategoryType;
import com.prinevio.azkarga.domain.model.NotificationType;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import unnamed.AnalyticsTracker;
import unnamed.DateFormatter;
import unnamed.NotificationDataSource;
import androidx.annotation.Nullable;

public class NotificationRepository extends Repository implements NotificationDataSource {

	/**
	 * getCategoryType matches this value exactly, but getCategory's fallback branch ignores letter
	 * case.
	 */
	public static final String NEWS_CATEGORY = "novedades";

	/**
	 * Values of the INBOX_TYPE field inside the first action object; getCategory maps each one to
	 * an inbox NotificationType.
	 */
	protected static final String BATERIA_LLENA = "bateriaLlena";
	protected static final String RECARGA_INTERRUMPIDA = "recargaInterrumpida";
	protected static final String CARGA_COMPLETA = "cargaCompleta";
	protected static final String RESERVA_CANCELADA = "reservaCancelada";
	protected static final String RESERVA_EXPIRADA = "reservaExpirada";
	protected static final String INBOX_TYPE = "type";

	/**
	 * These keys are read with optJSONObject, so an absent or non-object entry gives null instead
	 * of throwing.
	 */
	private static final String OPT_JSON_TITLE_CATEGORY = "category_title";
	private static final String OPT_JSON_INFO_NOTIF = "infoNotificacion";
	private static final String OPT_JSON_COD_USUARIO = "codUsuario";

	/**
	 * Values of the "category" field that getCategoryType maps; any other value stays OTHERS.
	 */
	protected final static String RESERVE_CATEGORY = "reservas";
	protected final static String RECHARGE_CATEGORY = "recargas";

	private final NotificationApi notificationApi;

	public NotificationRepository(OauthApi tokenApi, NotificationApi notificationApi, Gson gson) {
		super(tokenApi, gson);
		this.notificationApi = notificationApi;
	}

	/**
	 * Returns the action map as JSON text, or null when reading it throws JSONException.
	 */
	private String getActions(RichContent richContent) {
		String action = null;
		try {
			action = richContent.getIdToAction().toString();
		} catch (JSONException e) {
		}

		return action;
	}

	/**
	 * Reads the object stored under the first key of the action map and maps its type value. For
	 * example {"k":{"type":"cargaCompleta"}} gives INBOX_CHARGE_COMPLETED. Any JSONException,
	 * including a missing key, leaves OTHERS.
	 */
	private NotificationType getCategory(RichContent richContent) {
		NotificationType pushCategory = NotificationType.OTHERS;
		try {
			JSONObject actionsObject = richContent.getIdToAction();
			if (actionsObject != null) {
				JSONObject valueObject =
						(JSONObject) actionsObject.get(getKey(richContent));
				String category = valueObject.get(INBOX_TYPE).toString();
				switch (category) {
					case BATERIA_LLENA:
						pushCategory = NotificationType.INBOX_FULL_BATTERY;
						break;
					case RECARGA_INTERRUMPIDA:
						pushCategory = NotificationType.INBOX_CHARGE_INTERRUPTED;
						break;
					case CARGA_COMPLETA:
						pushCategory = NotificationType.INBOX_CHARGE_COMPLETED;
						break;
					case RESERVA_CANCELADA:
						pushCategory = NotificationType.INBOX_CANCELED_RESERVATION;
						break;
					case RESERVA_EXPIRADA:
						pushCategory = NotificationType.INBOX_EXPIRED_RESERVATION;
						break;
					// Other types fall back to the content's nested category.category value, and
					// only "novedades" in any letter case gives NOVEDADES.
					default:
						if (richContent.getContent() != null && richContent.getContent().getJSONObject("category") != null &&
								richContent.getContent().getJSONObject("category").getString("category").equalsIgnoreCase(NEWS_CATEGORY)) {
							pushCategory = NotificationType.NOVEDADES;
						}
				}
			}
		} catch (JSONException e) {
		}
		return pushCategory;
	}

	/**
	 * Expects JSON text with a "category" field, as mapToView produces with String.valueOf on the
	 * content's category object. For example {"category":"recargas"} gives RECHARGE. Text that is
	 * not JSON, such as mapToView's default "OTHERS", throws JSONException and returns OTHERS.
	 */
	private NotificationCategoryType getCategoryType(String category) {
		NotificationCategoryType categoryType = NotificationCategoryType.OTHERS;

		try {
			JSONObject jsonObject = new JSONObject(category);
			String jsonCategory = jsonObject.getString("category");
			switch (jsonCategory) {
				case RECHARGE_CATEGORY:
					categoryType = NotificationCategoryType.RECHARGE;
					break;
				case RESERVE_CATEGORY:
					categoryType = NotificationCategoryType.RESERVE;
					break;
				case NEWS_CATEGORY:
					categoryType = NotificationCategoryType.NOVEDADES;
					break;
				default:

					break;
			}

		} catch (JSONException e) {
		}
		return categoryType;
	}


	/**
	 * Uses the first name in the action map as the action key, or null when the map has no names;
	 * mapToView stores this as the action key and getCategory reads the action under it.
	 */
	private String getKey(RichContent richContent) {
		String key = null;
		try {
			if (richContent.getIdToAction().names() != null) {
				key = richContent.getIdToAction().names().get(0).toString();
			}
		} catch (JSONException e) {
		}
		return key;
	}

	/**
	 * Looks up the object under "category_title", then the same key inside it, and returns null
	 * when either one is missing.
	 */
	private String getTitle(RichContent richContent) {
		String title = null;
		JSONObject category = richContent.getContent().optJSONObject(OPT_JSON_TITLE_CATEGORY);
		if (category != null) {
			try {
				title = category.get(OPT_JSON_TITLE_CATEGORY).toString();
			} catch (JSONException e) {
			}
		}

		return title;
	}

	/**
	 * Returns the "codUsuario" value from the "infoNotificacion" object, or null when either is
	 * absent; getInboxNotificationList shows messages with a null code to any user.
	 */
	@Nullable
	private String getUserCode(RichContent richContent) {
		String title = null;
		JSONObject code = richContent.getContent().optJSONObject(OPT_JSON_INFO_NOTIF);
		if (code != null) {
			try {
				title = code.get(OPT_JSON_COD_USUARIO).toString();
			} catch (JSONException e) {
			}
		}

		return title;
	}

	private Notification mapToView(RichContent richContent) {

		// Defaults for fields the JSON lacks: empty strings, no buttons, both flags false, and the
		// non-JSON category "OTHERS", which getCategoryType turns into OTHERS.
		String notificationId = "";
		String category = "OTHERS";
		String title = getTitle(richContent);
		// Pattern given to DateFormatter for both the logged text and the stored date string.
		String timeStampKey = "dd/MM/yyyy - HH:mm:ss";
		// The debug log line joins the title, the formatted send date, the getCategory result and
		// the raw rich content with no separators; a null title shows up as the text null.
		String trackedText = title + DateFormatter.formatDate(richContent.getSendDate(), timeStampKey);
		trackedText = trackedText + getCategory(richContent) + richContent.getRichContent();
		AnalyticsTracker.logDebug(AzkargaApplication.getAppContext(), trackedText);
		String description = "";
		String image = "";
		String video = "";
		Notification.NavigationButton firstButton = null;;
		Notification.NavigationButton secondButton = null;;
		boolean directNavigation = false;
		boolean surveyRequired = false;

		try{
			// Reads happen in this order. For example, a message without "video" still gets its
			// notification id, category and image, but keeps an empty description, no buttons and
			// both flags false.
			notificationId = richContent.getContent().getJSONObject("infoNotificacion").getString("tipoNotificacion");
			// Holds the whole category object as JSON text; getCategoryType parses it again below,
			// and it is also saved as the notification's category.
			category = String.valueOf(richContent.getContent().getJSONObject("category"));
			image = richContent.getContent().getJSONObject("messageDetails").getString("image");
			video = richContent.getContent().getJSONObject("messageDetails").getString("video");
			description = richContent.getContent().getJSONObject("messageDetails").getString("inboxMessage");
			firstButton = new Notification.NavigationButton(
					richContent.getContent().getJSONObject("messageDetails").getJSONObject("button").getString("text"),
					richContent.getContent().getJSONObject("messageDetails").getJSONObject("button").getString("action"),
					richContent.getContent().getJSONObject("messageDetails").getJSONObject("button").getString("actionDetail"));
			secondButton = new Notification.NavigationButton(
					richContent.getContent().getJSONObject("messageDetails").getJSONObject("button2").getString("text"),
					richContent.getContent().getJSONObject("messageDetails").getJSONObject("button2").getString("action"),
					richContent.getContent().getJSONObject("messageDetails").getJSONObject("button2").getString("actionDetail"));
			directNavigation = richContent.getContent().getJSONObject("messageDetails").getBoolean("directNavigation");
			surveyRequired = richContent.getContent().getJSONObject("messageDetails").getBoolean("survey");

		} catch (Exception e){
			// Fields after the first missing one keep their defaults
		}

		Notification notification = new Notification();
		notification.setMessageIdInbox(richContent.getMessageId());
		notification.setNotificationType(getCategoryType(category));
		notification.setNotificationType(getCategory(richContent));
		notification.setMessage(title);
		notification.setDateString(DateFormatter.formatDate(richContent.getSendDate(), timeStampKey));
		notification.setDate(richContent.getSendDate());
		notification.setDescription(description);
		notification.setRead(richContent.getIsRead().equals(true));
		notification.setRichContent(richContent.getRichContent());
		notification.setActionsJson(getActions(richContent));
		notification.setActionKey(getKey(richContent));
		notification.setCodUsuario(getUserCode(richContent));
		notification.setSubject(richContent.getSubject());
		notification.setPreview(richContent.getPreview());
		notification.setImage(image);
		notification.setVideo(video);
		notification.setDirectNavigation(directNavigation);
		notification.setButton(firstButton);
		notification.setButton2(secondButton);
		notification.setSurveyRequired(surveyRequired);
		notification.setCategory(category);
		notification.setNotificationId(notificationId);
		return notification;
	}

	/* SET */
	@Override
	public Resource<Void> sendNotificationSurveyAnswer(NotificationSurveyAnswer notificationSurveyAnswer) throws IOException {
		// Checks the session with checkSession(true), then uploads the answer with the current
		// access token. A null answer sends nothing and returns null rather than a Resource, so
		// callers must handle null.
		try {
			checkSession(true);

			if (notificationSurveyAnswer != null) {
				Response<Void> response =
						notificationApi.uploadPoll(getAccessToken(), notificationSurveyAnswer).execute();

				return parseResponse(response);
			}

			return null;

		} catch (SessionRequiredException | SessionExpiredException e) {
			return redirectToLogin();
		}
	}
	/* END SET */

	/* GET */

	@Override
	public Resource<List<Notification>> getInboxNotificationList() throws IOException {
		// Reads from the local inbox database, not the network; the session check only decides
		// whether to redirect to login.
		try {
			checkSession(true);

			List<Notification> notificationArrayList = new ArrayList<>();
			RichContentDatabaseHelper.MessageCursor notificationDatabaseCursor =
					RichContentDatabaseHelper.getRichContentDatabaseHelper(AzkargaApplication.getAppContext())
							.getMessages();
			try {
			// A missing or empty cursor gives an empty list, which is still wrapped as a
			// successful response.
			if (notificationDatabaseCursor != null && notificationDatabaseCursor.getCount() > 0) {
				while (notificationDatabaseCursor.moveToNext()) {
					//To be valid the notification userid should be the same as the user.
					RichContent richContent = notificationDatabaseCursor.getRichContent();
					String codUsuario = getUserCode(richContent);
					// Check that it is not expired and not deleted
					if (!richContent.getIsExpired() && Boolean.FALSE.equals(richContent.getIsDeleted())) {
						// A message tagged with a user code is kept only when that code equals the
						// session's user code; untagged messages are kept for everyone.
						if (codUsuario != null) {
							if (codUsuario != null && codUsuario.equals(AzkargaApplication.getSessionPreferences().getUserCode())) {
								notificationArrayList.add(mapToView(richContent));
							}
						} else {
							notificationArrayList.add(mapToView(richContent));
						}
					}


				}
			}
			} finally {
				// Closing the cursor in finally releases it even when mapping a message throws.
				if (notificationDatabaseCursor != null) {
					notificationDatabaseCursor.close();
				}
			}

			// Wrapping the list in a successful Retrofit response lets it pass through the same
			// parseResponse path as network results.
			return parseResponse(Response.success(notificationArrayList));

		} catch (SessionRequiredException | SessionExpiredException e) {
			return redirectToLogin();

		}
	}

	/* END GET */
}

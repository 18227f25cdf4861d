/*
 * Gson type token carrying the generic HashMap<String, Boolean> type at runtime.
 */
package com.prinevio.core.utils

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class UserNotificationsTypeToken : TypeToken<HashMap<String, Boolean>>()

/*
 * Routes a notification's action string to a destination in the app. The notification's value,
 * inbox message id, read state and button text are kept in companion-level fields that the
 * handlers read. openDestination stores those four fields first, then picks one private handler by
 * comparing the action with a NotificationAction value or, for most actions, its literal name; an
 * unmatched action does nothing beyond storing the fields. Each handler takes one of three paths:
 * inside MainActivity it calls findMatchingFilter directly; elsewhere, when opened from the
 * notifications list, it returns a result Intent and raises a flag on
 * NotificationsFragment.defaultFilterValues; otherwise it records a pending action on
 * MainActivity. Except for the web and web-view handlers, the last two paths then finish the
 * activity, and five handlers also log a CTA analytics event when button text is present.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.notifications.NotificationsFragment
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity

/**
 * Holds no instance state: everything lives in the companion object, so the stored fields are
 * shared process-wide and each openDestination call replaces what the previous call left.
 */
class NotificationRouter {
    companion object {
        /**
         * Extra value of the notification being routed. openDestination sets it from
         * datosAdicionales, and handleCustomersApp may shorten it in place. Every MainActivity
         * path passes it to findMatchingFilter. It keeps its last value between calls.
         */
        var notificationValue: String? = null
        /**
         * Inbox message id of the current notification. Each handler that returns a result writes
         * it into the result Intent under extraNotificationDetail.
         */
        var messageIdInbox: String? = null
        /**
         * Read state of the current notification. Only an exact true counts as read, so null and
         * false both pick the unread result code. In the history, charge-point and review handlers
         * they also raise the extra mark-as-read flags.
         */
        var isRead: Boolean? = false
        /**
         * Button text for the analytics CTA event; when it is null, the handlers that track skip
         * the event entirely. openDestination resets it to null unless the caller passes a value.
         */
        var textButton: String? = null

        /**
         * Shows the shape most handlers below share. Inside MainActivity it delegates to
         * findMatchingFilter with the stored notificationValue and leaves the activity open.
         * Otherwise it either answers the notifications list with a result or queues a pending
         * action for MainActivity, and then finishes the activity. isFromNotifications is
         * nullable, and only true selects the result path.
         */
        private fun handlePlans(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    // Both extras are plain strings and may be null; putExtra stores a null string
                    // as a null entry rather than leaving the key out.
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    // Every result code pair in this object follows the same rule: the read code
                    // is one less than the unread code. For example, isRead true gives 9000, and
                    // false or null gives 9001.
                    activity.setResult(if (isRead == true) 9000 else 9001, response)
                    // The same Intent object passed to setResult is also stored in defaultFilterValues,
                    // so NotificationsFragment can read it without relying on activity-result
                    // delivery.
                    NotificationsFragment.defaultFilterValues.intent = response
                    // Only the destination flag is set here. Unlike the history, charge-point and
                    // review handlers, no setRead flag is raised, even when the notification is
                    // unread.
                    NotificationsFragment.defaultFilterValues.toPlanes = true
                } else {
                    // setPendingActionValue is not called on this path, so MainActivity receives
                    // only the action string. The has-pending flag is set after the action, as in
                    // every handler.
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                // Runs after both non-MainActivity paths. setResult above must come before finish,
                // because Android hands the result back to the caller when the activity finishes.
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with result codes 9004 for read and 9005 for unread, raising
         * toRoutePlanner.
         */
        private fun handleRoutePlanner(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9004 else 9005, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toRoutePlanner = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with codes 9016/9017 and the toProfile flag; the pending path
         * sends only the action.
         */
        private fun handleProfile(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9016 else 9017, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toProfile = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Unlike handlePlans, it reads the value from its datosAdicionales parameter, for both the
         * result extra and the pending value. openDestination passes the same string it has just
         * stored in notificationValue, so the two agree when called from there.
         */
        private fun handleChargePoint(activity: Activity, isFromNotifications: Boolean?, action: String?, datosAdicionales: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", datosAdicionales)
                    // Uses the small codes 8 (read) and 9 (unread) rather than codes in the 9000
                    // range.
                    activity.setResult(if (isRead == true) 8 else 9, response)
                    // The CTA event is logged only on the notifications-list path and only when
                    // textButton is non-null, before the result flags are set and before finish.
                    // The destination sent is always the CHARGE_POINT enum value, even when the
                    // incoming action was the literal name.
                    textButton?.let {
                        trackNotificationCta(
                            it,
                            NotificationAction.CHARGE_POINT.valor,
                            activity
                        )
                    }
                    NotificationsFragment.defaultFilterValues.intent = response
                    // toPr is set on both branches; an unread notification also raises
                    // setReadAndToPr and setRead. For example, isRead null ends with all three
                    // flags true.
                    if (isRead == true) {
                        NotificationsFragment.defaultFilterValues.toPr = true
                    } else {
                        NotificationsFragment.defaultFilterValues.toPr = true
                        NotificationsFragment.defaultFilterValues.setReadAndToPr = true
                        NotificationsFragment.defaultFilterValues.setRead = true
                    }
                    // Raised for read and unread notifications alike, after the branch;
                    // handleCpReview sets the same flag.
                    NotificationsFragment.defaultFilterValues.isChargeCategory = true
                } else {
                    MainActivity.setPendingAction(action)
                    // On this path the pending action also carries datosAdicionales, set before
                    // the has-pending flag.
                    MainActivity.setPendingActionValue(datosAdicionales)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handleChargePoint but without analytics or read flags: codes 9014/9015, the
         * toReserveChargePoint flag, and datosAdicionales as both the result extra and the pending
         * value.
         */
        private fun handleReserveChargePoint(activity: Activity, isFromNotifications: Boolean?, action: String?, datosAdicionales: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", datosAdicionales)
                    activity.setResult(if (isRead == true) 9014 else 9015, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toReserveChargePoint = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(datosAdicionales)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with codes 9012/9013 and the toRfidCard flag; no pending value
         * is queued.
         */
        private fun handleRfidCard(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9012 else 9013, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toRfidCard = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with codes 9036/9037 and toSplash, except that the pending
         * path also forwards notificationValue as the pending value.
         */
        private fun handleSplash(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9036 else 9037, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toSplash = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(notificationValue)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with codes 9038/9039 and toTips; only the action is queued on
         * the pending path.
         */
        private fun handleTips(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9038 else 9039, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toTips = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Takes datosAdicionales for the result extra and the pending value. Its codes 10000/10001
         * lie outside the 9000 range the neighbouring handlers use, but they keep the
         * read-is-one-less rule.
         */
        private fun handleTutorial(activity: Activity, isFromNotifications: Boolean?, action: String?, datosAdicionales: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", datosAdicionales)
                    activity.setResult(if (isRead == true) 10000 else 10001, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toTutorial = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(datosAdicionales)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Differs from the result-returning handlers. On the notifications path it hands the URL
         * to whichever app handles ACTION_VIEW, sets no result and raises no flag. Neither
         * non-MainActivity path calls finish, so the current activity stays on the stack.
         */
        private fun handleWeb(activity: Activity, isFromNotifications: Boolean?, action: String?, datosAdicionales: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    // Uri.parse runs only when datosAdicionales is non-null; a null value gives an
                    // ACTION_VIEW Intent with no data.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, datosAdicionales?.let { Uri.parse(it) }))
                } else {
                    // Here the value is stored before the action, the reverse of the other
                    // handlers; both still come before setHasPendingAction, so the flag is set
                    // last.
                    MainActivity.setPendingActionValue(datosAdicionales)
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
            }
        }

        /**
         * The only public handler, so it can be called without going through openDestination. In
         * that case the MainActivity path passes the companion notificationValue left by the last
         * routed notification, not datosAdicionales. Through openDestination the two are the same
         * string.
         */
        fun handleWebView(activity: Activity, isFromNotifications: Boolean?, action: String, datosAdicionales: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    // Opens HtmlViewerActivity inside the app rather than an external app, passing
                    // datosAdicionales under htmlViewerUrl in a Bundle. Like handleWeb, it sets no
                    // result and does not finish the activity.
                    val intent = Intent(activity, HtmlViewerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("htmlViewerUrl", datosAdicionales)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                } else {
                    MainActivity.setPendingActionValue(datosAdicionales)
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
            }
        }

        /**
         * Same flow as handlePlans, with codes 9006/9007 and toMap.
         */
        private fun handleMap(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9006 else 9007, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toMap = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handleSplash: codes 9044/9045, the toMarketPlace flag, and
         * notificationValue forwarded as the pending value.
         */
        private fun handleMarket(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9044 else 9045, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toMarketPlace = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(notificationValue)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same as handleMarketServices except for codes 9048/9049 and the toMarketPlaceDiscounts
         * flag; datosAdicionales feeds both the result extra and the pending value.
         */
        private fun handleMarketDiscounts(activity: Activity, isFromNotifications: Boolean?, action: String?, datosAdicionales: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", datosAdicionales)
                    activity.setResult(if (isRead == true) 9048 else 9049, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toMarketPlaceDiscounts = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(datosAdicionales)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Codes 9046/9047 and toMarketPlaceServices. It reads datosAdicionales rather than the
         * companion value, which openDestination keeps equal to it.
         */
        private fun handleMarketServices(activity: Activity, isFromNotifications: Boolean?, action: String?, datosAdicionales: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", datosAdicionales)
                    activity.setResult(if (isRead == true) 9046 else 9047, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toMarketPlaceServices = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(datosAdicionales)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with codes 9002/9003 and its own destination flag on
         * defaultFilterValues; only the action is queued on the pending path.
         */
        private fun handleMyAccount(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9002 else 9003, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toMyPrinevio = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with codes 9024/9025, plus a CTA event using the MY_VEHICLES
         * enum value. Here the event is logged after the flag is raised, whereas handleChargePoint
         * and handleClosestCp log it before; either way it runs before finish.
         */
        private fun handleMyVehicles(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9024 else 9025, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toMyVehicles = true
                    textButton?.let {
                        trackNotificationCta(
                            it,
                            NotificationAction.MY_VEHICLES.valor,
                            activity
                        )
                    }
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Codes 9042/9043 and toNearByServices; datosAdicionales is used for the result extra and
         * the pending value.
         */
        private fun handleNearByServices(activity: Activity, isFromNotifications: Boolean?, action: String?, datosAdicionales: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", datosAdicionales)
                    activity.setResult(if (isRead == true) 9042 else 9043, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toNearByServices = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(datosAdicionales)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with codes 9020/9021 and toNotifications.
         */
        private fun handleNotifications(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9020 else 9021, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toNotifications = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * The only handler that rewrites a stored field. The MainActivity path runs before the
         * split, so findMatchingFilter receives the full ';'-separated string, while both other
         * paths see only the second field.
         */
        private fun handleCustomersApp(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                // The value holds ';'-separated fields; only the second one is passed on
                val values = notificationValue?.split(";")
                // Expects at least two ';'-separated fields and keeps only the second, e.g.
                // "a;b;c" becomes "b". With no ';' the list has one element and the value becomes
                // null. The shared field is overwritten, so every later read in this call sees "b",
                // not the full string.
                notificationValue = values?.getOrNull(1)
                // For example, the value "a;b" with isRead false returns code 9009 with
                // extraNotificationValue "b"; a value without ';' returns a null extra.
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9008 else 9009, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toCustomersApp = true
                } else {
                    // The shortened value is queued before the action, as in handleWeb, and the
                    // flag is still set last.
                    MainActivity.setPendingActionValue(notificationValue)
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with codes 9034/9035 and toPaymentMethods. openDestination
         * reaches it only when the action equals the PAYMENT_METHODS enum value, with no
         * literal-name alternative.
         */
        private fun handlePaymentMethods(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9034 else 9035, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toPaymentMethods = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Codes 15 (read) and 16 (unread) and the toFaqs flag; the pending path also queues
         * notificationValue.
         */
        private fun handleFaqs(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 15 else 16, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toFaqs = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(notificationValue)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Mirrors handleChargePoint with codes 6/7. toHistory is set on every notifications-list
         * open, and an unread notification also gets setReadAndToHistory and setRead. The CTA
         * event uses the HISTORY enum value.
         */
        private fun handleHistory(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 6 else 7, response)
                    // Logged right after setResult and before the flags; skipped when textButton
                    // is null.
                    textButton?.let { trackNotificationCta(it, NotificationAction.HISTORY.valor, activity) }
                    NotificationsFragment.defaultFilterValues.intent = response
                    if (isRead == true) {
                        NotificationsFragment.defaultFilterValues.toHistory = true
                    } else {
                        NotificationsFragment.defaultFilterValues.toHistory = true
                        NotificationsFragment.defaultFilterValues.setReadAndToHistory = true
                        NotificationsFragment.defaultFilterValues.setRead = true
                    }
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Same flow as handlePlans, with codes 9018/9019 and toHelp.
         */
        private fun handleHelp(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9018 else 9019, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toHelp = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Codes 17/18 and toContactUs; only the action is queued on the pending path.
         */
        private fun handleContactUs(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 17 else 18, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toContactUs = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Codes 13/14 and toCommunity; like handleFaqs, the pending path also queues
         * notificationValue.
         */
        private fun handleCommunity(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 13 else 14, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toCommunity = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(notificationValue)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Codes 9022/9023 and toActivityReport, plus a CTA event with the ACTIVITY_REPORT value,
         * logged after the flag. It is reached only through the enum value, not a literal name.
         */
        private fun handleActivityReport(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9022 else 9023, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toActivityReport = true
                    textButton?.let {
                        trackNotificationCta(
                            it,
                            NotificationAction.ACTIVITY_REPORT.valor,
                            activity
                        )
                    }
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Codes 9026/9027 and toClosestCP. The CTA event with the CLOSEST_CP value is logged
         * between setResult and the flags. It is reached only through the enum value.
         */
        private fun handleClosestCp(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9026 else 9027, response)
                    textButton?.let {
                        trackNotificationCta(
                            it,
                            NotificationAction.CLOSEST_CP.valor,
                            activity
                        )
                    }
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toClosestCP = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Codes 9028/9029 and toBadges; reached only through the enum value.
         */
        private fun handleBadges(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9028 else 9029, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toBadges = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Codes 9032/9033; the flag it raises is toPRFilterMap. It is reached only through the
         * CP_FILTER enum value.
         */
        private fun handleCpFilter(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9032 else 9033, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toPRFilterMap = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Follows handleChargePoint's read handling but without analytics: codes 9030/9031 and
         * toPRReview on every open. Unread notifications also get setReadAndToPr with setRead, the
         * same pair the charge-point handler uses. isChargeCategory is raised in both cases, and
         * datosAdicionales feeds the result extra and the pending value.
         */
        private fun handleCpReview(activity: Activity, isFromNotifications: Boolean?, action: String?, datosAdicionales: String?) {
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", datosAdicionales)
                    activity.setResult(if (isRead == true) 9030 else 9031, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    if (isRead == true) {
                        NotificationsFragment.defaultFilterValues.toPRReview = true
                    } else {
                        NotificationsFragment.defaultFilterValues.toPRReview = true
                        NotificationsFragment.defaultFilterValues.setReadAndToPr = true
                        NotificationsFragment.defaultFilterValues.setRead = true
                    }
                    NotificationsFragment.defaultFilterValues.isChargeCategory = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setPendingActionValue(datosAdicionales)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Result codes 9040/9041, reached from the PRINEVIO_CARD action.
         */
        private fun handleCompanyCard(activity: Activity, isFromNotifications: Boolean?, action: String?) {
            // Same flow as handlePlans; only the action is queued on the pending path, and the
            // destination flag below is raised on the result path.
            if (activity is MainActivity) {
                activity.findMatchingFilter(action, notificationValue)
            } else {
                if (isFromNotifications == true) {
                    val response = Intent()
                    response.putExtra("extraNotificationDetail", messageIdInbox)
                    response.putExtra("extraNotificationValue", notificationValue)
                    activity.setResult(if (isRead == true) 9040 else 9041, response)
                    NotificationsFragment.defaultFilterValues.intent = response
                    NotificationsFragment.defaultFilterValues.toPrinevioCard = true
                } else {
                    MainActivity.setPendingAction(action)
                    MainActivity.setHasPendingAction(true)
                }
                activity.finish()
            }
        }

        /**
         * Builds a three-entry Bundle and passes it to AnalyticsTracker.logEvent under the event
         * name CTA, using the application context. Callers pass the button text as texto and a
         * NotificationAction value as destino; the screen name is fixed.
         */
        private fun trackNotificationCta(
            texto: String,
            destino: String,
            activity: Activity
        ) {
            val params = Bundle().apply {
                putString("screen_name", "detail-notification")
                putString("texto", texto)
                putString("destino", destino)
            }
            AnalyticsTracker.logEvent(activity.applicationContext, "CTA", params)
        }

        /**
         * Entry point. It stores the notification data in the companion fields, then dispatches on
         * action. isFromNotifications alone decides between returning a result and queuing a
         * pending action, and the activity's type decides whether MainActivity handles it in
         * place. textButton defaults to null, so a caller that omits it clears any earlier button
         * text and gets no CTA event.
         */
        fun openDestination(
            action: String?,
            datosAdicionales: String?,
            messageIdInbox: String?,
            isRead: Boolean?,
            activity: Activity,
            textButton: String? = null,
            isFromNotifications: Boolean
        ) {
            // These four writes must come before the when below, because the handlers read
            // messageIdInbox, isRead, textButton and usually notificationValue from the companion,
            // not from parameters. The this. prefix matters for the three parameters that share a
            // field's name.
            this.notificationValue = datosAdicionales
            this.messageIdInbox = messageIdInbox
            this.isRead = isRead
            this.textButton = textButton

            // Branches are tested top to bottom and the first match wins. Each test uses ==, so a
            // null action matches none of the literal-name checks.
            when {
                // Most branches accept either the NotificationAction value or the bare constant
                // name. For example, both HISTORY.valor and "HISTORY" route to handleHistory.
                action == NotificationAction.HISTORY.valor || action == "HISTORY" -> handleHistory(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.CHARGE_POINT.valor || action == "CHARGE_POINT" -> handleChargePoint(
                    activity,
                    isFromNotifications,
                    action,
                    datosAdicionales
                )

                action == NotificationAction.PLANS.valor || action == "PLANS" -> handlePlans(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.MY_PRINEVIO.valor || action == "MY_PRINEVIO" -> handleMyAccount(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.ROUTE_PLANNER.valor || action == "ROUTE_PLANNER" -> handleRoutePlanner(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.MAP.valor || action == "MAP" -> handleMap(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.CUSTOMERS_APP.valor || action == "CUSTOMERS_APP" -> handleCustomersApp(
                    activity,
                    isFromNotifications,
                    action
                )

                // WEB and WEBVIEW both receive datosAdicionales: the first hands it to an external
                // ACTION_VIEW app, the second to HtmlViewerActivity.
                action == NotificationAction.WEB.valor || action == "WEB" -> handleWeb(
                    activity,
                    isFromNotifications,
                    action,
                    datosAdicionales
                )

                action == NotificationAction.WEBVIEW.valor || action == "WEBVIEW" -> handleWebView(
                    activity,
                    isFromNotifications,
                    action,
                    datosAdicionales
                )

                action == NotificationAction.RFID_CARD.valor || action == "RFID_CARD" -> handleRfidCard(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.RESERVE_CHARGE_POINT.valor || action == "RESERVE_CHARGE_POINT" -> handleReserveChargePoint(
                    activity,
                    isFromNotifications,
                    action,
                    datosAdicionales
                )

                action == NotificationAction.CP_REVIEW.valor || action == "CP_REVIEW" -> handleCpReview(
                    activity,
                    isFromNotifications,
                    action,
                    datosAdicionales
                )

                action == NotificationAction.HELP.valor || action == "HELP" -> handleHelp(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.FAQS.valor || action == "FAQS" -> handleFaqs(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.CONTACT_US.valor || action == "CONTACT_US" -> handleContactUs(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.PROFILE.valor || action == "PROFILE" -> handleProfile(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.NOTIFICATIONS.valor || action == "NOTIFICATIONS" -> handleNotifications(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.COMMUNITY.valor || action == "COMMUNITY" -> handleCommunity(
                    activity,
                    isFromNotifications,
                    action
                )

                // This branch and the five after it, through PAYMENT_METHODS, compare only against
                // the enum value, with no literal-name alternative.
                action == NotificationAction.ACTIVITY_REPORT.valor -> handleActivityReport(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.MY_VEHICLES.valor -> handleMyVehicles(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.CLOSEST_CP.valor -> handleClosestCp(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.BADGES.valor -> handleBadges(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.CP_FILTER.valor -> handleCpFilter(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.PAYMENT_METHODS.valor -> handlePaymentMethods(
                    activity,
                    isFromNotifications,
                    action
                )

                // From here on, each branch again accepts the literal constant name as well as the
                // enum value.
                action == NotificationAction.SPLASH.valor || action == "SPLASH" -> handleSplash(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.TIPS.valor || action == "TIPS" -> handleTips(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.PRINEVIO_CARD.valor || action == "PRINEVIO_CARD" -> handleCompanyCard(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.NEAR_BY_SERVICES.valor || action == "NEAR_BY_SERVICES" -> handleNearByServices(
                    activity,
                    isFromNotifications,
                    action,
                    datosAdicionales
                )

                action == NotificationAction.TUTORIAL.valor || action == "TUTORIAL" -> handleTutorial(
                    activity,
                    isFromNotifications,
                    action,
                    datosAdicionales
                )

                action == NotificationAction.MARKET.valor || action == "MARKET" -> handleMarket(
                    activity,
                    isFromNotifications,
                    action
                )

                action == NotificationAction.MARKET_SERVICES.valor || action == "MARKET_SERVICES" -> handleMarketServices(
                    activity,
                    isFromNotifications,
                    action,
                    datosAdicionales
                )

                // Last matched action. The else branch below does nothing, but the companion
                // fields already hold this notification's data for any later direct handleWebView
                // call.
                action == NotificationAction.MARKET_DISCOUNTS.valor || action == "MARKET_DISCOUNTS" -> handleMarketDiscounts(
                    activity,
                    isFromNotifications,
                    action,
                    datosAdicionales
                )

                else -> {}
            }
        }
    }
}

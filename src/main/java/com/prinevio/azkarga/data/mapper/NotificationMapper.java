/*
 * Turns a server push-message list into Notification objects and then labels them for display
 * grouped by month. mapToView parses each message's timestamp, keeps the Date for sorting and
 * formatted text for display, and decodes the numeric content type.
 * groupAndOrderNotificationsByMonths then sorts the list in place. It gives a month label to the
 * first notification of each month, tracked per category, and sets "" on the rest.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.notifications.GcmResponse;
import com.prinevio.azkarga.data.model.notifications.NotificationResponse;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.domain.model.NotificationType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import unnamed.DateFormatter;

public class NotificationMapper {


    /**
     * Content types 4 to 12 each have their own type. Any other value, such as 0, 3 or 13, becomes
     * UNDEFINED.
     */
    private NotificationType getNotificationType(int contentType) {

        NotificationType result;

        switch (contentType) {

            case 4:
                result = NotificationType.SOLD_OUT_BALANCE;
                break;
            case 5:
                result = NotificationType.FULL_BATTERY;
                break;

            case 6:
                result = NotificationType.CHARGE_COMPLETED;
                break;

            case 7:
                result = NotificationType.CONSUMED_SELECTION;
                break;

            case 8:
                result = NotificationType.CHARGE_INTERRUPTED;
                break;

            case 9:
                result = NotificationType.LOW_BALANCE;
                break;

            case 10:
                result = NotificationType.AUTOMATIC_CHARGE_BALANCE;
                break;

            case 11:
                result = NotificationType.EXPIRED_RESERVATION;
                break;

            case 12:
                result = NotificationType.CANCELED_RESERVATION;
                break;

            default:
                result = NotificationType.UNDEFINED;
        }

        return result;
    }
    /**
     * The first time a month is seen in the given list, it is recorded there and a label formatted
     * with the pattern "MMMM yyyy" is returned. Any repeat returns "", so only the first entry of
     * a month gets a header.
     */
    private String marks(List<Date> categories, Date date) {
        String marker;
        if (!categories.contains(date)) {
            categories.add(date);
            marker = DateFormatter.format(date, "MMMM yyyy");
        } else {
            marker = "";
        }
        return marker;
    }

    public List<Notification> groupAndOrderNotificationsByMonths(List<Notification> inputList) {
        // Sorting comes first because labels go to whichever notification of a month comes first
        // in the list. The list passed in is itself reordered and returned.
        Collections.sort(inputList);

        Calendar calendar = Calendar.getInstance();

        List<Date> todasFechas = new ArrayList<>();
        List<Date> recargas2 = new ArrayList<>();
        List<Date> reservas2 = new ArrayList<>();
        List<Date> novedades2 = new ArrayList<>();
        List<Date> otros2 = new ArrayList<>();


        for (Notification notification : inputList) {

            calendar.setTime(notification.getDate());

            // Building the first day of the month drops the day, time and milliseconds. Two dates
            // in the same month then compare equal in the seen-lists.
            Date monthDate = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1).getTime();
            String month;
            // Each of the four categories keeps its own seen-list, so a March recharge and a March
            // reservation both get a label. Those branches also add to todasFechas. A notification
            // of any other category therefore gets a label only for a month that no earlier
            // notification had, whatever its category.
            switch (notification.getNotificationCategoryType()) {
                case RECHARGE:
                    todasFechas.add(monthDate);
                    month = marks(recargas2, monthDate);
                    break;
                case RESERVE:
                    todasFechas.add(monthDate);
                    month = marks(reservas2, monthDate);
                    break;
                case NOVEDADES:
                    todasFechas.add(monthDate);
                    month = marks(novedades2, monthDate);
                    break;
                case OTHERS:
                    todasFechas.add(monthDate);
                    month = marks(otros2, monthDate);
                    break;
                default:
                    month = marks(todasFechas, monthDate);
            }
            notification.setGroupMarker(month);
        }
        return inputList;

    }

    public List<Notification> mapToView(GcmResponse gcmResponse) {


        List<NotificationResponse> listNotificationResponse = gcmResponse.getMessageList();
        List<Notification> listNotification = new ArrayList<>();
        Notification notification;
        for (NotificationResponse gcmMessage : listNotificationResponse) {
            // Server dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "dd/MM/yyyy -
            // HH:mm:ss". The parsed Date is kept as well, for sorting and grouping.
            Date date = DateFormatter.parse(gcmMessage.getDateRest(), "yyyy-MM-dd HH:mm:ss");
            // The server read flag becomes a boolean: 0 means unread and any other value means
            // read.
            notification = new Notification(
                    gcmMessage.getMessageId(),
                    getNotificationType(gcmMessage.getContentType()),
                    gcmMessage.getMessage(),
                    DateFormatter.format(date, "dd/MM/yyyy - HH:mm:ss"),
                    gcmMessage.getUrl(),
                    date,
                    (gcmMessage.getReadServer() != 0));
            listNotification.add(notification);
        }

        return listNotification;
    }

}

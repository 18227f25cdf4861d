/*
 * Runs the undo window started by onRemoveSelected, ignoring ticks. When it ends, it deletes the
 * pending notifications and resets the activity's undo state.
 */
package com.prinevio.azkarga.presentation.screen.notifications;

import android.os.CountDownTimer;

public class NotificationsCategoryTimer extends CountDownTimer {
    private final NotificationsCategoryActivity activity;

    public NotificationsCategoryTimer(NotificationsCategoryActivity activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //Do nothing
    }

    // Undo window is over: the removed notifications are deleted for good.
    @Override
    public void onFinish() {
        activity.requestDeleteNotifications(activity.selectedNotifications);
        activity.selectedNotifications.clear();
        activity.resetSelectionView();
        // Clearing the activity's field lets the next removal create a new timer.
        activity.undoTimer.cancel();
        activity.undoTimer = null;
    }
}

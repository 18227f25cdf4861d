/*
 * Runs Android countdown timers that, once they finish, continue a flow through one of two
 * controllers, showing a toast near the top of the screen on even-second ticks. Each constructor
 * stores one controller and leaves the other null, then calls configure to set the delays: 40 s
 * for setup and 24 s for removal when both flags are true, otherwise zero. Setup and removal each
 * keep their own timer and running flag. The start methods check that flag to avoid starting a
 * second countdown, and the cancel methods clear it.
 */
package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.Toast;

public class VpnTimerController {
    public Activity activity;
    public SessionListener vpnController;
    public AlternateVpnController alternateController;

    public CountDownTimer vpnSetupTimer;
    public CountDownTimer vpnRemovalTimer;

    /**
     * The running flags become true inside onTick, not when a timer starts, so a second start call
     * before the first tick still creates a new timer and replaces the stored reference.
     */
    public boolean removeRunning = false;
    public boolean setupRunning = false;
    public boolean autoConnect;

    public int removeDelay;
    public int setupDelay;

    public VpnTimerController(Activity activity, SessionListener controller,
            boolean modeA, boolean autoConnect) {
        this.activity = activity;
        this.vpnController = controller;
        configure(modeA, autoConnect);
    }

    public VpnTimerController(Activity activity, AlternateVpnController controller,
            boolean modeA, boolean autoConnect) {
        this.activity = activity;
        this.alternateController = controller;
        configure(modeA, autoConnect);
    }

    /**
     * Acts only when a timer exists; if none was ever started, setupRunning is left as it is.
     */
    public void cancelSetup() {
        if (vpnSetupTimer != null) {
            vpnSetupTimer.cancel();
            setupRunning = false;
        }
    }

    public final void cancelRemoval() {
        if (vpnRemovalTimer != null) {
            vpnRemovalTimer.cancel();
            removeRunning = false;
        }
    }

    public void startSetupWithAlternate(Object... args) {
        if (!setupRunning) {
            // Ticks every 1000 ms, and seconds come from integer division, e.g. 39990 ms gives 39,
            // which is odd, so that tick shows no toast.
            vpnSetupTimer = new CountDownTimer(setupDelay, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { // Callback
                    setupRunning = true;
                    long secs = millisUntilFinished / 1000;
                    if (secs % 2 == 0) {
                        Toast t = Toast.makeText(activity, secs + " segundos para PONER la VPN", Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.TOP, 0, 0);
                        t.show();
                    }
                }

                @Override
                public void onFinish() { // Callback
                    // Needs the AlternateVpnController constructor, because alternateController is
                    // null otherwise; cancelSetup afterwards clears setupRunning so a later call
                    // can start a new countdown.
                    alternateController.continueAfterVpnSetup(args);
                    cancelSetup();
                }
            }.start();
        }
    }

    /**
     * Needs the SessionListener constructor; with the other constructor vpnController is null when
     * onFinish runs.
     */
    public void startSetupWithVpn(Object... args) {
        if (!setupRunning) {
            vpnSetupTimer = new CountDownTimer(setupDelay, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { // Callback
                    setupRunning = true;
                    long secs = millisUntilFinished / 1000;
                    if (secs % 2 == 0) {
                        Toast t = Toast.makeText(activity, secs + " segundos para PONER la VPN", Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.TOP, 0, 0);
                        t.show();
                    }
                }

                @Override
                public void onFinish() { // Callback
                    vpnController.onPaymentError(args);
                    cancelSetup();
                }
            }.start();
        }
    }

    public void startSetupVpnFallback(Object... args) {
        if (!setupRunning) {
            vpnSetupTimer = new CountDownTimer(setupDelay, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { // Callback
                    setupRunning = true;
                    long secs = millisUntilFinished / 1000;
                    if (secs % 2 == 0) {
                        Toast t = Toast.makeText(activity, secs + " segundos para PONER la VPN", Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.TOP, 0, 0);
                        t.show();
                    }
                }

                @Override
                public void onFinish() { // Callback
                    // Also reads vpnController, so the SessionListener constructor is needed; when
                    // this countdown finishes it reports a payment cancel.
                    vpnController.onPaymentCancel(args);
                    cancelSetup();
                }
            }.start();
        }
    }

    public void startRemovalWithAlternate(Object... args) {
        if (!removeRunning) {
            vpnRemovalTimer = new CountDownTimer(removeDelay, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { // Callback
                    removeRunning = true;
                    long secs = millisUntilFinished / 1000;
                    if (secs % 2 == 0) {
                        Toast t = Toast.makeText(activity, secs + " segundos para QUITAR la VPN", Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.TOP, 0, 0);
                        t.show();
                    }
                }

                @Override
                public void onFinish() { // Callback
                    // Calls alternateController, so it needs the AlternateVpnController
                    // constructor; cancelRemoval then clears removeRunning.
                    alternateController.continueAfterVpnRemoval(args);
                    cancelRemoval();
                }
            }.start();
        }
    }

    public void startRemovalConditional(Object... args) {
        // With autoConnect false no timer runs and onPaymentStart is called at once; with
        // autoConnect true and a removal already running, nothing happens.
        if (!removeRunning && autoConnect) {
            vpnRemovalTimer = new CountDownTimer(removeDelay, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { // Callback
                    removeRunning = true;
                    long secs = millisUntilFinished / 1000;
                    if (secs % 2 == 0) {
                        Toast t = Toast.makeText(activity, secs + " segundos para QUITAR la VPN", Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.TOP, 0, 0);
                        t.show();
                    }
                }

                @Override
                public void onFinish() { // Callback
                    vpnController.onPaymentStart(args);
                    cancelRemoval();
                }
            }.start();
        } else if (!autoConnect) {
            vpnController.onPaymentStart(args);
        }
    }

    public void configure(boolean modeA, boolean autoConnect) {
        this.autoConnect = autoConnect;
        // Countdowns only last when both flags are set; otherwise they finish at once
        int delayGroup = (modeA && autoConnect) ? 0 : 1;
        // For example, configure(true, true) gives 24000 ms for removal and 40000 ms for setup,
        // while configure(true, false) gives zero for both.
        removeDelay = (delayGroup == 0) ? 24000 : 0;
        setupDelay = (delayGroup == 0) ? 40000 : 0;
    }

}

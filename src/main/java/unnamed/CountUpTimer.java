/*
 * Counts up a clock on whatever thread runs it and posts the time text to a TextView on the main
 * looper. run repeats tick, and each tick sleeps a second, advances seconds with carry into
 * minutes and hours, formats HH:MM or HH:MM:SS, and posts the text. Because tick blocks, run
 * belongs on a background thread. setTime and update replace the counters that the next tick
 * advances from.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class CountUpTimer implements Runnable {
    public Boolean running;
    public int hours;
    public int minutes;
    public int seconds;
    public final TextView textView;
    public final boolean showSeconds;
    public final Handler handler;
    
    public CountUpTimer(final TextView textView, final int hours, final int minutes, final int seconds, final boolean showSeconds) {
        this.textView = textView;
        this.showSeconds = showSeconds;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.handler = new Handler(Looper.getMainLooper());
        this.running = false;
    }
    
    public void tick() {
        try {
            // Blocks for one second; an interrupt here goes to the catch, which restores the
            // interrupt flag so the run loop stops.
            Thread.sleep(1000L);
            final StringBuilder s = new StringBuilder();
            s.append("");
            ++this.seconds;
            // Carry example: from 0:59:59 one tick makes seconds 60, reset to 0 with minutes 60,
            // reset to 0 with hours 1, giving 01:00:00.
            if (this.seconds == 60) {
                this.seconds = 0;
                ++this.minutes;
            }
            if (this.minutes == 60) {
                this.minutes = 0;
                ++this.hours;
            }
            // Pads single digits, so 5 hours shows as 05; from 100 hours up the field simply grows
            // wider.
            if (this.hours <= 9) {
                s.append("0");
            }
            s.append(this.hours);
            s.append(":");
            if (this.minutes <= 9) {
                s.append("0");
            }
            s.append(this.minutes);
            if (this.showSeconds) {
                s.append(":");
                if (this.seconds <= 9) {
                    s.append("0");
                }
                s.append(this.seconds);
            }
            // A new builder is made on each tick, so the text of a post still waiting on the main
            // thread is not rewritten by the next tick.
            this.handler.post(() -> this.updateText(s));
        }
        catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }
    
    public final void updateText(final StringBuilder sb) {
        // Runs through the handler on the main looper, the thread where the TextView is updated.
        this.textView.setText(sb);
    }
    
    /**
     * The next tick increments from these values, so setTime(1, 2, 3) shows 01:02:04 (with
     * seconds) after that tick.
     */
    public void setTime(final int hours, final int minutes, final int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }
    
    @Override
    public void run() {
        try {
            // The loop runs until running is set to TRUE or the thread is interrupted. A null value
            // throws, and the catch ends the loop.
            while (!this.running.equals(Boolean.TRUE) && !Thread.currentThread().isInterrupted()) {
                this.tick();
            }
        }
        catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }

    public void update(final int hours, final int minutes, final int seconds) {
        setTime(hours, minutes, seconds);
    }
}

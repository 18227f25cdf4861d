package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The main screen's tracking session: started when the screen shows its content, stopped when it
 * leaves, reset on a new session.
 */
public class TrackingViewModel extends ViewModel {

    private long startTime;
    private boolean running;

    public void start() {
        startTime = System.currentTimeMillis();
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void reset() {
        startTime = 0L;
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public long getStartTime() {
        return startTime;
    }
}

/*
 * Flushes the Tracker singleton once, after the first draw of a tracked activity's window. Each
 * new activity passed to onActivityFirstDraw gets a draw listener on its decor view. The first
 * listener to fire posts work to the UI thread that flushes, sets firstDrawDone, removes that
 * listener and clears the set, so later activities are ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class FirstDrawTracker implements ActivityLifecycleCallbacks {
   /**
    * Backed by a WeakHashMap, so entries do not keep activities alive. add returns false for an
    * activity already present, which prevents a second listener on it.
    */
   public final Set<Activity> trackedActivities = Collections.newSetFromMap(new WeakHashMap<>());
   public volatile boolean firstDrawDone;

   public static void removeDrawListener(View view, ViewTreeObserver.OnDrawListener listener) {
      ViewTreeObserver observer = view.getViewTreeObserver();
      observer.removeOnDrawListener(listener);
   }

   @Override
   public void onActivityFirstDraw(final Activity activity) {
      if (!this.firstDrawDone) {
         if (this.trackedActivities.add(activity)) {
            final View decorView = activity.getWindow().getDecorView();
            ViewTreeObserver observer = decorView.getViewTreeObserver();

            observer.addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
               
               @Override
               public void onDraw() {
                  // Captures this listener so the posted runnable can detach it from the same
                  // decor view it was added to.
                  final ViewTreeObserver.OnDrawListener drawListener = this;
                  ThreadHelper.runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                        Tracker.getInstance().flush();
                        FirstDrawTracker.this.firstDrawDone = true;
                        removeDrawListener(decorView, drawListener);
                        FirstDrawTracker.this.trackedActivities.clear();
                     }
                  });
               }
            });
         }
      }
   }
}

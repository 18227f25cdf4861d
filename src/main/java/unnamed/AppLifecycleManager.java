/*
 * Tracks whether the app is in the foreground using activity lifecycle and memory-trim callbacks,
 * and reports one of three strings. It reports active while any activity is resumed, inactive
 * while any is started or background is not yet confirmed, and background otherwise. The started,
 * paused, resumed and stopped callbacks adjust counters, then call updateAppState, which notifies
 * a weakly held listener and runnable when the string changes. Leaving the foreground needs
 * confirmation, which comes from a delayed timer, an earlier UI-hidden trim, or a trim that
 * arrives after the last stop. Construction registers with the ServiceLocator application and
 * reads both thresholds from remote config.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;

/** Implements application state detection. */
public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
   /**
    * Volatile so that a read from another thread sees the latest value written by updateAppState
    * on the main thread.
    */
   public volatile String appState = "background";
   public int createdActivityCount;
   public int startedActivityCount;
   public int resumedActivityCount;
   /**
    * Set when a stopping activity is changing configuration and cleared by the next start. While
    * it is set, neither a trim nor stop-after-trim confirms background.
    */
   public boolean configChanging;
   /**
    * Only while this is true can the state become background; every activity start clears it, and
    * confirmBackground sets it.
    */
   public boolean backgroundConfirmed;
   /**
    * Set by a trim at UI-hidden level or higher and cleared on every start. It lets the last stop
    * confirm background at once instead of waiting for the timer.
    */
   public boolean trimRequested;
   /**
    * The delayed confirm currently posted on the main handler; it is null after a cancel or before
    * the first schedule.
    */
   public SafetyUtil.WeakSafeRunnable pendingTimer;
   /**
    * Delay in milliseconds between the last stop and background confirmation. A value of zero or
    * less confirms synchronously.
    */
   public long backgroundThresholdMillis;
   /**
    * When false, onTrimMemory ignores every trim level. It stays false until loadConfig runs with
    * a config source present.
    */
   public boolean useTrimMemory;
   
   // weak references, so registered listeners are not kept alive by this manager
   public volatile WeakReference<AppStateListener> stateListenerRef;
   public volatile WeakReference<Runnable> stateChangeRunnableRef;
   
   public Application application;
   public ConfigSource remoteConfig;
   public ServiceLocator.Provider<InAppMessageManager> activityScopeProvider;
   
   /**
    * The same callback is reused by every schedule: it runs directly when the threshold is zero or
    * less, and otherwise is wrapped in a new WeakSafeRunnable and posted.
    */
   public final SafetyUtil.SafeRunnable timerCallback = new SafetyUtil.SafeRunnable() {
      @Override
      public void doRun() {
         confirmBackground("timer");
      }
   };

   /**
    * Registration happens here, so a new instance starts receiving callbacks as soon as
    * ServiceLocator supplies an application.
    */
   public AppLifecycleManager() {
      attachApplication();
   }

   /**
    * Clearing the reference as well as the posted callback means a later schedule or cancel never
    * works on a stale runnable.
    */
   public final void cancelPendingTimer() {
      SafetyUtil.mainHandler.removeCallbacks(pendingTimer);
      pendingTimer = null;
   }

   /**
    * Removes any earlier timer first, so at most one delayed confirm is queued. Example: with the
    * default 300 ms, stopping the last activity queues a confirm that fires 300 ms later unless an
    * activity starts first, because onActivityStarted cancels it.
    */
   public final void scheduleBackgroundConfirm() {
      Handler handler = SafetyUtil.mainHandler;
      handler.removeCallbacks(pendingTimer);

      long millis = backgroundThresholdMillis;
      if(millis <= 0) {
         // Runs synchronously, so background is confirmed and the state updated before this method
         // returns.
         timerCallback.run();
      } else {
         pendingTimer = new SafetyUtil.WeakSafeRunnable(timerCallback);
         SafetyUtil.runAfterDelay(millis, handler, pendingTimer);
      }
   }

   /**
    * Shared end point of the timer, stop-after-trim and trim-after-stop paths; the source string
    * is used only for logging. It cancels any pending timer first so that a confirm from another
    * path does not fire again later.
    */
   public final void confirmBackground(String source) {
      cancelPendingTimer();
      // A repeat confirm, such as a second trim, changes nothing.
      if(backgroundConfirmed) {
         return;
      }
      // Refuses while any activity is started, leaving the flag false and the state inactive.
      if(startedActivityCount != 0) {
         MelvalorLogger.log(2000, "AppLifecycleManager", null, "Could not confirm bg, count != 0, source: ", source);
         return;
      }
      backgroundConfirmed = true;
      MelvalorLogger.log(4000, "AppLifecycleManager", null, "Confirm bg, source: ", source);
      updateAppState();
   }

   public String getAppState() {
      return appState;
   }

   public final void logActivityCounts() {
      MelvalorLogger.log(4000, "AppLifecycleManager", null, "Activities: ", Integer.toString(createdActivityCount), "/", Integer.toString(startedActivityCount), "/", Integer.toString(resumedActivityCount));
   }

   /**
    * Resumed outranks started, and started or unconfirmed outranks background. Example: right
    * after the last stop the counts are 0 and 0 with the flag false, giving inactive; once it is
    * confirmed, the state becomes background. assertMainThread enforces the main-thread
    * requirement.
    */
   public final void updateAppState() {
      SafetyUtil.assertMainThread();

      String newState;
      if(resumedActivityCount > 0) {
         newState = "active";
      } else if(startedActivityCount > 0 || !backgroundConfirmed) {
         newState = "inactive";
      } else {
         newState = "background";
      }

      // Notifications fire only on a real change, so repeated calls with the same counts stay
      // silent.
      if(!newState.equals(appState)) {
         String oldState = appState;
         appState = newState;
         MelvalorLogger.log(4000, "AppLifecycleManager", null, "App state ", newState);
         // Either reference may be null or already cleared, and a collected target is skipped
         // without error.
         if(stateListenerRef != null) {
            AppStateListener listener = stateListenerRef.get();
            if(listener != null) {
               listener.onAppStateChanged(newState, oldState);
            }
         }
         if(stateChangeRunnableRef != null) {
            Runnable runnable = stateChangeRunnableRef.get();
            if(runnable != null) {
               runnable.run();
            }
         }
      }
   }
    
   /**
    * Drops the state listener and reloads the dependencies and config. Lifecycle registration
    * moves only when the application instance differs: the old application is unregistered and the
    * new one registered.
    */
   public void attachApplication() {
      stateListenerRef = null;
      
      Application oldApp = this.application;
      
      this.application = ServiceLocator.getApplication();
      this.remoteConfig = ServiceLocator.getRemoteConfig();
      // Looks the in-app message manager up through create instead of holding it;
      // onActivityDestroyed reaches it through get.
      this.activityScopeProvider = new ServiceLocator.Provider<InAppMessageManager>() {
         @Override
         public InAppMessageManager create() {
            return ServiceLocator.getInAppMessageManager();
         }
      };
      
      // Must follow the remoteConfig assignment above, because loadConfig reads that field.
      loadConfig();
      
      // With the same application, the callbacks are already registered, so none are added twice.
      if(oldApp != this.application) {
         if (oldApp != null) {
            SafetyUtil.logError(Integer.MAX_VALUE, "Application changed", null, false);
            oldApp.unregisterActivityLifecycleCallbacks(this);
         }
         
         Application newApp = this.application;
         if(newApp != null) {
            newApp.registerActivityLifecycleCallbacks(this);
            this.application.registerComponentCallbacks(this);
         }
      }
   }
   
   public final void handleIntent(Intent intent) {
      ServiceLocator.getMelvalor().get().handleIntent(intent);
   }
   
   /**
    * With no config source, the current values stay; at construction these are a 0 ms threshold,
    * which confirms immediately, and trim handling off.
    */
   public void loadConfig() {
      ConfigSource config = this.remoteConfig;
      if(config == null) {
         return;
      }
      
      // The config value is in seconds. Example: 0.5 becomes 500 ms, 1.2345 truncates to 1234 ms,
      // and a missing key gives 300 ms.
      Number threshold = config.getValue(Number.class, "appStateThreshold", false);
      this.backgroundThresholdMillis = threshold == null
            ? 300L
            : (long)(threshold.doubleValue() * 1000.0);

      // A missing key turns trim handling on.
      Boolean useTrim = config.getValue(Boolean.class, "appStateUseTrim", false);
      this.useTrimMemory = useTrim == null
            ? true
            : useTrim.booleanValue();
   }
   
   /**
    * updateAppState calls it on the main thread, and only when the state string changes.
    */
   public interface AppStateListener {
      // new state first, old state second
      void onAppStateChanged(String newState, String oldState);
   }
   
   // Activity lifecycle callbacks
   
   @Override 
   public void onActivityCreated(Activity activity, Bundle bundle) {
      // The created count is only logged and never affects the reported state.
      ++createdActivityCount;
      logActivityCounts();
      Screen.onCreateActivity(activity);
   }

   @Override 
   public void onActivityDestroyed(Activity activity) {
      --createdActivityCount;
      logActivityCounts();
      Screen.onDestroyActivity(activity);
      activityScopeProvider.get().displayOnActivity(activity);
   }

   @Override 
   public void onActivityPaused(Activity activity) {
      --resumedActivityCount;
      logActivityCounts();
      Screen.onActivityPaused(activity);
      updateAppState();
   }

   @Override 
   public void onActivityResumed(Activity activity) {
      ++resumedActivityCount;
      logActivityCounts();
      Screen.onActivityResumed(activity);
      updateAppState();
      // Runs after the state update on every resume, passing the intent that the activity
      // currently holds.
      handleIntent(activity.getIntent());
   }

   @Override 
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override 
   public void onActivityStarted(Activity activity) {
      // reset the background detection state
      trimRequested = false;
      // Cancelling here stops a timer from confirming background after the user has come back.
      cancelPendingTimer();
      backgroundConfirmed = false;
      configChanging = false;
      
      ++startedActivityCount;
      logActivityCounts();
      Screen.onActivityPaused(activity);
      updateAppState();
   }
   
   @Override 
   public void onActivityStopped(Activity activity) {
      // Checked before the count drops, so the flag is already set when the zero-count branch
      // below reads it.
      if(activity.isChangingConfigurations()) {
         this.configChanging = true;
         // this flag keeps a following onTrimMemory from confirming the background
         MelvalorLogger.log(4000, "AppLifecycleManager", null, "Activity changing config");
      }
   
      --startedActivityCount;
      logActivityCounts();
      Screen.onActivityStopped(activity);

      // Only the last stop begins confirmation; earlier stops just lower the count.
      if(startedActivityCount == 0) {
         if(trimRequested && !configChanging) {
            // we received a trim indication in the last onTrim callback,
            // so it was a real stop.
            confirmBackground("stop-after-trim");
         } else {
            scheduleBackgroundConfirm();
         }
      }
      // Runs after any confirmation, so stop-after-trim or a zero threshold gives background here
      // directly; otherwise the state reads inactive until the timer fires.
      updateAppState();
   }

   // ComponentCallbacks2 implementation
   
   @Override
   public void	onConfigurationChanged(Configuration config) {
   }
   
   @Override
   public void	onLowMemory() {
   }

   @Override
   public void	onTrimMemory(int level) {
      // Config can switch trim handling off, leaving the timer as the only confirmation path for
      // later stops.
      if(!this.useTrimMemory) {
         return;
      }
      
      if(level < TRIM_MEMORY_UI_HIDDEN) {
         // lower levels are reported while the UI is still visible
         return;
      }

      // Recorded even while activities are started, so that a later last stop confirms at once;
      // the next start clears it.
      this.trimRequested = true;
      MelvalorLogger.log(4000, "AppLifecycleManager", null, "Trim UI");
      
      // A trim that arrives after the last stop confirms now and also cancels the pending timer
      // inside confirmBackground.
      if(startedActivityCount == 0 && !configChanging) {
         // activity is already stopped, so treat this as
         // an immediate background
         confirmBackground("trim-after-stop");
      }
   }
}

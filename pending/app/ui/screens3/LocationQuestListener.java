/*
 * Implements a Function1 whose kind selects one of several jobs that share a Context and a
 * callback. Kinds 0 and 1 handle a quest tap: a Tap haptic, then the callback gets the quest's id
 * or the whole quest. Kind 2 runs inside a DisposableEffect and starts location tracking, through
 * LocationClient when WalkLocationSource.hasPlayServices is true and through the platform
 * LocationManager's GPS provider otherwise, then returns an AlertLambda over its disposers. Any
 * other kind takes a Location, turns it into a WalkFix, saves it and passes it on; kind 2 builds a
 * kind-3 instance of this class for that step.
 */
package app.ui.screens3;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.WorkSource;
import android.util.Log;

import androidx.compose.runtime.DisposableEffectScope;

import app.api.ApiConfig;
import app.api.ApiDefaults;
import app.api.MainLooperHolder;
import app.mast.MastActionRunner;
import app.runtime.LocationHelpers;
import app.tasks.ListenerRegistration;
import app.tasks.Task;
import app.tasks.Tasks;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.ui.screens2.ListenerAdapter;
import app.walk.map.WalkFix;
import app.walk.map.WalkLocationListener;
import app.walk.map.WalkLocationSource;
import app.compose.util.StringListBuilder;
import executors.TaskExecutor;
import global.tar.greatsage.data.SystemQuest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import locationclient.LocationCallback;
import locationclient.LocationClient;
import locationparams.LocationPriority;
import locationparams.LocationRequestParams;
import locationparams.LocationSettingsHelper;
import requests.LocationRequestBuilder;
import sessions.SessionHolder;

import java.util.ArrayList;

public final class LocationQuestListener implements Function1 {
   public final int kind;
   public final Context context;
   public final Function1 callback;

   public LocationQuestListener(Context context, Function1 callback, int kind) {
      this.kind = kind;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      Function1 callback = this.callback;
      Context context = this.context;
      switch(this.kind) {
      case 0: {
         SystemQuest quest = (SystemQuest)arg;
         Intrinsics.checkNotNullParameter(quest, "it");
         // The haptic fires before the callback, so the tap is felt even if the callback throws.
         HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap);
         callback.invoke(quest.getId());
         return unit;
      }
      case 1: {
         SystemQuest quest = (SystemQuest)arg;
         Intrinsics.checkNotNullParameter(quest, "it");
         HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap);
         callback.invoke(quest);
         return unit;
      }
      case 2: {
         DisposableEffectScope scope = (DisposableEffectScope)arg;
         Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
         // Each branch below adds exactly one MastActionRunner, over the client or the manager and
         // the listener it registered. The list then goes to the returned AlertLambda.
         ArrayList disposers = new ArrayList<>();
         WalkLocationSource.INSTANCE.getClass();
         if (WalkLocationSource.hasPlayServices(context)) {
            int priority = LocationPriority.DEFAULT;
            Object api = LocationClient.API;
            ApiConfig config = ApiDefaults.DEFAULT;
            MainLooperHolder looperHolder = MainLooperHolder.MAIN;
            StringListBuilder clientApi = LocationClient.API;
            LocationClient client = new LocationClient(context, clientApi, config, looperHolder);
            // This one callback instance is registered for continuous updates and is also handed
            // to the disposer, so both refer to the same registration object.
            LocationCallback locationCallback = new LocationCallback(context, callback);

            try {
               // The first request goes out as a built LocationRequestBuilder. Its task result
               // reaches callback through ResultForwarder kind 5, wrapped in a ListenerAdapter.
               LocationRequestBuilder lastLocationRequest = new LocationRequestBuilder();
               lastLocationRequest.lowPower = true;
               lastLocationRequest.call = LocationHelpers.NOOP_CALLBACK;
               lastLocationRequest.fastInterval = 2414;
               Task lastLocationTask = client.send(0, lastLocationRequest.build());
               ResultForwarder forwarder = new ResultForwarder(5, callback);
               ListenerAdapter lastLocationListener = new ListenerAdapter(forwarder, 25);
               TaskExecutor executor = Tasks.DEFAULT_EXECUTOR;
               ListenerRegistration lastLocationRegistration = new ListenerRegistration(executor, lastLocationListener);
               // The listener goes on the task's listenerQueue with the default executor, and only
               // then is awaitResult called. The current-location request below repeats this
               // order.
               lastLocationTask.listenerQueue.add(lastLocationRegistration);
               lastLocationTask.awaitResult();
               LocationSettingsHelper.setPriority(100);
               WorkSource source = new WorkSource(null);
               LocationRequestParams params = new LocationRequestParams(10000L, 0, 100, Long.MAX_VALUE, false, 0, source, null);
               LocationRequestBuilder currentLocationRequest = new LocationRequestBuilder();
               currentLocationRequest.lowPower = true;
               // The current-location request carries the LocationRequestParams through a
               // SessionHolder of kind 6.
               currentLocationRequest.call = new SessionHolder(params, 6);
               currentLocationRequest.fastInterval = 2415;
               Task currentLocationTask = client.send(0, currentLocationRequest.build());
               // The current-location result goes to a kind-3 instance, which lands in the default
               // branch: a non-null Location is saved as a WalkFix and passed to callback.
               LocationQuestListener locationListener = new LocationQuestListener(context, callback, 3);
               ListenerAdapter currentLocationListener = new ListenerAdapter(locationListener, 26);
               ListenerRegistration currentLocationRegistration = new ListenerRegistration(executor, currentLocationListener);
               currentLocationTask.listenerQueue.add(currentLocationRegistration);
               currentLocationTask.awaitResult();
               // Continuous updates use the same tag-based request and deliver to locationCallback
               // on the main looper.
               client.requestLocationUpdates(WalkLocationSource.getRequestTag(), locationCallback, Looper.getMainLooper());
            } catch (Throwable e) {
               // A throw at any step skips the remaining steps and is only logged; the disposer is
               // still added below.
               ResultKt.createFailure(e);
               Log.w("LocationQuestListener", "Location tracking setup failed", e);
            }

            disposers.add(new MastActionRunner(scope, client, locationCallback, 18));
         } else {
            // Fallback path: the platform LocationManager's GPS provider with a
            // WalkLocationListener that wraps callback.
            LocationManager locationManager = context.getSystemService(LocationManager.class);
            WalkLocationListener listener = new WalkLocationListener(context, callback);

            try {
               // A cached GPS fix, when there is one, goes straight to the listener, so callback
               // can get a position before the first live update.
               Location lastKnownLocation = locationManager.getLastKnownLocation("gps");
               if (lastKnownLocation != null) {
                  listener.onLocationChanged(lastKnownLocation);
               }

               // Asks for updates at most every 1000 ms with no minimum distance, delivered on the
               // main looper.
               locationManager.requestLocationUpdates("gps", 1000L, 0.0F, listener, Looper.getMainLooper());
            } catch (Throwable e) {
               // A SecurityException without location permission, or a null LocationManager, ends
               // up here and is only logged.
               ResultKt.createFailure(e);
               Log.w("LocationQuestListener", "GPS location updates request failed", e);
            }

            disposers.add(new MastActionRunner(scope, locationManager, listener, 19));
         }

         // AlertLambda kind 12 receives the single-entry disposer list as the effect's result.
         return new AlertLambda(disposers, 12);
      }
      default: {
         Location location = (Location)arg;
         // Null locations are ignored, so callback only ever receives a real fix.
         if (location != null) {
            WalkLocationSource.INSTANCE.getClass();
            // The fix is saved before callback runs, so anything callback triggers can already
            // read the stored fix.
            WalkFix fix = WalkLocationSource.toWalkFix(location);
            WalkLocationSource.saveFix(context, fix);
            callback.invoke(fix);
         }

         return unit;
      }
      }
   }
}

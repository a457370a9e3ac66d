/*
 * Runs once as a coroutine body and makes the walk service the receiver of location fixes and
 * step-sensor events. Location setup needs fine-location permission. It then takes one of two
 * paths, depending on whether ItemBinding.isPlayServicesAvailable reports true: a client built
 * here, or the platform LocationManager with the "gps" provider. Sensor registration follows
 * either way and needs the activity-recognition permission. The service object is the shared
 * target of both paths: it is passed as listener, and it receives the created client and the
 * usesStepCounter flag.
 */
package app.walk.map;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import global.tar.greatsage.ui.screens.walk.WalkService;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import androidx.core.content.ContextCompat;

/**
 * Starts location updates (fused provider when available, else GPS) and the step sensor listeners
 * of the walk service.
 */
public final class SensorAndLocationStarter extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
	public final WalkService service;
	public SensorAndLocationStarter(WalkService service, kotlin.coroutines.Continuation completion) {
		super(2, completion);
		this.service = service;
	}
	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
		return new SensorAndLocationStarter(service, completion);
	}
	@Override
	public final Object invoke(Object value, Object value1) {
		// A fresh copy is built through create and its body runs synchronously; the body has no
		// suspension point, so Unit is returned directly.
		SensorAndLocationStarter starter = (SensorAndLocationStarter)create(value, (kotlin.coroutines.Continuation)value1);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		starter.invokeSuspend(unit);
		return unit;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		WalkService service = this.service;
		// A result of 0 is PackageManager.PERMISSION_GRANTED; without it no location updates are
		// requested, but sensor registration below still runs.
		boolean hasFine = ContextCompat.checkSelfPermission(service, "android.permission.ACCESS_FINE_LOCATION") == 0;
		if (hasFine) {
			if (ItemBinding.isPlayServicesAvailable(service)) {
				int locationApiValue = c5.e_2.a;
				Object clientApiRef = a5.a_2.i;
				O4.a_2 options = O4.b_2.a;
				O4.e_2 settings = O4.e_2.b;
				a4.s_2 clientApi = a5.a_2.i;
				// The client is stored on the service before the request is made, and updates are
				// delivered to service.activityListener on the main looper.
				a5.a_2 fused = service.activityRecognitionClient = new a5.a_2(service, clientApi, options, settings);
				LocationRequest locationRequest = ItemBinding.createLocationRequest();
				Looper defaultLooper = Looper.getMainLooper();
				fused.d(locationRequest, service.activityListener, defaultLooper);
			} else {
				LocationManager lm = (LocationManager)service.getSystemService(LocationManager.class);
				if (lm != null) {
					// Asks for a fix every 1000 ms, accepts them as often as every 500 ms, at
					// quality 100 (LocationRequest.QUALITY_HIGH_ACCURACY).
					android.location.LocationRequest request = new android.location.LocationRequest.Builder(1000L).setQuality(100).setMinUpdateIntervalMillis(500L).build();
					try {
						Executor executor = service.getMainExecutor();
						// A throw from the request is caught and wrapped but not rethrown, so
						// step-sensor registration below still happens.
						lm.requestLocationUpdates("gps", request, executor, service);
					} catch (Throwable err) {
						kotlin.ResultKt.createFailure(err);
					}
				}
			}
		}
		Object sensorServiceObj = service.getSystemService(SensorManager.class);
		if (ContextCompat.checkSelfPermission(service, "android.permission.ACTIVITY_RECOGNITION") == 0 && sensorServiceObj != null) {
			Sensor stepCounter = ((SensorManager)sensorServiceObj).getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
			if (stepCounter != null) {
				// A sampling period of 0 is SENSOR_DELAY_FASTEST, and a max report latency of 0
				// asks for events without batching.
				boolean ok = ((SensorManager)sensorServiceObj).registerListener(service, stepCounter, 0, 0);
				// The flag only turns on here. It ends true if either registration succeeds: a
				// failed counter followed by a working detector still gives true.
				service.usesStepCounter = ok || service.usesStepCounter;
			}
			Sensor stepDetector = ((SensorManager)sensorServiceObj).getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
			if (stepDetector != null) {
				boolean ok = ((SensorManager)sensorServiceObj).registerListener(service, stepDetector, 0, 0);
				service.usesStepCounter = ok || service.usesStepCounter;
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}

/*
 * Adapter is one class that plays many unrelated roles, and each constructor fixes `kind` and
 * fills the shared fields `owner`, `source`, `cachedValue` and `active` with the objects for its
 * role. Roles include a disk cache editor, an HTTP exchange, a track sink wrapper, a connectivity
 * monitor, a day-period text formatter, parse state, a cached preference string, a keyed map with
 * a queued write task and an auto-init setting. Each method casts the shared fields to the types
 * of one role. Calling a method on an instance built by another constructor therefore fails with
 * ClassCastException or finds null. Only toString reads `kind`.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Spatializer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.opengl.Matrix;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.i0_2;

import appcore.AppInstance;

import audio.AudioManagers;

import call.CallHandle;
import call.ConnectionFinder;
import call.PooledConnection;

import callbacks.TaggedCallback;

import checks.TextChecks;

import chrono.ValueQuery;

import codec.ConnectionCarrier;
import codec.StreamCodec;

import com.google.firebase.messaging.FirebaseMessaging;

import connectivity.ConnectivityListener;
import connectivity.DefaultNetworkCallback;
import connectivity.NetworkMonitor;

import events.EventHub;

import exec.LooperTaskExecutor;

import extract.SeekInfo;
import extract.TrackSink;
import extract.TrackTarget;

import format.CalendarNames;
import format.OutputKind;
import format.TextLookup;
import format.TextWidthStyle;

import graphics.RotationTracker;

import http.ResponseDraft;

import java.io.File;
import java.io.IOException;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import keys.BoundedKeyMap;

import lang.Nulls;

import measurement.PreferenceStore;

import media.Asserts;
import media.Clock;
import media.HandlerWrapper;

import net.time4j.l0;
import net.time4j.y_2;

import parse.RawValues;

import app.loading.BasePlayerActivity;

import playback.CallbackRelay;
import task.SurfaceListener;

import request.ApiRequest;

import spatial.SpatializerCallback;
import spatial.SpatializerListener;

import subscribe.EventSubscriber;

import tasks.WorkerSet;

import text.StringUtils;

import tracks.TrackWrapperFactory;
import tracks.WrappedTrack;

import app.ui.PendingTask;

import util.LazySupplier;

public final class Adapter implements NetworkMonitor, TrackSink {
	/**
	 * Set by each constructor (for example 0 cache editor, 3 preference, 8 exchange, 10 track
	 * wrapper, 11 rotation). toString uses it to pick kind 2's parse-state text.
	 */
	public final int kind;

	/**
	 * The meaning of these four fields depends on the constructor, and the methods of each role
	 * cast them to that role's types.
	 */
	public Object owner;
	public final Object source;
	public Object cachedValue;
	public boolean active;

	/**
	 * The key must not be empty. The value is read lazily by getStoredString, so nothing is loaded
	 * here.
	 */
	public Adapter(PreferenceStore store, String key) {
		this.kind = 3;
		this.owner = store;
		TextChecks.checkNotEmpty(key);
		this.source = key;
	}

	/**
	 * Flag bits in n: bit 2 set makes flag2Clear false and bit 4 set makes flag4Clear false. For
	 * example n=6 gives false for both and n=0 gives true for both. A non-null error is reported
	 * to the carrier before the call completes the exchange and gets the same exception back.
	 */
	public static IOException finish(Adapter adapter, IOException iOException, int n) {
		boolean flag4Clear = true;
		boolean flag2Clear = (n & 2) == 0;
		if ((n & 4) != 0) {
			flag4Clear = false;
		}
		CallHandle call = (CallHandle) adapter.source;
		if (iOException != null) {
			adapter.reportError(iOException);
		}
		return call.completeExchange(adapter, flag4Clear, flag2Clear, iOException);
	}

	/**
	 * Sets matrix to a rotation about the Y axis derived from the given rotation matrix.
	 */
	public static void computeOrientationMatrix(float[] matrix, float[] rotationMatrix) {
		float[] eURotation = matrix;
		Matrix.setIdentityM(eURotation, 0);
		float[] nED = rotationMatrix;
		float f = nED[10];
		float f2 = nED[8];
		float f3 = (float)Math.sqrt(f * f + f2 * f2);
		// In Android's column-major 4x4 layout, entries 0, 2, 8 and 10 hold the cos and sin terms
		// of a Y-axis rotation, and the rest stay identity. Dividing by the length f3 keeps
		// cos²+sin²=1: rotation values [10]=3 and [8]=4 give f3=5, cos 0.6 and sin 0.8.
		eURotation[0] = nED[10] / f3;
		eURotation[2] = nED[8] / f3;
		float[] nED2 = rotationMatrix;
		eURotation[8] = -nED2[8] / f3;
		eURotation[10] = nED2[10] / f3;
	}

	/**
	 * Forwards unchanged to the wrapped sink from the kind-10 constructor.
	 */
	@Override
	public void onSeekInfo(SeekInfo seekInfo) {
		((TrackSink)source).onSeekInfo(seekInfo);
	}

	@Override
	public void stopMonitoring() {
		((ConnectivityManager) ((LazySupplier) cachedValue).get()).unregisterNetworkCallback((DefaultNetworkCallback) owner);
	}

	@Override
	public boolean startMonitoring() {
		LazySupplier supplier = (LazySupplier)cachedValue;
		ConnectivityManager connectivityManager = (ConnectivityManager) supplier.get();
		Network network = connectivityManager.getActiveNetwork();
		// Records whether a network is active at registration time, before any callback has been
		// delivered.
		boolean bl = network != null;
		active = bl;
		try {
			ConnectivityManager connectivityManager2 = (ConnectivityManager) supplier.get();
			DefaultNetworkCallback callback = (DefaultNetworkCallback)owner;
			connectivityManager2.registerDefaultNetworkCallback(callback);
			return true;
		}
		catch (RuntimeException e) {
			if (Log.isLoggable("ConnectivityMonitor", 5)) {
				Log.w("ConnectivityMonitor", "Failed to register callback", e);
			}
			return false;
		}
	}

	/**
	 * Finishes this edit as successful, so its written data becomes readable.
	 */
	public void commitEdit() throws IOException {
		DiskLruCache.completeEdit((DiskLruCache) owner, this, true);
	}

	/**
	 * The wanted text comes from dayPeriod's tables under the width and output kind fixed at
	 * construction. The active flag picks between two lookups, and when neither finds text the ISO
	 * AM/PM name is returned.
	 */
	public Object formatDayPeriod(Object object) {
		ValueQuery query = (ValueQuery)object;
		OutputKind outputKind = (OutputKind)this.cachedValue;
		TextWidthStyle width = (TextWidthStyle)this.source;
		net.time4j.a1_2 time = (net.time4j.a1_2)query.get(net.time4j.a1_2.L);
		y_2 dayPeriod = (y_2)this.owner;
		Locale locale = dayPeriod.a;
		Map codes = dayPeriod.c;
		String variant = dayPeriod.b;
		if (this.active) {
			String code = y_2.a(time);
			if (!dayPeriod.d()) {
				return code;
			}
			Map texts = y_2.e(variant, locale);
			String key = y_2.b(texts, width, outputKind, code);
			if (!texts.containsKey(key)) {
				// A missing midnight or noon text falls back to the am or pm text of the same
				// width and context.
				if (code.equals("midnight")) {
					key = y_2.b(texts, width, outputKind, "am");
				} else if (code.equals("noon")) {
					key = y_2.b(texts, width, outputKind, "pm");
				}
			}
			if (texts.containsKey(key)) {
				return (String)texts.get(key);
			}
		} else {
			if (!dayPeriod.d()) {
				return (String)codes.get(dayPeriod.c(time));
			}
			Map texts = y_2.e(variant, locale);
			// Without the active flag, the midnight text is tried first and then the noon text,
			// before the general day-period code.
			if (time.O() && time.w % 24 == 0) {
				String key = y_2.b(texts, width, outputKind, "midnight");
				if (texts.containsKey(key)) {
					return (String)texts.get(key);
				}
			} else if (time.N(net.time4j.a1_2.Q(12)) == 0) {
				String key = y_2.b(texts, width, outputKind, "noon");
				if (texts.containsKey(key)) {
					return (String)texts.get(key);
				}
			}
			String key = y_2.b(texts, width, outputKind, (String)codes.get(dayPeriod.c(time)));
			if (texts.containsKey(key)) {
				return (String)texts.get(key);
			}
		}
		// No day-period text found: fall back to the ISO AM/PM text.
		l0 meridiem = (l0)time.d(net.time4j.a1_2.M);
		// A null locale falls back to Locale.ROOT for the ISO calendar names.
		Locale textLocale = locale == null ? Locale.ROOT : locale;
		// Throws NullPointerException here if no meridiem value was found, before print is
		// reached.
		meridiem.getClass();
		return ((TextLookup)((Map)CalendarNames.forCalendar("iso8601", textLocale).textsByWidth.get(TextWidthStyle.WIDE)).get(OutputKind.FORMAT)).print(meridiem);
	}

	public PooledConnection getTunnelConnection() {
		// The instanceof check also turns a null carrier into the IllegalStateException below.
		ConnectionCarrier carrier = ((StreamCodec)this.owner).getCarrier();
		PooledConnection connection;
		if (carrier instanceof PooledConnection) {
			connection = (PooledConnection)carrier;
		} else {
			connection = null;
		}
		if (connection == null) {
			throw new IllegalStateException("no connection for CONNECT tunnels");
		}
		return connection;
	}

	public File getFile() {
		// Holds the cache lock, so the editor check and the flag update cannot interleave with
		// other cache operations.
		DiskLruCache diskLruCache = (DiskLruCache) this.owner;
		synchronized (diskLruCache) {
			CacheEntry cacheEntry = (CacheEntry)this.source;
			// Only the entry's current editor may obtain files; an Adapter that is no longer the
			// editor is rejected.
			if (cacheEntry.editor != this) {
				throw new IllegalStateException();
			}
			// Only entries not yet flagged dirty received a boolean array in the constructor, so
			// this check also avoids indexing a null array. It records that value 0 has been
			// written.
			if (!cacheEntry.dirty) {
				((boolean[])this.cachedValue)[0] = true;
			}
			// Returns the ".tmp" file of value 0 and creates the cache directory if needed, so the
			// caller can open it for writing at once.
			File file = cacheEntry.dirtyFiles[0];
			((DiskLruCache)this.owner).directory.mkdirs();
			return file;
		}
	}

	/**
	 * Reads the auto-init setting once; when none is found, registers a callback with the subscriber.
	 */
	public synchronized void initAutoInit() {
		Boolean bl;
		// active makes the read happen once; the method is synchronized, so concurrent first
		// callers do not read twice.
		if (this.active) {
			return;
		}
		this.cachedValue = bl = this.readAutoInitSetting();
		// A null setting means neither preferences nor manifest metadata had a value, and only
		// then is the callback subscribed on the hub's executor.
		if (bl == null) {
			TaggedCallback callback = new TaggedCallback(21);
			EventHub hub = (EventHub)((EventSubscriber)this.source);
			hub.subscribe(hub.executor, callback);
		}
		this.active = true;
	}

	@Override
	public void onTracksEnded() {
		// Forwards the end first, then marks every wrapped track ended, but only when track() has
		// been asked for a non-3 type.
		SparseArray sparseArray = (SparseArray)this.owner;
		((TrackSink)this.source).onTracksEnded();
		if (!this.active) return;
		for (int i = 0; i < sparseArray.size(); ++i) {
			WrappedTrack track = (WrappedTrack)sparseArray.valueAt(i);
			track.ended = true;
		}
	}

	/**
	 * @return Whether or not the {@link FirebaseMessaging} auto initialization is enabled.
	 */
	public synchronized boolean isAutoInitEnabled() {
		// An explicit stored or manifest setting wins; when there is none, the app instance's
		// data-collection flag decides.
		Boolean bl;
		this.initAutoInit();
		bl = (Boolean)this.cachedValue;
		return bl != null ? bl.booleanValue() : ((FirebaseMessaging)this.owner).a.isDataCollectionEnabled();
	}

	public boolean hasError() {
		// -1 is ParsePosition's initial error index, so any recorded error index counts as an
		// error.
		return ((ParsePosition)this.source).getErrorIndex() != -1;
	}

	public Boolean readAutoInitSetting() {
		// Shared preferences key "auto_init" is checked before the manifest metadata key, so a
		// stored value overrides the manifest. Flag 128 is PackageManager.GET_META_DATA, which is
		// needed for metaData to be filled.
		AppInstance app = ((FirebaseMessaging)this.owner).a;
		app.checkNotDeleted();
		Context context = app.applicationContext;
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
		if (sharedPreferences.contains("auto_init")) {
			return sharedPreferences.getBoolean("auto_init", false);
		}
		try {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager != null) {
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
				if (applicationInfo != null) {
					BaseBundle metaData = applicationInfo.metaData;
					if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
						return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
					}
				}
			}
		}
		catch (PackageManager.NameNotFoundException e) {
			// No package info: no setting available.
		}
		return null;
	}

	public ResponseDraft fetchResponse(boolean finished) throws IOException {
		try {
			// A non-null response is linked back to this exchange; null passes through unchanged.
			ResponseDraft response = ((StreamCodec)this.owner).readResponseHeaders(finished);
			if (response != null) {
				response.adapter = this;
				return response;
			}
			return response;
		}
		catch (IOException e) {
			// The failure is recorded with the carrier before the exception is rethrown to the
			// caller.
			this.reportError(e);
			throw e;
		}
	}

	/**
	 * Posts a task to the owner's handler and clears the active flag; does nothing when inactive.
	 */
	public void unregister() {
		HandlerWrapper handler = (HandlerWrapper)this.owner;
		// Kind 1 leaves active false, so this does nothing until something else sets the flag; a
		// second call also does nothing.
		boolean bl = this.active;
		if (!bl) {
			return;
		}
		i0_2 task = new i0_2(1, this);
		handler.post(task);
		this.active = false;
	}

	public void setError(int index, String message) {
		// A negative index is rejected. A null or empty message is replaced by a default built
		// from the index and the "Error occurred at position: " prefix.
		if (index < 0) throw new IllegalArgumentException(StringUtils.concat(index, "Undefined error index: "));
		String string2 = "Error occurred at position: ";
		if (message != null && !message.isEmpty()) {
			string2 = message;
		} else {
			string2 = StringUtils.concat(index, string2);
		}
		this.cachedValue = string2;
		((ParsePosition)this.source).setErrorIndex(index);
	}

	/**
	 * Stores the value and, when it changed, schedules one pending task.
	 */
	public boolean tryInsert(String string, String string2) {
		// The map update and setting the mark to true happen under the instance lock, so the mark
		// always matches the map. No change means false and no task.
		synchronized (this) {
			BoundedKeyMap keys = (BoundedKeyMap)((AtomicMarkableReference)this.source).getReference();
			boolean bl = keys.update(string, string2);
			if (!bl) {
				return false;
			}
			AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference)this.source;
			BoundedKeyMap keys2 = (BoundedKeyMap)atomicMarkableReference.getReference();
			atomicMarkableReference.set(keys2, true);
		}
		PendingTask pendingTask = new PendingTask(5, this);
		AtomicReference atomicReference = (AtomicReference)this.cachedValue;
		// Only one pending task is held at a time. If the CAS installs this task, it is submitted;
		// if another task already holds the slot, true is returned without submitting. If the slot
		// was cleared between the CAS and the get, the loop retries.
		while (!atomicReference.compareAndSet(null, pendingTask)) {
			if (atomicReference.get() == null) continue;
			return true;
		}
		WorkerSet workers = (WorkerSet)((ApiRequest)this.owner).workers;
		workers.queue.submit(pendingTask);
		return true;
	}

	public void setPosition(int n) {
		// A negative position is rejected and the ParsePosition is left unchanged.
		if (n < 0) throw new IllegalArgumentException(StringUtils.concat(n, "Undefined position: "));
		((ParsePosition)this.source).setIndex(n);
	}

	public void setWarning() {
		// Without an earlier error, the current index becomes the error index with a warning
		// message; an existing error keeps its message. The warning flag is set either way.
		if (!this.hasError()) {
			this.cachedValue = "Warning state active.";
			ParsePosition parsePosition = (ParsePosition)this.source;
			int n = parsePosition.getIndex();
			parsePosition.setErrorIndex(n);
		}
		this.active = true;
	}

	public void reportError(IOException iOException) {
		// active records that this exchange saw a failure before the carrier is told about the
		// call and the exception.
		this.active = true;
		((StreamCodec)this.owner).getCarrier().trackFailure((CallHandle)this.source, iOException);
	}

	@Override
	public String toString() {
		switch (this.kind) {
			default: {
				return super.toString();
			}
			// Parse state gives, for example, [position=3, error-index=-1, error-message=""], plus
			// ", warning-active" and the raw values when set.
			case 2: {
				String string;
				StringBuilder stringBuilder = new StringBuilder(128);
				stringBuilder.append("[position=");
				ParsePosition parsePosition = (ParsePosition)this.source;
				int n = parsePosition.getIndex();
				stringBuilder.append(n);
				stringBuilder.append(", error-index=");
				n = parsePosition.getErrorIndex();
				stringBuilder.append(n);
				stringBuilder.append(", error-message=\"");
				string = (String)this.cachedValue;
				stringBuilder.append(string);
				stringBuilder.append('\"');
				boolean bl = this.active;
				if (bl) {
					stringBuilder.append(", warning-active");
				}
				if ((RawValues)this.owner != null) {
					stringBuilder.append(", raw-values=");
					stringBuilder.append((RawValues)this.owner);
				}
				stringBuilder.append(']');
				return stringBuilder.toString();
			}
		}
	}

	public String getStoredString() {
		// The first call reads the preference and caches it, even when it is null. Later calls
		// return the cache without reading the preferences again.
		boolean bl = this.active;
		if (!bl) {
			this.active = true;
			PreferenceStore store = (PreferenceStore)this.owner;
			String key = (String)this.source;
			this.cachedValue = store.getPreferences().getString(key, null);
		}
		return (String)this.cachedValue;
	}

	public void setStoredString(String string) {
		// apply() writes in the background, and the cache is updated at once so later reads see
		// the new value.
		SharedPreferences.Editor editor = ((PreferenceStore)this.owner).getPreferences().edit();
		editor.putString((String)this.source, string);
		editor.apply();
		this.cachedValue = string;
	}

	@Override
	public TrackTarget track(int n, int n2) {
		SparseArray sparseArray = (SparseArray)this.owner;
		TrackSink sink = (TrackSink)this.source;
		// Types other than 3 pass through unwrapped and set active, which onTracksEnded checks.
		// Type-3 tracks are wrapped once per id, so track(5, 3) called twice returns the same
		// WrappedTrack.
		if (n2 != 3) {
			this.active = true;
			return sink.track(n, n2);
		}
		WrappedTrack existing = (WrappedTrack)sparseArray.get(n);
		if (existing != null) {
			return existing;
		}
		TrackWrapperFactory factory = (TrackWrapperFactory)this.cachedValue;
		WrappedTrack track = new WrappedTrack(sink.track(n, n2), factory);
		sparseArray.put(n, track);
		return track;
	}

	/**
	 * The finder must be non-null. The call is what finish and reportError hand to the codec's
	 * carrier.
	 */
	public Adapter(CallHandle call, ConnectionFinder finder, StreamCodec codec) {
		this.kind = 8;
		Nulls.checkParam("finder", finder);
		this.source = call;
		this.cachedValue = finder;
		this.owner = codec;
	}

	/**
	 * The SparseArray maps track ids to the wrappers created by track().
	 */
	public Adapter(TrackSink delegate, TrackWrapperFactory factory) {
		this.kind = 10;
		this.source = delegate;
		this.cachedValue = factory;
		this.owner = new SparseArray<>();
	}

	/**
	 * Two handlers are created from the clock: the first on looper, which is kept in owner and
	 * used by unregister, and the second on looper2 for the callback relay.
	 */
	public Adapter(BasePlayerActivity basePlayerActivity, Looper looper, Looper looper2, SurfaceListener surfaceListener, Clock clock) {
		this.kind = 1;
		this.source = basePlayerActivity.getApplicationContext();
		this.owner = clock.createHandler(looper, null);
		HandlerWrapper handler = clock.createHandler(looper2, null);
		this.cachedValue = new CallbackRelay(this, handler, surfaceListener);
	}

	/**
	 * Type 11 gets two 4x4 float matrices and a RotationTracker. Any other type gets parse state
	 * at position 0 with an empty message, no raw values and the warning flag clear.
	 */
	public Adapter(int type) {
		this.kind = type;
		switch (type) {
			default: {
				this.source = new ParsePosition(0);
				this.cachedValue = "";
				this.owner = null;
				this.active = false;
				break;
			}
			case 11: {
				this.source = new float[16];
				this.cachedValue = new float[16];
				this.owner = new RotationTracker();
			}
		}
	}

	/**
	 * The network callback is created once here, so startMonitoring and stopMonitoring register
	 * and unregister the same object.
	 */
	public Adapter(LazySupplier supplier, ConnectivityListener listener) {
		this.kind = 5;
		this.owner = new DefaultNetworkCallback(0, this);
		this.cachedValue = supplier;
		this.source = listener;
	}

	public Adapter(ApiRequest apiRequest, boolean bl) {
		this.kind = 7;
		this.owner = apiRequest;
		this.cachedValue = new AtomicReference<Object>(null);
		this.active = bl;
		// With bl set, the map holds up to 8192; otherwise it holds 1024.
		int n = bl ? 8192 : 1024;
		BoundedKeyMap keys = new BoundedKeyMap(n);
		this.source = new AtomicMarkableReference<>(keys, false);
	}

	/**
	 * cachedValue stays null until initAutoInit reads the setting.
	 */
	public Adapter(FirebaseMessaging firebaseMessaging, EventSubscriber subscriber) {
		this.kind = 6;
		this.owner = firebaseMessaging;
		this.source = subscriber;
	}

	public Adapter(DiskLruCache cache, CacheEntry entry) {
		this.kind = 0;
		this.owner = cache;
		this.source = entry;
		// Written flags (one per value) exist only for entries not yet flagged dirty; for dirty
		// entries they stay null.
		this.cachedValue = entry.dirty ? null : new boolean[cache.valueCount];
	}

	public Adapter(y_2 dayPeriod, boolean bl, TextWidthStyle width, OutputKind outputKind) {
		this.kind = 4;
		this.owner = dayPeriod;
		// The width is checked before the output kind, so when both are null the message names the
		// width.
		if (width != null) {
			if (outputKind != null) {
				this.active = bl;
				this.source = width;
				this.cachedValue = outputKind;
				return;
			}
			throw new NullPointerException("Missing output context.");
		}
		throw new NullPointerException("Missing text width.");
	}

	public Adapter(Context context, SpatializerCallback callback, Boolean disabled) {
		this.kind = 9;
		AudioManager manager = context == null ? null : AudioManagers.get(context);
		// With no context, no AudioManager, or disabled set to TRUE, every field stays null or
		// false and no listener is registered.
		if (manager != null && (disabled == null || !disabled)) {
			Spatializer spatializer = manager.getSpatializer();
			this.source = spatializer;
			// Any immersive audio level other than 0 (none) counts as active.
			boolean bl = spatializer.getImmersiveAudioLevel() != 0;
			this.active = bl;
			SpatializerListener listener = new SpatializerListener(callback);
			this.owner = listener;
			// The calling thread must have a Looper, because state changes are delivered through a
			// Handler on it.
			Looper looper = Looper.myLooper();
			Asserts.requireNonNull(looper);
			Handler handler = new Handler(looper);
			this.cachedValue = handler;
			spatializer.addOnSpatializerStateChangedListener(new LooperTaskExecutor(handler), listener);
			return;
		}
		this.source = null;
		this.active = false;
		this.cachedValue = null;
		this.owner = null;
	}
}

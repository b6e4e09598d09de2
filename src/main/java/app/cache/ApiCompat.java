/*
 * Static helpers that wrap single platform calls: they create notification channels with fixed ids
 * and importance, toggle channel vibration and lights, format and convert java.time values, and
 * set configuration and text paint fields. Each helper has no state of its own.
 */
package app.cache;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.text.TextPaint;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class ApiCompat {
	public static NotificationChannel createBackgroundUpdateChannel(String name) {
		// IMPORTANCE_NONE means notifications posted to this channel are not shown.
		return new NotificationChannel("background_update_playlists_task", name, NotificationManager.IMPORTANCE_NONE);
	}

	public static void enableVibration(NotificationChannel channel) {
		channel.enableVibration(true);
	}

	public static void disableVibration(NotificationChannel channel) {
		channel.enableVibration(false);
	}

	public static NotificationChannel createPushChannel(String name) {
		return new NotificationChannel("push_notif", name, NotificationManager.IMPORTANCE_HIGH);
	}

	public static String formatIsoDate(LocalDateTime time) {
		// ISO_LOCAL_DATE keeps only the date, as yyyy-MM-dd, and drops the time of day.
		return time.format(DateTimeFormatter.ISO_LOCAL_DATE);
	}

	public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
		// Keeps the same instant and expresses it at offset zero.
		return instant.atOffset(ZoneOffset.UTC);
	}

	public static void disableLights(NotificationChannel channel) {
		channel.enableLights(false);
	}

	public static void setColorMode(Configuration configuration, int value) {
		configuration.colorMode = value;
	}

	public static void setFontVariation(TextPaint paint, String settings) {
		paint.setFontVariationSettings(settings);
	}

	public static void doNothing() {
	}
}

/*
 * Reacts to connectivity broadcasts for Wi-Fi and mobile networks. Every such change is posted on
 * the default EventBus. When the network is connected, the receiver may show one rotating
 * notification per day, then decide how to handle the current Wi-Fi network. For a known protected
 * network it posts an AutoConnectVpnEvent. For an unknown network it warns through a notification
 * and an alert activity, and otherwise it opens the Wi-Fi booster screen. SharedPrefsManager keys
 * (last ad time, last notification time, message index) link these checks across broadcasts,
 * together with the context stored on each receive.
 */
package com.cyrozo.vpnproxy.freevpn.function.connectivitychange;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.mellalin.AFConnectionService;
import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity;
import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.ConnectedWifi;
import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.NeverAskNotificationReceiver;
import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.UnprotectedWifiAlertActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.AutoConnectVpnEvent;
import unnamed.ConnectivityChangeEvent;
import unnamed.SharedPrefsManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Process state of network connectivity
 */

public class ConnectivityReceiver extends BroadcastReceiver {
	private final String logTag = ConnectivityReceiver.class.getName();
	/**
	 * Context of the latest onReceive call. checkConnectedWifi, openBoosterWifi and the unsecure
	 * notification's strings read it, so onReceive sets it before anything else runs.
	 */
	private Context receiverContext;

	@Override public void onReceive(Context context, Intent intent) {
		this.receiverContext = context;
		String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			Log.d(logTag, "onReceive: ");
			return;
		}

		// Only CONNECTIVITY_ACTION is handled. The event is posted for any Wi-Fi or mobile change,
		// including disconnects, while the notification and Wi-Fi logic run only once the network
		// reports connected.
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// Any exception, such as a NullPointerException when the broadcast carries no network
			// extra, is caught and printed instead of escaping onReceive.
			try {
				NetworkInfo network = intent.getParcelableExtra(
						ConnectivityManager.EXTRA_NETWORK_INFO);

				if (network.getType() == ConnectivityManager.TYPE_WIFI
						|| network.getType() == ConnectivityManager.TYPE_MOBILE) {

					EventBus.getDefault().post(new ConnectivityChangeEvent());

					if (network.isConnected()) {
						onConnectivityChanged(context);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The daily notification check runs first, regardless of the ad timer. The Wi-Fi check then
	 * needs Wi-Fi connected, the splash start flag set, and at least two hours since
	 * last_ad_shown_time.
	 */
	private void onConnectivityChanged(Context context) {
		Log.d(logTag, "onConnectivityChange");
		long timeSinceLastAd = System.currentTimeMillis() - SharedPrefsManager.getInstance(context)
				.getLong("last_ad_shown_time", 0L);

		showNotificationIfNeeded(context);

		Log.d(logTag, "onConnectivityChange: last time show ad = " + (int) (timeSinceLastAd / 60000L)
				+ " mins");
		boolean wifiConnected = AppUtils.isWifiConnected(receiverContext);
		// A stored time of 0 gives a huge difference, so never-shown counts as outside the window.
		// For example, an ad 30 minutes ago gives 1,800,000 ms, below 7,200,000, so in2Hours is
		// true and checkConnectedWifi is skipped. A non-positive difference also counts as
		// outside.
		boolean in2Hours = timeSinceLastAd > 0L && timeSinceLastAd < TimeUnit.HOURS.toMillis(2L);
		boolean clickedStartApp = SharedPrefsManager.getInstance(receiverContext)
				.getBoolean("splash_start_now_clicked", false);
		if (wifiConnected && (clickedStartApp && !in2Hours)) {
			checkConnectedWifi();
		}
	}

	/**
	 * Returns the index after the stored one, wrapping to 0 at messages.length. With the default
	 * -1 and four messages, the sequence is 0, 1, 2, 3, 0. It only reads the index;
	 * showNotificationIfNeeded saves the chosen one after posting.
	 */
	private int nextMessageIndex(Context context, String[] messages) {
		int lastNotificationMessageIndex = SharedPrefsManager.getInstance(context)
				.getInt("last_notification_message_index", -1);
		int nextMessageIndex = -1;

		if (lastNotificationMessageIndex + 1 < messages.length) {
			nextMessageIndex = lastNotificationMessageIndex + 1;
		} else {
			nextMessageIndex = 0;
		}
		return nextMessageIndex;
	}

	private void showCustomNotification(Context context, String title, String content,
			String actionButtonTitle, String actionType) {

		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("from_notification", true);
		intent.putExtra("notification_action", actionType);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so each call
		// overwrites the extras of the previous one.
		int uniqueId = 0;
		PendingIntent contentIntent = PendingIntent.getActivity(context, uniqueId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.layout_notification);
		contentView.setTextViewText(R.id.notification_title, title);
		contentView.setTextViewText(R.id.notification_message, content);
		contentView.setTextViewText(R.id.btn_open, actionButtonTitle);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContent(
				contentView)
				.setSmallIcon(R.drawable.notification_icon)
				.setContentIntent(contentIntent)
				.setAutoCancel(true);

		NotificationManager notiManager = (NotificationManager) context.getSystemService(
				Context.NOTIFICATION_SERVICE);
		// Id 0 is both cancelled and reused, so at most one such notification is visible at a
		// time.
		notiManager.cancel(0);

		Notification notification = builder.build();
		notiManager.notify(0, notification);

		// showNotificationIfNeeded compares this timestamp with the start of day to allow one
		// notification per day.
		SharedPrefsManager.getInstance(context).putLong("last_notification_shown_time",
				System.currentTimeMillis());
	}

	/**
	 * Posts a warning naming the network, with the SSID formatted into a localized string. Its
	 * second action broadcasts to NeverAskNotificationReceiver, and afterwards the unprotected
	 * Wi-Fi alert activity is opened.
	 */
	private void showUnsecureNotification(Context context, String SSID) {
		Log.d(logTag, "doShowNotifyOnUnSecure: " + SSID);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(
				R.drawable.notification_icon)
				.setContentTitle(receiverContext.getString(R.string.notification_content_title))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(
						String.format(Locale.US,
								receiverContext.getString(R.string.notification_content_text), SSID)));

		Intent resultIntent = new Intent(context, MainActivity.class);
		resultIntent.putExtra("auto_connect", true);
		resultIntent.addFlags(
				Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Intent neverAskIntent = new Intent(context, NeverAskNotificationReceiver.class);
		PendingIntent neverAskPending = PendingIntent.getBroadcast(context, 0, neverAskIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addParentStack(MainActivity.class);
		stackBuilder.addNextIntent(resultIntent);

		// The same pending intent serves the content tap and the connect action, opening
		// MainActivity with auto_connect above its parent stack.
		PendingIntent resultPending = stackBuilder.getPendingIntent(0,
				PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(resultPending);
		builder.addAction(R.drawable.notification_icon,
				receiverContext.getString(R.string.notification_connect_now), resultPending);
		builder.addAction(android.R.drawable.ic_menu_close_clear_cancel,
				receiverContext.getString(R.string.notification_never_ask), neverAskPending);
		builder.setAutoCancel(true);

		NotificationManager mNotificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 291 is shared with cancelUnsecureNotification.
		int id = 291;

		Notification notification = builder.build();
		mNotificationManager.notify(id, notification);

		openUnprotectedWifiAlert(context, SSID);
	}

	private void openUnprotectedWifiAlert(Context context, String SSID) {
		Intent unprotectedWifiAlert = new Intent(context, UnprotectedWifiAlertActivity.class);
		// NEW_TASK is needed because the context comes from a receiver rather than an activity.
		// REORDER_TO_FRONT brings an existing alert instance forward instead of stacking another.
		unprotectedWifiAlert.setFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		unprotectedWifiAlert.putExtra("ssid", SSID);
		context.startActivity(unprotectedWifiAlert);
	}

	private void openBoosterWifi() {
		Log.d(logTag, "showBoosterWifiActivity");

		Intent intent = new Intent(receiverContext, WifiBoosterHomeActivity.class);
		// NEW_TASK is required to start an activity from the receiver's non-activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		receiverContext.startActivity(intent);
	}

	private void showNotificationIfNeeded(Context context) {
		// Notifications are skipped without internet access, between 01:00 and 07:59 local time,
		// and when one was already shown today.
		if (!AppUtils.isConnected(context)) {
			Log.d(logTag, "checkShowNotification: Not connect to Internet");
			return;
		}

		// if hourOfDay is in range from 1 h to 7h => return (don't show any notification)
		Calendar calendar = Calendar.getInstance();
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

		Log.d(logTag, "checkShowNotification: hourOfDay = " + hourOfDay);
		// HOUR_OF_DAY runs from 0 to 23, so the inclusive range 1..7 covers 01:00 to 07:59. For
		// example, 00:30 (hour 0) and 08:00 (hour 8) both pass.
		if (hourOfDay >= 1 && hourOfDay <= 7) {
			Log.d(logTag, "checkShowNotification: hourOfDay = " + hourOfDay + ". Return. [range "
					+ "1" + " -"
					+ " " + "7" + "]");
			return;
		}

		Date currentDate = new Date();
		long startOfDay = AppUtils.startOfDay(currentDate);
		long lastNotificationShownTime = SharedPrefsManager.getInstance(context).getLong(
				"last_notification_shown_time", 0L);

		// Treated as already shown only when the stored time is positive, after today's start, and
		// not in the future. A stored time later than now lets a notification show again.
		if (!(lastNotificationShownTime > System.currentTimeMillis()) && lastNotificationShownTime
				> 0L
				&& lastNotificationShownTime > startOfDay) {
			Log.d(logTag, "checkShowNotification: Today has shown!");
			return;
		}
		// Indexes from nextMessageIndex are bounded by this array's length and are used on all
		// four arrays, so each resource array needs at least four entries in the same order.
		String[] actionMessages = { "change_ip", "display_ip", "boost_wifi", "wifi_protect" };
		String[] actionTitles = context.getResources().getStringArray(R.array.notification_titles);
		String[] actionButtons = context.getResources().getStringArray(R.array.notification_actions);
		String[] actionContents =
				context.getResources().getStringArray(R.array.notification_messages);

		int nextMessageIndex = nextMessageIndex(context, actionMessages);
		String nextTitle = actionTitles[nextMessageIndex];
		String nextContent = actionContents[nextMessageIndex];
		String nextAction = actionButtons[nextMessageIndex];

		String nextActionMsg = actionMessages[nextMessageIndex];
		// On mobile data, the boost_wifi action is swapped to change_ip, while the title, text and
		// button stay those of the boost_wifi entry.
		if (AppUtils.isMobileConnected(context) && "boost_wifi".equalsIgnoreCase(nextActionMsg)) {
			nextActionMsg = "change_ip";
		}

		showCustomNotification(context, nextTitle, nextContent, nextAction, nextActionMsg);
		// Saved only after posting, so a rotation step is consumed only when a notification is
		// actually shown.
		SharedPrefsManager.getInstance(context).putInt("last_notification_message_index",
				nextMessageIndex);
	}

	/**
	 * Chooses one outcome for the current Wi-Fi. With VPN off and a stored entry marked protect,
	 * auto connect on and a subscriber present, it posts AutoConnectVpnEvent. With VPN off and an
	 * unknown SSID, it records the ad time and, if reminders are on, warns. Every other case opens
	 * the booster screen.
	 */
	private void checkConnectedWifi() {
		boolean isVpnConnected =
				AFConnectionService.getInstance().getVPNConnectionState()
						== AFConnectionService.VPNConnectionState.CONNECTED;
		try {
			WifiManager wifiManager =
					(WifiManager) receiverContext.getApplicationContext().getSystemService(
							Context.WIFI_SERVICE);

			// The SSID stays Unnamed unless the current network id matches a configured network.
			// Surrounding double quotes are stripped, so for example Cafe wrapped in quotes
			// becomes Cafe.
			String SSID = "Unnamed";
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (!TextUtils.isEmpty(wifiInfo.getSSID())) {
				List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
				for (WifiConfiguration config : list) {
					if (wifiInfo.getNetworkId() == config.networkId) {
						SSID = wifiInfo.getSSID();
						if (SSID.startsWith("\"") && SSID.endsWith("\"")) {
							SSID = SSID.substring(SSID.indexOf("\"") + 1, SSID.lastIndexOf("\""));
						}
						break;
					}
				}
			}

			LinkedHashMap<String, ConnectedWifi> connectedWifiList =
					AppUtils.getConnectedWifiList();

			// Lookup is by the stripped SSID, so an unmatched network is looked up under the key
			// Unnamed.
			boolean isAlreadyConnected = connectedWifiList.containsKey(SSID);
			SharedPreferences settingsPreferences = receiverContext.getSharedPreferences(
					"unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE);
			// Auto connect defaults to on when the setting was never saved.
			boolean autoConnect = settingsPreferences.getBoolean("setting_auto_connect", true);

			Log.d(logTag, "processConnectedHotpot: " + SSID);

			if (!isVpnConnected) {
				if (isAlreadyConnected) {
					ConnectedWifi ssidInfo = connectedWifiList.get(SSID);
					// Without a registered subscriber, the event is not posted and control falls
					// through to openBoosterWifi.
					if (autoConnect && ssidInfo.isProtect() && EventBus.getDefault()
							.hasSubscriberForEvent(AutoConnectVpnEvent.class)) {
						EventBus.getDefault().post(new AutoConnectVpnEvent());
						return;
					}
				} else {

					// Written before the reminder check, so for the next two hours
					// onConnectivityChanged skips this method even if reminders are off.
					SharedPrefsManager.getInstance(receiverContext).putLong(
							"last_ad_shown_time", System.currentTimeMillis());

					boolean reMindConnectVpn = SharedPrefsManager.getInstance(receiverContext)
							.getBoolean("setting_remind_vpn", true);
					if (reMindConnectVpn) {
						showUnsecureNotification(receiverContext, SSID);
						cancelUnsecureNotification(receiverContext);
						return;
					}
				}
			}

			openBoosterWifi();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the notification with id 291 posted by showUnsecureNotification, if it is present.
	 */
	private void cancelUnsecureNotification(Context context) {
		int id = 291;
		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(id);
	}
}

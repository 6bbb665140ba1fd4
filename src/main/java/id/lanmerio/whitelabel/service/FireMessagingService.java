/*
 * Handles each incoming push message: it works out a title and body, shows a notification that
 * opens OnboardActivity, and for a successful top-up also speaks the text. Speech is considered
 * only when three things hold: the soundbox add-on flag in the stored application JSON is true,
 * the stored account is Premium or absent, and the TTS preference is on. The text must then
 * contain no failure word and at least one success word. That outcome picks the channel (a silent
 * "_voice" channel or the normal one with the default sound) and decides whether a delayed spoken
 * task is posted. The "action" data field, parsed as FCMNotif JSON, chooses the nav and tab extras
 * passed to the activity.
 */
package id.lanmerio.whitelabel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;



import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationAddOn;
import id.lanmerio.whitelabel.modelnetwork.FCMNotif;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import unnamed.MessagingServiceBase;
import unnamed.TtsManager;
import unnamed.PushMessage;
import androidx.core.app.NotificationCompat;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import unnamed.DelayedTask;
import unnamed.fa1;

public final class FireMessagingService extends MessagingServiceBase {
   public TtsManager notificationHelper;
   public static final int notificationId;

   @Override
   public final void onMessageReceived(RemoteMessage remoteMessage) { PushMessage message = new PushMessage(remoteMessage.toIntent().getExtras());
      // The notification part is read from the message bundle on first use.
      RemoteMessage.Notification notification = message.getNotification();
      String title;
      // The title falls back to the data map's "title" entry when there is no notification part or
      // it carries no title.
      if(notification == null || (title = notification.getTitle()) == null) {
         title = message.getData().get("title");
      }

      RemoteMessage.Notification notification1 = message.getNotification();
      String body;
      // The body tries the notification body first, then data "body", then data "message", and may
      // still end up null.
      if(notification1 == null || (body = notification1.getBody()) == null) {
         body = message.getData().get("body");
         if(body == null) {
            body = message.getData().get("message");
         }
      }

      String ms = message.getData().get("action");
      Context context1 = this.getApplicationContext();
      String applicationJson = context1.getSharedPreferences("application", 0).getString("assets", "");

      Application applicationObject;
      try {
         applicationObject = (new Gson()).fromJson(applicationJson, Application.class);
      } catch (Exception e) {
         // If the stored application JSON cannot be parsed, there is no add-on data, so
         // canSoundbox stays false and speech is ruled out.
         applicationObject = null;
      }

      Context context2 = this.getApplicationContext();
      String accountJson = context2.getSharedPreferences("account", 0).getString("userInfoString", (String)null);
      Account account = null;
      // The account stays null when nothing is stored, the string is blank or parsing throws; a
      // null account is treated as a guest below.
      if(accountJson != null) {
         Account id;
         try {
            if(StringsKt.isBlank(accountJson)) {
               id = null;
            } else {
               id = (new Gson()).fromJson(accountJson, Account.class);
            }
         } catch (Exception e) {
            id = null;
         }

         account = id;
      }

      ApplicationAddOn dataAddon;
      if(applicationObject != null) {
         dataAddon = applicationObject.getDataAddon();
      } else {
         dataAddon = null;
      }

      boolean canSoundbox = false;
      if(dataAddon != null) {
         canSoundbox = fa1.a(dataAddon.getMIX_ADDON_SOUNDBOX(), Boolean.TRUE);
      }

      String role = account != null ? account.getRole() : null;
      // premium accounts, or guests when the soundbox add-on is on
      boolean eligible = StringsKt.equals(role, "Premium", true) || account == null && canSoundbox;
      // The preference defaults to true, so speech stays on until it is switched off.
      boolean prefEnabled = context2.getSharedPreferences("application", 0).getBoolean("pref_tts_deposit_enabled", true);
      boolean isReasonValid = false;
      if(canSoundbox && eligible && prefEnabled) {
         FCMNotif notif;
         // The literal string "null" is treated the same as a missing or blank action.
         if(ms != null && !StringsKt.isBlank(ms) && !ms.equals("null")) {
            try {
               notif = (new Gson()).fromJson(ms, FCMNotif.class);
            } catch (Exception e) {
               notif = null;
            }
         } else {
            notif = null;
         }

         // A typed action other than topup rules speech out. A parsed topup action passes the
         // keyword test even without "top up", "topup" or "deposit" in the text.
         if(notif == null || StringsKt.equals(notif.getType(), "topup", true)) {
            String combined = ((title != null ? title : "") + " " + (body != null ? body : "")).toLowerCase(Locale.ROOT);
            if(notif != null || StringsKt.contains(combined, "top up", false) || StringsKt.contains(combined, "topup", false) || StringsKt.contains(combined, "deposit", false)) {
               // Failure words are checked first because "belum berhasil" contains the success
               // word "berhasil". "Top up belum berhasil" therefore stays false, while "Top up
               // saldo berhasil ditambahkan" has no failure word, matches "berhasil" and sets
               // isReasonValid. Matching is case-insensitive only because the combined text was
               // lowercased.
               List failureWords = ArraysKt.asList(new String[]{"expired", "kadaluarsa", "gagal", "batal", "dibatalkan", "cancel", "tolak", "ditolak", "failed", "belum berhasil", "menunggu"});
               boolean failed = false;
               Iterator iterator = failureWords.iterator();
               while(iterator.hasNext()) {
                  if(StringsKt.contains(combined, (String)iterator.next(), false)) {
                     failed = true;
                     break;
                  }
               }

               if(!failed) {
                  List successWords = ArraysKt.asList(new String[]{"berhasil", "sukses", "success", "masuk", "diterima", "telah ditambahkan", "berhasil ditambahkan"});
                  Iterator successIterator = successWords.iterator();
                  while(successIterator.hasNext()) {
                     if(StringsKt.contains(combined, (String)successIterator.next(), false)) {
                        isReasonValid = true;
                        break;
                     }
                  }
               }
            }
         }
      }

      FCMNotif notif;
      // The action is parsed again regardless of the speech checks, so routing works even when
      // speech was never considered.
      if(ms != null && !StringsKt.isBlank(ms) && !ms.equals("null")) {
         try {
            notif = (new Gson()).fromJson(ms, FCMNotif.class);
         } catch (Exception e) {
            notif = null;
         }
      } else {
         notif = null;
      }

      String displayTitle;
      if(title == null) {
         displayTitle = "Info";
      } else {
         displayTitle = title;
      }

      Context context = this.getApplicationContext();
      Intent buildNotification = new Intent(context, OnboardActivity.class);
      // Without a parsed action no nav, tab or id extras are added, and the activity receives only
      // the title and message.
      if(notif != null) {
         String type = notif.getType();
         // Four string resources each match one type to a nav/tab pair, and only the fourth also
         // passes "via". Any other type goes to nav 3, tab 0.
         if(fa1.a(type, this.getString(2132017423))) {
            buildNotification.putExtra("nav", 0);
            buildNotification.putExtra("tab", 3);
            buildNotification.putExtra("id", notif.getId());
         } else if(fa1.a(type, this.getString(2132017422))) {
            buildNotification.putExtra("nav", 1);
            buildNotification.putExtra("tab", 0);
            buildNotification.putExtra("id", notif.getId());
         } else if(fa1.a(type, this.getString(2132017421))) {
            buildNotification.putExtra("nav", 1);
            buildNotification.putExtra("tab", 1);
            buildNotification.putExtra("id", notif.getId());
         } else if(fa1.a(type, this.getString(2132017424))) {
            buildNotification.putExtra("nav", 1);
            buildNotification.putExtra("tab", 2);
            buildNotification.putExtra("id", notif.getId());
            buildNotification.putExtra("via", notif.getVia());
         } else {
            buildNotification.putExtra("nav", 3);
            buildNotification.putExtra("tab", 0);
            buildNotification.putExtra("id", notif.getId());
         }
      }

      buildNotification.putExtra("title", displayTitle);
      buildNotification.putExtra("message", body);
      buildNotification.addFlags(67108864);
      buildNotification.addFlags(65536);
      buildNotification.addFlags(268468224);
      PendingIntent pIntent = PendingIntent.getActivity(this, 0, buildNotification, 201326592);
      NotificationCompat.BigTextStyle inboxStyle = new NotificationCompat.BigTextStyle();
      inboxStyle.bigText(body);
      inboxStyle.setBigContentTitle(displayTitle);
      Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      String channelId;
      if(isReasonValid) {
         // A separate channel id is needed because a channel's sound settings stay fixed once the
         // system has created it, so the silent variant cannot share the normal id.
         channelId = this.getString(2132017425) + "_voice";
      } else {
         channelId = this.getString(2132017425);
      }

      NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), channelId);
      builder.setContentIntent(pIntent);
      builder.setSmallIcon(2131231107);
      builder.setContentTitle(displayTitle);
      builder.setContentText(body);
      if(isReasonValid) {
         // the voice channel stays silent, the message is spoken instead
         builder.setSilent(true);
      } else {
         builder.setSound(soundUri);
      }

      builder.setAutoCancel(true);
      builder.setStyle(inboxStyle);
      Object service = this.getSystemService("notification");
      NotificationManager manager = (NotificationManager)service;
      if(Build.VERSION.SDK_INT >= 26) {
         builder.setChannelId(channelId);
         String channelName;
         if(isReasonValid) {
            channelName = this.getString(2132017242) + " (Suara)";
         } else {
            channelName = this.getString(2132017242);
         }

         // This runs for every message; for an id that already exists, the system keeps the sound
         // and vibration settings it first recorded.
         NotificationChannel channel = new NotificationChannel(channelId, channelName, 4);
         if(isReasonValid) {
            channel.setSound((Uri)null, null);
            channel.enableVibration(true);
         }

         manager.createNotificationChannel(channel);
      } else {
         builder.setPriority(1);
      }

      // notificationId is always 0, so each new message replaces the notification currently shown.
      manager.notify(notificationId, builder.build());
      if(isReasonValid) {
         String ttsText;
         pickText: {
            if(body != null && !StringsKt.isBlank(body)) {
               // The title is joined before the body unless the body contains it (ignoring case), so it is
               // not spoken twice.
               if(title != null && !StringsKt.isBlank(title) && !StringsKt.contains(body, title, true)) {
                  ttsText = title + ". " + body;
                  break pickText;
               }

               ttsText = body;
               break pickText;
            }

            // When the body is missing or blank, the title is used as it is, or a fixed Indonesian
            // success phrase when there is no title.
            if(title == null) {
               ttsText = "Top up berhasil";
               break pickText;
            }

            ttsText = title;
         }

         // Speech is started only after the notification has been posted, on the main looper with
         // a 600 ms delay.
         Looper mainLooper = Looper.getMainLooper();
         (new Handler(mainLooper)).postDelayed(new DelayedTask(10, this, ttsText), 600L);
      }

   }

   @Override
   public final void onNewToken(String token) {
      FirebaseMessaging messaging = FirebaseMessaging.getInstance();
      messaging.getToken();
   }

   static {
      notificationId = 0;
   }
}

/*
 * Handles each alarm broadcast by reading the "is_notification_send" flag from the "ads_data"
 * preferences. While the flag is false it only sets it to true, so the first broadcast posts
 * nothing and each later one posts a notification that opens SplashActivity when tapped. On
 * Android O and newer it first creates a high-importance channel and attaches the notification to
 * it.
 */
package com.pelvidor.fftools.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelvidor.fftools.R;
import com.pelvidor.fftools.activity.SplashActivity;

public class AlarmReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent i) {


        SharedPreferences sharedPref = null;
        if (context != null) {
            sharedPref = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            sharedPref.edit();
        }
        // Defaults to false when the key was never written, which sends the first broadcast to the
        // else branch.
        Boolean checkValue = sharedPref.getBoolean("is_notification_send", false);

        //code for show notification
        if (checkValue) {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "notify_001");
            Intent intent1 = new Intent(context, SplashActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, 0);

            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.setBigContentTitle("Diamond Guide");

            mBuilder.setSmallIcon(R.drawable.icon);
            // Auto-cancel removes the notification once the user taps it.
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setContentTitle("Diamond Guide");
            mBuilder.setContentText("Diamond Guide is App for Guide to How to get More Diamonds and How to Earn");
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setStyle(bigText);

            NotificationManager mNotificationManager =
                    (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from API 26; creating one that already exists with the same id
            // leaves it in place, so repeating this on every broadcast is harmless.
            if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O)
            {
                String channelId = "Your_channel_id";
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(channel);
                mBuilder.setChannelId(channelId);
            }
            // The fixed id 0 means each new notification replaces the previous one instead of
            // stacking.
            mNotificationManager.notify(0, mBuilder.build());

        } else {
            SharedPreferences.Editor editor = null;
            if (context != null) {
                editor = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit();
            }
            // mark the notification as due for the next alarm
            editor.putBoolean("is_notification_send", true);
            // commit writes synchronously, so the flag is stored before onReceive returns.
            editor.commit();
        }
    }
}

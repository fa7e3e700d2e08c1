/*
 * Foreground service that shows an ongoing "track capture in progress" notification as soon as it
 * is created. It stays in the foreground under notification id 6465 until destroyed, when the
 * notification is removed. It cannot be bound, and onStartCommand does no work beyond asking the
 * system to redeliver the intent after a restart.
 */
package com.weldadex.logisticsdriver.utils.locationOpenApi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.weldadex.logisticsdriver.R;

public class LocationService extends Service {
    /**
     * Set only on API 26 and later. notification is set only on the older branch.
     */
    private NotificationChannel channel;
    private Notification notification;

    private void showNotification() {
        // API 26 and later require a notification channel. The low-importance "yschannel" must
        // exist before the notification built for it is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("yschannel", getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(this,"yschannel");
            compatBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_notification))
                    .setSmallIcon(R.mipmap.ic_location_notification)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("轨迹抓取中").setAutoCancel(true).setOngoing(true);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            // Both branches use id 6465, so the service always shows a single foreground
            // notification.
            startForeground(6465, compatBuilder.build());
        } else {
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
            builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_location_notification))
                    .setSmallIcon(R.mipmap.ic_location_notification)
                    .setContentTitle(this.getResources().getString(R.string.app_name))
                    .setOngoing(true)
                    .setContentText("轨迹抓取中")
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
            // The pre-channel path sets flags directly. The notification cannot be cleared by the
            // user, is marked ongoing and as a foreground service, and uses the default sound.
            notification.defaults = Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
            startForeground(6465, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
    }

    @Override
    public void onDestroy() {
        // true also removes the foreground notification, not just the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be run through start
        // requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed after a start, the system recreates the service and redelivers
        // the last intent. onCreate then posts the notification again.
        return START_REDELIVER_INTENT;
    }
}

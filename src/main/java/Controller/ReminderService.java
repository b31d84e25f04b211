/*
 * Posts one reminder notification each time the service is created; tapping it opens MainActivity
 * and dismisses it. onBind returns null, so binding is refused and the service only runs when
 * started.
 */
package Controller;

import dorlator.app.SpotApp.MainActivity;
import dorlator.app.SpotApp.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

public class ReminderService extends Service{
    private static final int NOTIF_ID = 1;
    private NotificationManager mManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate()
    {
        Intent intent = new Intent(this, MainActivity.class);
        // The notification ID used below matches this request code. Because that ID is reused, a
        // later creation replaces the notification on screen instead of adding another.
        PendingIntent pi = PendingIntent.getActivity(this, 668, intent, 0);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Take Questionnaire")
                .setContentText("Take questionnaire for Duke Mood Study.")
                .setVibrate(new long[] { 0, 300, 0 })
                .setAutoCancel(true);
        mBuilder.setContentIntent(pi);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.notify(668, mBuilder.build());
    }

}

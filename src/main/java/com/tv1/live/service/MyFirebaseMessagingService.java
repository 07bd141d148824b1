/*
 * Handles two Firebase Cloud Messaging events. A new token is written under "regId" in the private
 * SharedPreferences file named by AppConfig.SHARED_PREF. A received message has its data map
 * copied key by key into a Notification. That Notification is added to the local database only
 * when the database does not already report a row with its id.
 */
package com.tv1.live.service;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tv1.live.app.AppConfig;
import com.tv1.live.helper.SQLiteHandler;
import com.tv1.live.model.Notification;

import java.util.Map;

/**
 * Receives pushes: keeps the push token as "regId" and stores each pushed notification once.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(AppConfig.SHARED_PREF, MODE_PRIVATE);
        pref.edit().putString("regId", token).apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A key missing from the data payload comes back null from the map and leaves that field
        // null.
        Map<String, String> data = remoteMessage.getData();
        Notification notification = new Notification();
        notification.setId(data.get("id"));
        notification.setUsername(data.get("username"));
        notification.setEmail(data.get("email"));
        notification.setStatus_msg(data.get("status_msg"));
        notification.setAndroid_id(data.get("android_id"));
        notification.setStatus(data.get("status"));
        notification.setDelete_status(data.get("delete_status"));
        notification.setCreatedTime(data.get("createdTime"));
        notification.setUserid(data.get("userid"));

        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        // Only an id the database does not report as known is added, so the same push delivered
        // again with the same id adds no second row.
        if (!db.checkNotification(notification.getId())) {
            db.addNotification(notification);
        }
    }
}

/*
 * Chooses between two home views when the activity is created. With the notification_on extra set
 * to "Yes" it fills the rv_notification list from the notification rows held in the local
 * database. Otherwise it places a JobsFragment into frame_container. Tapping a notification row
 * deletes that row from the database, removes it from the list the adapter reads and redraws, so
 * what is shown stays in step with what is stored.
 */
package com.tv1.live.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tv1.live.R;
import com.tv1.live.adapter.NotificationAdapter;
import com.tv1.live.fragments.JobsFragment;
import com.tv1.live.helper.SQLiteHandler;
import com.tv1.live.model.Notification;

import java.util.List;

/**
 * Home: the jobs list, or the stored notifications when opened with notification_on "Yes".
 */
public class ExpandableNavigationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expandable_navigation);

        if ("Yes".equals(getIntent().getStringExtra("notification_on"))) {
            showNotifications();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new JobsFragment())
                    .commit();
        }
    }

    private void showNotifications() {
        final SQLiteHandler db = new SQLiteHandler(this);
        final List<Notification> notifications = db.getAllNotification();
        final NotificationAdapter adapter = new NotificationAdapter(notifications);
        adapter.setListener(new NotificationAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, Notification notification) {
                // The row is deleted from the database first, then from the list the adapter
                // reads; notifyDataSetChanged redraws every row because the removed position is
                // not tracked.
                db.deleteNotification(notification.getId());
                notifications.remove(notification);
                adapter.notifyDataSetChanged();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rv_notification);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}

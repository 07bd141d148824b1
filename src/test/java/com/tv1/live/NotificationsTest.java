package com.tv1.live;

import static com.tv1.live.AppTestSupport.openNext;
import static com.tv1.live.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.tv1.live.activity.EditProfileActivity;
import com.tv1.live.activity.ExpandableNavigationActivity;
import com.tv1.live.activity.LoginNewsChannelActivity;
import com.tv1.live.activity.UserRegistration;
import com.tv1.live.helper.SQLiteHandler;
import com.tv1.live.service.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Each call builds a new service instance and runs one start command. A repeat push therefore
     * reaches a fresh object, and only state kept outside the service can carry over between
     * pushes.
     */
    private static void push(Intent intent) {
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aMessagePushedTwiceIsListedOnceAndItsDeleteRemovesIt() {
        // Every extra becomes a string entry in the message's data map. The "id" value is what the
        // two pushes below share.
        Intent message = new Intent().putExtra("id", "77").putExtra("userid", "5").putExtra("status", "1")
                .putExtra("status_msg", "You are shortlisted for Reporter").putExtra("createdTime", "2026-12-01 10:30:00");
        push(message);
        // The second identical push must not add a row, since the list below is expected to hold
        // exactly one item.
        push(message);

        EditProfileActivity apply = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        apply.findViewById(R.id.notification_menu_btn).performClick();
        // The menu click is expected to start ExpandableNavigationActivity, the screen that holds
        // rv_notification.
        ExpandableNavigationActivity home = openNext(apply, ExpandableNavigationActivity.class);
        RecyclerView list = home.findViewById(R.id.rv_notification);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows only the date part of createdTime, reordered from year-month-day to
        // day-month-year, with the time dropped.
        assertEquals("01-12-2026", ((TextView) row.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("You are shortlisted for Reporter", ((TextView) row.findViewById(R.id.tvStatusMessage)).getText().toString());

        row.findViewById(R.id.btDelete).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // A new handler on the same context reads the database, so this proves the delete removed
        // the stored notification and not just the adapter's row.
        assertTrue(new SQLiteHandler(home).getAllNotification().isEmpty());
    }

    @Test
    public void aNewPushTokenIsWhatSignUpSendsAsDeviceId() throws Exception {
        AppTestSupport.startServer();
        // The token arrives before the login screen exists, so the app has to keep it until the
        // registration form is sent.
        push(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "push-token-42"));

        LoginNewsChannelActivity login = Robolectric.buildActivity(LoginNewsChannelActivity.class).setup().get();
        login.findViewById(R.id.tv_sign_up).performClick();
        UserRegistration form = openNext(login, UserRegistration.class);
        AppTestSupport.fillSignUp(form, "Nisha", "Bhat", "nisha", "nisha@tv1.example", "Udupi", "05-06-1995", "secret", "secret", "9123456780");
        form.findViewById(R.id.rl_registration).performClick();
        // Sign-up completes asynchronously, so the test polls until the toast shows the server's
        // success message prefixed with "Hi , ".
        waitFor(() -> "Hi , Successfully user created".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("push-token-42", AppTestSupport.api.user("nisha@tv1.example").get("deviceid"));
    }
}

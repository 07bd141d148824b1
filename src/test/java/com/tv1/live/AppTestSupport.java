package com.tv1.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.tv1.live.activity.LoginNewsChannelActivity;
import com.tv1.live.stub.ApiServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the API stand-in once and lets a test wait for the app's answers on the main looper. */
public final class AppTestSupport {
    public static ApiServer api;

    public static synchronized void startServer() throws Exception {
        if (api == null) {
            api = ApiServer.start(5678);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for the app", false);
    }

    /** Opens the activity that the given one started last, as Android would. */
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to start", next != null && type.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Posts a form straight to the stand-in, to set up an account before a run. */
    public static String post(String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://localhost:5678/developers/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Logs in through the login screen, as a user would. */
    public static void logIn(LoginNewsChannelActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.userName)).setText(email);
        ((EditText) login.findViewById(R.id.userPassword)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
    }

    /** An account the stand-in knows, logged in on the device. */
    public static void loggedInAs(String email) throws Exception {
        register(email, "secret");
        LoginNewsChannelActivity login = Robolectric.buildActivity(LoginNewsChannelActivity.class).setup().get();
        logIn(login, email, "secret");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    public static void register(String email, String password) throws Exception {
        post("registration?logintype=app", "firstname", "Asha", "lastname", "Rao", "username", "asha",
                "email", email, "password", password, "city", "Mysuru", "mobile", "9876543210");
    }

    /** Types the sign-up form: first name, last name, username, email, city, date of birth, password twice, mobile. */
    public static void fillSignUp(Activity form, String... values) {
        int[] ids = {R.id.signup_input_firstname, R.id.signup_input_lastname, R.id.signup_input_username,
                R.id.signup_input_email, R.id.signup_input_city, R.id.signup_input_dob,
                R.id.signup_input_password, R.id.signup_input_confirm_password, R.id.signup_input_mobile};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
    }
}

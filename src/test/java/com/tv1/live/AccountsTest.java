/*
 * Drives the login and sign-up screens under Robolectric against the test server that
 * AppTestSupport starts once. The tests check what the user sees (toasts, dialogs, the next
 * activity) and what ends up in the stored user row and the LOGIN_VALIDATION preferences. Each
 * test builds a fresh LoginNewsChannelActivity and reaches the server through the app's own
 * buttons. It uses waitFor to run the main looper until an asynchronous answer shows. Accounts
 * made with register are posted straight to the server, so a test can start from a known account.
 */
package com.tv1.live;

import static com.tv1.live.AppTestSupport.openNext;
import static com.tv1.live.AppTestSupport.register;
import static com.tv1.live.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.tv1.live.activity.ExpandableNavigationActivity;
import com.tv1.live.activity.LoginNewsChannelActivity;
import com.tv1.live.activity.UserRegistration;
import com.tv1.live.helper.SQLiteHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private LoginNewsChannelActivity login;

    @Before
    public void startApp() throws Exception {
        AppTestSupport.startServer();
        // setup() runs create, start and resume, so the login views exist and their listeners are
        // set before any click.
        login = Robolectric.buildActivity(LoginNewsChannelActivity.class).setup().get();
    }

    private void logIn(String email, String password) {
        AppTestSupport.logIn(login, email, password);
    }

    /**
     * Reads one column of the user row the app stored, through the app's own database helper.
     */
    private static String storedUser(String key) {
        return new SQLiteHandler(RuntimeEnvironment.getApplication()).getUserDetails().get(key);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signUpThenLogInOpensHomeWithTheUserStored() throws Exception {
        // the form opens offline; the network is back before the user signs up
        ConnectivityManager connectivity = (ConnectivityManager) login.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The current active network is kept so it can be put back after the offline attempt.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the first submit must stop at the connectivity check and only
        // show a toast.
        network.setActiveNetworkInfo(null);
        login.findViewById(R.id.tv_sign_up).performClick();
        // openNext fails the test unless the click started UserRegistration, then builds that
        // activity from the intent.
        UserRegistration form = openNext(login, UserRegistration.class);
        AppTestSupport.fillSignUp(form, "Ravi", "Kumar", "ravi", "ravi@tv1.example", "Hubli", "01-02-1990", "secret", "secret", "9876543210");
        form.findViewById(R.id.rl_registration).performClick();
        assertEquals("Please Check Internet Connection", toast());
        network.setActiveNetworkInfo(online);
        form.findViewById(R.id.rl_registration).performClick();
        // Sign-up answers asynchronously, so the test waits for the success toast instead of
        // asserting at once; the form then finishes.
        waitFor(() -> "Hi , Successfully user created".equals(toast()));
        assertTrue(form.isFinishing());
        // This only asserts that the login screen was started again; the test keeps driving the
        // original login activity.
        openNext(form, LoginNewsChannelActivity.class);

        logIn("ravi@tv1.example", "secret");
        // peek leaves the intent in place so that openNext can take it on the next line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        openNext(login, ExpandableNavigationActivity.class);
        assertEquals("ravi@tv1.example", storedUser("email"));
        assertEquals("ravi", storedUser("username"));
        // The password must not be kept on the device: the stored user row has no value for it.
        assertNull(storedUser("password"));
        // A successful login also sets isLogin; the false default makes a missing flag fail the
        // check.
        assertTrue(login.getSharedPreferences("LOGIN_VALIDATION", Context.MODE_PRIVATE).getBoolean("isLogin", false));
    }

    @Test
    public void loginRefusesEmptyEmailShortPasswordAndWrongPassword() throws Exception {
        register("meera@tv1.example", "right1");
        // The empty email and the short password are refused before any server answer, so their
        // toasts are read at once. The wrong password needs the server, so that case uses waitFor.
        logIn("", "right1");
        assertEquals(" Enter correct email.", toast());
        logIn("meera@tv1.example", "abc");
        // "abc" has three characters, one fewer than the four the screen requires.
        assertEquals(" At least 4 characters.", toast());
        logIn("meera@tv1.example", "wrong1");
        waitFor(() -> "Invalid email or password".equals(toast()));
        // None of the three attempts opened another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signUpChecksEachFieldAndRefusesAKnownEmail() throws Exception {
        register("known@tv1.example", "secret");
        login.findViewById(R.id.tv_sign_up).performClick();
        UserRegistration form = openNext(login, UserRegistration.class);
        String[] good = {"Ravi", "Kumar", "ravi", "new@tv1.example", "Hubli", "01-02-1990", "secret", "secret", "9876543210"};
        // Each row holds a field index, a bad value and the expected toast, with indexes in
        // fillSignUp's order, 0 for first name through 8 for mobile. 31-02-1990 is a day February
        // lacks, "secreT" differs from "secret" only in case, and "12345" has five of the ten
        // digits. The last two rows are a username with a space and the email registered above.
        Object[][] mistakes = {
                {0, "", "Enter first name."}, {1, "", "Enter last name."}, {2, "", "Enter username ."},
                {3, "not-an-email", "Enter valid email id."}, {4, "", "Enter city name."},
                {5, "31-02-1990", "Enter valid date."}, {6, "abc", " At least 4 characters."},
                {7, "secreT", "Password mismatch."}, {8, "12345", "Enter 10-digit valid Mobile no."},
                {2, "ra vi", "Enter correct details. please try again !"},
                {3, "known@tv1.example", "A user with this email already exists"}};
        for (Object[] mistake : mistakes) {
            // Starting from a fresh clone of good each round changes exactly one field, so each
            // expected toast can only come from that one mistake.
            String[] values = good.clone();
            values[(Integer) mistake[0]] = (String) mistake[1];
            AppTestSupport.fillSignUp(form, values);
            form.findViewById(R.id.rl_registration).performClick();
            // waitFor rather than assertEquals, because some refusals arrive from the server after
            // the click returns.
            waitFor(() -> mistake[2].equals(toast()));
        }
        // No refused attempt closed the form; only the link back to login does.
        assertTrue(!form.isFinishing());
        form.findViewById(R.id.btn_link_login).performClick();
        assertTrue(form.isFinishing());
    }

    /**
     * Types into a field of the newest dialog, presses its positive button and runs the main
     * looper so the click's work is done before the test looks.
     */
    private static void submitDialog(String text, int editId) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(editId)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forgotPasswordSetsANewPasswordForThatAccount() throws Exception {
        register("lata@tv1.example", "oldpass");
        // a row left by an earlier account must not receive the new password
        new SQLiteHandler(login).addUser("9999", "Old", "User", "old", "old@tv1.example", "", "", "", "", "", "", "", "");

        login.findViewById(R.id.tv_forgot_password).performClick();
        // An unknown email is refused with a toast.
        submitDialog("nobody@tv1.example", R.id.et_Reset_EmailId);
        waitFor(() -> "No user is registered with this email".equals(toast()));

        login.findViewById(R.id.tv_forgot_password).performClick();
        submitDialog("lata@tv1.example", R.id.et_Reset_EmailId);
        // A known email leads to a second dialog holding et_new_password; the test waits for it
        // because it appears only after the server answers.
        waitFor(() -> ShadowAlertDialog.getLatestDialog().findViewById(R.id.et_new_password) != null);
        AlertDialog newPassword = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        submitDialog("abc", R.id.et_new_password);
        // "abc" is below the four-character minimum, and the toast appears at once.
        assertEquals("Minimum 4 characters.", toast());

        // The kept new-password dialog is shown again so the second password goes into the same
        // form.
        newPassword.show();
        submitDialog("newpass", R.id.et_new_password);
        waitFor(() -> "Password updated successfully".equals(toast()));

        // Logging in with the new password and reaching home shows the server now holds that
        // password.
        logIn("lata@tv1.example", "newpass");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        openNext(login, ExpandableNavigationActivity.class);
    }

    /**
     * Plays one Google sign-in round. The button must start SignInHubActivity. The test then
     * returns a successful result carrying a GoogleSignInAccount built from JSON with the given
     * names and email, and waits for the home screen.
     */
    private void googleSignIn(String givenName, String familyName, String email) throws Exception {
        login.findViewById(R.id.rl_login_with_google).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.getComponent().getClassName());
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1\",\"email\":\"" + email + "\",\"givenName\":\""
                + givenName + "\",\"familyName\":\"" + familyName + "\",\"expirationTime\":\"0\",\"obfuscatedIdentifier\":\"kavya\",\"grantedScopes\":[\"email\"]}");
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, result);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        openNext(login, ExpandableNavigationActivity.class);
    }

    @Test
    public void googleSignInRegistersANewAccountThenFindsItAgain() throws Exception {
        googleSignIn("Kavya", "Shetty", "kavya@gmail.example");
        assertEquals("kavya", storedUser("username"));
        String id = storedUser("user_id");
        // The first Google sign-in must register the account and store a user id made only of
        // digits.
        assertTrue(id.matches("\\d+"));

        SQLiteHandler db = new SQLiteHandler(login);
        // The device's users are wiped and replaced by an unrelated row, so the second sign-in can
        // only get the id back from the server.
        db.deleteUsers();
        db.addUser("9999", "Old", "User", "old", "old@tv1.example", "", "", "", "", "", "", "", "");
        // A fresh login screen is built, because the earlier one has already moved on to home.
        login = Robolectric.buildActivity(LoginNewsChannelActivity.class).setup().get();
        googleSignIn("Kavya", "Shetty", "kavya@gmail.example");
        // The same id as before shows the existing account was found, not a second one made.
        assertEquals(id, storedUser("user_id"));
        assertEquals("kavya@gmail.example", storedUser("email"));
    }

    @Test
    public void facebookButtonHandsOverToTheFacebookLogin() {
        // Only the hand-off is checked: the click must start FacebookActivity for a result, and no
        // Facebook reply is simulated.
        login.findViewById(R.id.rl_login_with_facebook).performClick();
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), next.getComponent().getClassName());
    }
}

/*
 * Checks that the manifest's launcher entry is the login screen and starts that screen with the
 * same launch intent. It then asserts that the user-name field and login button are visible and
 * that the field has a typeface. Finally it writes the visible text of the whole view tree to
 * standard output.
 */
package com.tv1.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tv1.live.activity.LoginNewsChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints the screen it opens on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginScreenWithItsFonts() throws Exception {
        AppTestSupport.startServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tv1.live");
        // The launch intent is resolved from the manifest by Robolectric's package manager. If no
        // launcher activity were declared, this line would fail on a null intent.
        assertEquals(LoginNewsChannelActivity.class.getName(), launch.getComponent().getClassName());

        LoginNewsChannelActivity activity = Robolectric.buildActivity(LoginNewsChannelActivity.class, launch).setup().get();
        EditText userName = activity.findViewById(R.id.userName);
        assertTrue(userName.isShown());
        assertNotNull(userName.getTypeface());
        assertTrue(activity.findViewById(R.id.btLogin).isShown());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first in child order. A shown TextView, including subclasses such as
     * EditText and Button, prints its simple class name and its text, or its hint when the text is
     * empty. For an empty user-name field, the line is the bracketed class name followed by the
     * hint. Hidden text views and other leaf views print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("[" + view.getClass().getSimpleName() + "] " + (text.getText().length() > 0 ? text.getText() : text.getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

package com.tv1.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.tv1.live.activity.LoginNewsChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginScreenWithItsFonts() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tv1.live");
        assertNotNull(launch);
        assertEquals(LoginNewsChannelActivity.class.getName(), launch.getComponent().getClassName());

        LoginNewsChannelActivity activity = Robolectric.buildActivity(LoginNewsChannelActivity.class, launch).setup().get();
        EditText userName = activity.findViewById(R.id.userName);
        assertTrue(userName.isShown());
        assertNotNull(userName.getTypeface());
        assertTrue(activity.findViewById(R.id.btLogin).isShown());
    }
}

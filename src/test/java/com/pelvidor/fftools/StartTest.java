package com.pelvidor.fftools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.pelvidor.fftools.activity.CommonActivity;
import com.pelvidor.fftools.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensSkinTools() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.skinToolsButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        CommonActivity list = Robolectric.buildActivity(CommonActivity.class, next).setup().get();
        assertNotNull(list.recyclerView.getAdapter());
    }
}

package com.lanlarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanlarix.activity.MainActivity;
import com.lanlarix.activity.OnBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the stand-in server runs, the launcher opens and the screen it leads to is
 * printed. With no stored user that is the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensAndItsScreenIsPrinted() {
        AppTestSupport.server();
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity shown = AppTestSupport.followNext();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        for (String text : AppTestSupport.texts(shown)) {
            System.out.println("  " + text);
        }
        assertEquals(OnBoardActivity.class, shown.getClass());
        assertTrue(AppTestSupport.texts(shown).contains("Continue"));
    }
}

/*
 * Robolectric tests of the start screen: that the launch intent reaches StartActivity with its
 * text view and two buttons, that Show reads the stored "MyPass" value into the text, and that Set
 * starts MainActivity.
 */
package com.example.foray.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherStartsTheStartScreen() throws Exception {
        // Goes through the manifest's launcher entry rather than naming StartActivity.
        final Activity activity = Start.launch();
        assertTrue(activity instanceof StartActivity);
        assertTrue(activity.findViewById(R.id.textView) instanceof TextView);
        assertTrue(activity.findViewById(R.id.showButton) instanceof Button);
        assertTrue(activity.findViewById(R.id.setButton) instanceof Button);
    }

    @Test
    public void showButtonShowsTheSavedPattern() {
        final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        final TextView textView = (TextView) activity.findViewById(R.id.textView);
        activity.findViewById(R.id.showButton).performClick();
        // With nothing stored under "MyPass", Show leaves the text empty.
        assertEquals("", textView.getText().toString());
        // commit() writes at once, so the next click already sees the value.
        activity.MainData.edit().putString("MyPass", "saved").commit();
        activity.findViewById(R.id.showButton).performClick();
        assertEquals("saved", textView.getText().toString());
    }

    @Test
    public void setButtonOpensThePatternScreen() {
        final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.setButton).performClick();
        // The shadow records started intents instead of launching them; the next one must name
        // MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

}

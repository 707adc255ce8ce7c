/*
 * Robolectric tests of the pattern screen: each test gets a freshly created, visible MainActivity,
 * drives it with synthetic touches and button clicks, and checks the text view, P1, P2, whether
 * the activity is finishing, and what a new StartActivity reads back from the shared preferences.
 */
package com.example.foray.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.tools.fd.runtime.InstantReloadException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Base64 of the SHA-1 of the cells' bytes: the top row (0, 1, 2)
    private static final String TOP_ROW = "DHpiP9K7wFsGQjvjWeQCHTbnIa0=";

    private MainActivity activity;
    private PatternView patternView;
    private TextView textView;

    @Before
    public void setUp() {
        // visible() attaches and lays out the window, so the pattern view has the non-zero size
        // that draw divides into cells.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        patternView = (PatternView) activity.findViewById(R.id.patternView);
        textView = (TextView) activity.findViewById(R.id.textView);
    }

    // Draws the cells, numbered row by row from 0, with a finger on the 3x3 pattern view
    private void draw(final int... cells) {
        // Padding is taken off before dividing by three, so the cell centres fall inside the
        // drawable grid.
        final float cellWidth = (patternView.getWidth() - patternView.getPaddingLeft() - patternView.getPaddingRight()) / 3f;
        final float cellHeight = (patternView.getHeight() - patternView.getPaddingTop() - patternView.getPaddingBottom()) / 3f;
        final long time = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < cells.length; i++) {
            // Column is cell % 3 and row is cell / 3; cell 5 gives column 2, row 1, so the touch
            // lands at padding plus 2.5 cell widths across and 1.5 cell heights down.
            x = patternView.getPaddingLeft() + (cells[i] % 3 + 0.5f) * cellWidth;
            y = patternView.getPaddingTop() + (cells[i] / 3 + 0.5f) * cellHeight;
            // Only the first cell is a down; later cells are moves, so the whole list forms one
            // stroke.
            patternView.dispatchTouchEvent(MotionEvent.obtain(time, time,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting the finger at the last point ends the stroke, and the assertions on the text
        // rely on that.
        patternView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void save() {
        activity.findViewById(R.id.saveButton).performClick();
    }

    // What the start screen's first button shows
    private static String saved() {
        // A new StartActivity reads the same "MainData" file, so this reports what the pattern
        // screen left under the stored key.
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.showButton).performClick();
        return ((TextView) start.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void drawingShowsThePatternsSha1String() {
        draw(0, 1, 2);
        assertEquals(TOP_ROW, textView.getText().toString());
    }

    @Test
    public void clearEmptiesTheTextAndBothDrawings() {
        draw(0, 1, 2);
        save();
        draw(0, 3, 6);
        save();
        activity.findViewById(R.id.clearButton).performClick();
        assertEquals("", textView.getText().toString());
        assertEquals("", activity.P1);
        assertEquals("", activity.P2);
    }

    @Test
    public void drawingTheSamePatternTwiceSavesItAndCloses() {
        draw(0, 1, 2);
        save();
        // After one save the first drawing is kept in P1, the text is emptied for the second
        // drawing, and the screen stays open.
        assertEquals(TOP_ROW, activity.P1);
        assertEquals("", textView.getText().toString());
        assertFalse(activity.isFinishing());
        draw(0, 1, 2);
        save();
        assertTrue(activity.isFinishing());
        assertEquals(TOP_ROW, saved());
    }

    @Test
    public void aDifferentSecondPatternSavesNothing() {
        draw(0, 1, 2);
        save();
        draw(0, 3, 6);
        save();
        assertEquals("", activity.P2);
        assertFalse(activity.isFinishing());
        assertEquals("", saved());
    }

    @Test
    public void savingWithNothingDrawnSavesNothing() {
        save();
        assertEquals("", activity.P1);
        assertFalse(activity.isFinishing());
        assertEquals("", saved());
    }

    @Test
    public void aHotSwappedChangeTakesTheListenersCalls() {
        final List<Object[]> calls = new ArrayList<>();
        // Any non-null $change takes each listener call, as a method signature and its argument
        // array, in place of the listener's own code.
        MainActivity$1.$change = (signature, args) -> calls.add(new Object[] {signature, args});
        try {
            draw(0, 1, 2);
        } finally {
            // Reset in finally, since the field is static and would otherwise divert the listener
            // in later tests.
            MainActivity$1.$change = null;
        }
        final Object[] last = calls.get(calls.size() - 1);
        assertEquals("onPatternDetected.(Ljava/util/List;)V", last[0]);
        // Argument 0 is the listener itself, and argument 1 is the list of the three drawn cells.
        assertTrue(((Object[]) last[1])[0] instanceof MainActivity$1);
        assertEquals(3, ((List<?>) ((Object[]) last[1])[1]).size());
        // The diverted call never reaches the listener's body, so the text is not set.
        assertEquals("", textView.getText().toString());
    }

    @Test
    public void accessSuperReachesObjectsMethodsBySignature() {
        final MainActivity$1 listener = new MainActivity$1(activity, textView);
        // The expected value is built the way Object.toString formats it: class name, "@", then
        // the hash code in hex.
        assertEquals(listener.getClass().getName() + "@" + Integer.toHexString(listener.hashCode()),
                MainActivity$1.access$super(listener, "toString.()Ljava/lang/String;"));
        // A signature that access$super does not handle must throw.
        assertThrows(InstantReloadException.class, () -> MainActivity$1.access$super(listener, "hashCode.()I"));
    }

}

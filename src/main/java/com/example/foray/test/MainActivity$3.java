/*
 * Confirms a new password from two pattern entries. The first click saves the TextView's string
 * into the activity's P1 and resets the views. The second click copies the new string into P2, and
 * only when both values are non-empty and equal is P2 stored under "MyPass" and the activity
 * finished. P1 and P2 live on MainActivity and are also cleared by MainActivity$2, so the two
 * listeners share that state. A set $change reroutes the click to hot-swapped code.
 */
package com.example.foray.test;

import android.view.View;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import me.zhanghai.android.patternlock.PatternView;

public class MainActivity$3 implements View.OnClickListener {

    // Set by the Instant Run runtime when a hot-swapped implementation is available
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

    public final TextView val$textView;
    public final PatternView val$patternView;
    public final MainActivity this$0;

    public MainActivity$3(
            final MainActivity activity,
            final TextView textView,
            final PatternView patternView) {
        this.this$0 = activity;
        this.val$textView = textView;
        this.val$patternView = patternView;
    }

    @Override
    public void onClick(View v) {
        final IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch(
                    "onClick.(Landroid/view/View;)V",
                    this,
                    v);
            return;
        }
        // First click, for example with text "ab12": P1 becomes "ab12" and the text is cleared, so
        // the P2 step below reads "" and P2 stays empty. If the text was already empty, P1 stays
        // empty and nothing else happens.
        if (this$0.P1.equals("")) {
            this$0.P1 = val$textView.getText().toString();
            val$patternView.clearPattern();
            val$textView.setText("");
        }
        // Runs on every click while P2 is empty, so after a mismatch the next click takes a fresh
        // value.
        if (this$0.P2.equals("")) {
            this$0.P2 = val$textView.getText().toString();
        }
        // Skipped when neither entry has been set yet.
        if (!(this$0.P1.equals("") && this$0.P2.equals(""))) {
            // Second click, with P1 "ab12": a text of "ab12" saves the password and finishes the
            // activity. A text of "cd34" or "" fails the test, and P2 is reset so another attempt
            // can follow, while P1 is kept.
            if (!(this$0.P1.equals("") || this$0.P2.equals("")) && this$0.P1.equals(this$0.P2)) {
                this$0.editor.putString("MyPass", this$0.P2);
                // The stored value is only written once apply runs; finish then closes the
                // activity after the save.
                this$0.editor.apply();
                this$0.finish();
            } else {
                this$0.P2 = "";
            }
        }
    }

    // Lets hot-swapped code reach the superclass methods of this instance
    public static Object access$super(
            final MainActivity$3 instance,
            final String signature,
            final Object... args) {
        try {
            Object result;
            // Uses the same hash dispatch as the other listeners; an unknown hash throws
            // InstantReloadException naming this class.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    result = instance.super$equals(args[0]);
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format(
                            "String switch could not find '%s' with hashcode %s in %s",
                            signature,
                            signature.hashCode(),
                            "com/example/foray/test/MainActivity$3"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(final long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$equals(final Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

}

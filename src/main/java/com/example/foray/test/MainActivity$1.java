/*
 * Listens to a PatternView and, once a pattern is finished, writes a SHA-1 based string of its
 * cells into the TextView captured at construction. The start, clear and per-cell callbacks do
 * nothing in their own bodies. Every callback first checks $change and, when it is set, hands the
 * call to the hot-swapped implementation and returns. access$super and the private super$ helpers
 * let that swapped code reach Object's own methods on this instance.
 */
package com.example.foray.test;

import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

public class MainActivity$1 implements PatternView.OnPatternListener {

    // Set by the Instant Run runtime when a hot-swapped implementation is available
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

    /**
     * Receives the pattern string; it is final, so the listener always writes to the view given at
     * construction.
     */
    public final TextView val$textView;
    public final MainActivity this$0;

    public MainActivity$1(
            final MainActivity activity,
            final TextView textView) {
        this.this$0 = activity;
        this.val$textView = textView;
    }

    @Override
    public void onPatternStart() {
        // The volatile field is read once so the null test and the dispatch use the same object,
        // even if the runtime replaces it in between.
        final IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch(
                    "onPatternStart.()V",
                    this);
            return;
        }
    }

    @Override
    public void onPatternCleared() {
        final IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch(
                    "onPatternCleared.()V",
                    this);
            return;
        }
    }

    @Override
    public void onPatternCellAdded(final List<PatternView.Cell> pattern) {
        final IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch(
                    "onPatternCellAdded.(Ljava/util/List;)V",
                    this,
                    pattern);
            return;
        }
    }

    @Override
    public void onPatternDetected(final List<PatternView.Cell> pattern) {
        final IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch(
                    "onPatternDetected.(Ljava/util/List;)V",
                    this,
                    pattern);
            return;
        }
        // Runs only when no swap is installed. The text is replaced, not appended, so each
        // finished pattern overwrites the previous result.
        val$textView.setText(PatternUtils.patternToSha1String(pattern));
    }

    // Lets hot-swapped code reach the superclass methods of this instance
    public static Object access$super(
            final MainActivity$1 instance,
            final String signature,
            final Object... args) {
        try {
            Object result;
            // Picks the superclass method by the hash of the signature string. An unmatched hash
            // falls to default, which reports the signature, its hash and this class's internal
            // name.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    // Void methods store null so that every branch leaves a value in result.
                    result = null;
                    break;
                case -1021472056:
                    // The timeout arrives boxed in args[0]. A value that is not a Number throws
                    // ClassCastException, and a missing entry throws
                    // ArrayIndexOutOfBoundsException; the catch below rethrows either one.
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
                            "com/example/foray/test/MainActivity$1"));
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow$ never returns. The throw here only lets this branch end without a return
            // value, and the original throwable, checked or not, reaches the caller as it is.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no check happens at run time. Because the
        // caller infers RuntimeException for T, it does not have to declare checked exceptions.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's version directly, so swapped code gets the base behaviour.
     */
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

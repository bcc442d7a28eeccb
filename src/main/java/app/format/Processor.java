package app.format;

import android.annotation.SuppressLint;

import options.ProcessOptions;

/**
 * Subclasses implement process for an input with options, and finish.
 */
public abstract class Processor<I> {
    public abstract void process(@SuppressLint("UnknownNullness") I data, ProcessOptions cb);
    public abstract void finish();
}

/*
 * Abstract supplier that subclasses implement to hand out an Executor and a Handler.
 */
package app.render;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ExecutorHandlerProvider {
    public abstract Executor getExecutor();

    public abstract Handler getHandler();
}

package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One executor for both kinds of work: a task handed over on the main thread (database or network
 * work) runs on a single background thread, in order; a task handed over from that work (a view
 * update) runs on the main thread.
 */
public final class TaskRunner {
    private static TaskRunner instance;

    public final ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });
    public final Executor executor = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            background.execute(command);
        } else {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }
}

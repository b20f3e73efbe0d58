/*
 * Streams a URL into a file on the App executor, posting percent progress, success or an error to
 * the callback via App.post. start registers the download with TaskManager so it can be cancelled,
 * and run removes it again whatever the outcome.
 */
package utils;

import com.zennovio.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import request.Request;

import service.TaskManager;

/** Downloads a URL into a file on a worker thread, telling the callback its percent on the main thread. */
public final class Downloader implements Runnable, TaskManager.Task {

    public interface Callback {
        void onProgress(int progress);

        void onSuccess(File file);

        void error(String msg);
    }

    private final String url;
    private final File file;
    private final Callback callback;
    /**
     * Written by cancel from another thread and read in the copy loop, hence volatile.
     */
    private volatile boolean canceled;

    public Downloader(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void start() {
        TaskManager.Holder.INSTANCE.tasks.add(this);
        App.execute(this);
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Request.redirect(url)).openConnection();
            // The content length is -1 when the server sends none; progress then stays at 0.
            long total = connection.getContentLengthLong(), done = 0;
            int last = -1;
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // Checked after each read; the throw lands in the catch, so a cancel is
                    // reported as an error and the partial file is left in place.
                    if (canceled) throw new IOException("canceled");
                    out.write(buffer, 0, n);
                    done += n;
                    // For example 4096 of 8192 bytes gives 50; multiplying before dividing keeps
                    // the fraction, and only a changed percent is posted.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != last) App.post(() -> callback.onProgress(progress));
                    last = progress;
                }
            }
            App.post(() -> callback.onSuccess(file));
        } catch (Exception e) {
            App.post(() -> callback.error("下载失败: " + e.getMessage()));
        } finally {
            // Runs on success, failure and cancel alike.
            TaskManager.Holder.INSTANCE.tasks.remove(this);
        }
    }
}

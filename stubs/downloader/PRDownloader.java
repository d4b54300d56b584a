// Stand-in for the downloader library: downloads a URL into a file on a background thread, reporting progress and the end on the main thread.
package downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class PRDownloader {
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    /** The library keeps its settings in the app's context; this replacement needs none. */
    public static void initialize(Context context) {
    }

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static class Builder {
        private final String url;
        private final File file;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.file = new File(dirPath, fileName);
        }

        public Request build() {
            return new Request(url, file);
        }
    }

    public static class Request {
        private final String url;
        private final File file;
        private OnProgressListener progressListener;

        Request(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public Request setOnProgressListener(OnProgressListener listener) {
            progressListener = listener;
            return this;
        }

        /** Starts the download and returns its id. */
        public int start(OnDownloadListener listener) {
            executor.execute(() -> {
                try {
                    file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                            done += read;
                            Progress progress = new Progress(done, total);
                            if (progressListener != null) {
                                mainThread.post(() -> progressListener.onProgress(progress));
                            }
                        }
                    }
                    mainThread.post(listener::onDownloadComplete);
                } catch (Exception e) {
                    file.delete();
                    mainThread.post(() -> listener.onError(e));
                }
            });
            // Ids here count up from 1, one per start; the library instead derives the id from the
            // URL, folder and file name, so starting the same download again gives the same id.
            return nextId.getAndIncrement();
        }
    }
}

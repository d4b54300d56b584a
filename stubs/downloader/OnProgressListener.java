// Stand-in for the downloader library: progress of a download.
package downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}

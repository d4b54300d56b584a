// Stand-in for the downloader library: the end of a download.
package downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Exception error);
}

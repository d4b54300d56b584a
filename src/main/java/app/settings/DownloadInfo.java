/*
 * Plain holder of four public strings, with no behavior or checks.
 */
package app.settings;

class DownloadInfo {
    public String label;
    public String sizeText;
    public String url;
    public String fileName;
}

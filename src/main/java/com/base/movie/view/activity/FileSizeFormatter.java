/*
 * Formats byte counts as short human-readable sizes through a lazily created shared instance.
 */
package com.base.movie.view.activity;

public class FileSizeFormatter {
    private static FileSizeFormatter instance;

    private FileSizeFormatter() {
    }

    public static FileSizeFormatter getInstance() {
        synchronized (FileSizeFormatter.class) {
            if (instance == null) {
                instance = new FileSizeFormatter();
            }
        }
        return instance;
    }

    /**
     * Thresholds are 1024-based, and values above 100 drop the decimal. So 1536 gives 1.5 KB,
     * 153600 gives 150 KB, and zero or negative sizes give 0B. The decimal separator follows the
     * default locale.
     */
    public String formatFileSize(long fileSize) {
        if (fileSize >= 1073741824L) {
            return String.format("%.1f GB", (float) fileSize / 1073741824.0f);
        } else if (fileSize >= 1048576L) {
            float f = (float) fileSize / 1048576.0f;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (fileSize >= 1024L) {
            float f = (float) fileSize / 1024.0f;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else if (fileSize > 0) {
            return String.format("%d B", fileSize);
        } else {
            return "0B";
        }
    }
}

/*
 * Static file helpers used for cache management and for keeping a device id. Sizes come from a
 * recursive walk and are formatted in powers of 1024. Deletion renames each entry before removing
 * it, and copies stream through NIO channels. IO failures are passed to ErrorReporter.report and
 * turned into 0, null or an early return rather than thrown.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

/** 文件处理工具类 */
@SuppressWarnings({"unused","ResultOfMethodCallIgnored"})
public class FileUtils {
    
    // Suffixes in ascending powers of 1024, matching the ones formatSize appends.
    public static final String[] sizeUnits = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};
    
    /** 获取目录文件大小 */
    public static long getPathSize(String path) {
        // A null or empty path returns 0 without touching the disk.
        if (path == null || "".equals(path)) return 0;
        return getFileSize(new File(path));
    }
    
    /** 转换文件大小 */
    public static String formatSize(long bytes, String pattern){
        // A null pattern defaults to one decimal place. For example, formatSize(1536) falls in the
        // KB branch, and 1536/1024 gives "1.5KB".
        if (pattern == null) pattern = "0.0";
        DecimalFormat formatter = new DecimalFormat(pattern);
        // Zero and negative sizes both format as 0 bytes.
        if (bytes <= 0) return formatter.format(0) + "B";
        if (bytes < 1024) return formatter.format(bytes * 1.0f / 1) + "B";
        if (bytes < 1048576) return formatter.format(bytes * 1.0f / 1024) + "KB";
        if (bytes < 1073741824) return formatter.format(bytes * 1.0f / 1048576) + "MB";
        if (bytes < 1099511627776L) return formatter.format(bytes * 1.0f / 1073741824) + "GB";
        if (bytes < 1125899906842624L) return formatter.format(bytes * 1.0f / 1099511627776L) + "TB";
        if (bytes < 1152921504606846976L) return formatter.format(bytes * 1.0f / 1125899906842624L) + "PB";
        return formatter.format(bytes * 1.0f / 1152921504606846976L) + "EB";
    }
    
    /** 转换文件大小 */
    public static String formatSize(long bytes){
        return formatSize(bytes,null);
    }

    /** 获取文件指定文件的大小 */
    public static long getFileSize(File file) {
        long size = 0;
        // Sizes are summed recursively. A path that is neither a file nor a directory, or a
        // directory whose listing is null or empty, contributes 0.
        if (file == null) return 0;
        if (file.isFile())  return file.length();
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            if (fileList == null || fileList.length <= 0) return 0;
            for (File aFileList : fileList) {
                size += getFileSize(aFileList);
            }
        }
        return size;
    }

    /** 获取剩余空间 */
    public static long getAvailableStorageSize() {
        final File path = Environment.getDataDirectory();
        final StatFs stat = new StatFs(path.getPath());
        // Both values are held as long before multiplying, so large partitions do not overflow
        // int.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    public static void deleteFile(File file) {
        // Null, unwritable or missing entries are skipped silently, and no result is reported to
        // the caller.
        if (file == null || !file.canWrite() || !file.exists()) return;
        try {
            if (file.isFile()) {
                renameAndDelete(file);
            }
            // Children are removed first because a directory can only be deleted once it is empty.
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                if (fileList == null || fileList.length == 0) {
                    renameAndDelete(file);
                } else {
                    for (File aFileList : fileList) {
                        deleteFile(aFileList);
                    }
                    renameAndDelete(file);
                }
            }
        } catch (Exception e) {
            // Any exception stops the remaining deletions and is only reported.
            ErrorReporter.report(e);
        }
    }

    private static void renameAndDelete(File file) {
        // The entry is renamed to its path plus the current millisecond time and the renamed entry
        // is deleted. The original path is vacated by the rename, and both boolean results are
        // ignored.
        final String tempFileName = file.getAbsolutePath() + System.currentTimeMillis();
        final File tempFile = new File(tempFileName);
        boolean renameResult = file.renameTo(tempFile);
        boolean deleteResult = tempFile.delete();
    }
    
    /** 复制文件 */
    public static File copyFile(File source, File desc){
        // The source must be an existing file, and the destination's parent directory must already
        // exist. Otherwise null is returned and nothing is written.
        if (source == null || desc == null) return null;
        if (!source.exists() || !desc.getParentFile().exists()) return null;
        if (!source.isFile() || desc.isDirectory()) return null;
        FileInputStream s = null;
        FileOutputStream d = null;
        FileChannel sourceChannel = null;
        FileChannel descChannel = null;
        try {
            s = new FileInputStream(source);
            d = new FileOutputStream(desc);
            sourceChannel = s.getChannel();
            descChannel = d.getChannel();
            long total = sourceChannel.size();
            long position = 0;
            // transferTo may move fewer bytes than requested, so the loop continues from the new
            // position. A non-positive count returns null and leaves a partial destination file.
            // An empty source skips the loop and yields an empty copy.
            while (position < total) {
                long count = sourceChannel.transferTo(position, total - position, descChannel);
                if (count <= 0) return null;
                position += count;
            }
            return desc;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        } finally {
            try {
                if (sourceChannel != null) sourceChannel.close();
                if (descChannel != null) descChannel.close();
                if (s != null) s.close();
                if (d != null) d.close();
            } catch (IOException e) {
                ErrorReporter.report(e);
            }
        }
    }

    // Lists storage volumes by reflection on StorageManager.getVolumeList. It returns the path of
    // the first volume whose isRemovable equals is_removale, or null if none matches or reflection
    // fails.
    public static String getStoragePath(final Context context, final boolean is_removale){
        final StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            Object result = getVolumeList.invoke(storageManager);
            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                final String path = (String) getPath.invoke(storageVolumeElement);
                final boolean removable = (Boolean) isRemovable.invoke(storageVolumeElement);
                // Volumes are checked in the order the framework returns them, so the first match
                // wins.
                if (is_removale == removable) {
                    return path;
                }
            }
        } catch (ClassNotFoundException e) {
            ErrorReporter.report(e);
        } catch (InvocationTargetException e) {
            ErrorReporter.report(e);
        } catch (NoSuchMethodException e) {
            ErrorReporter.report(e);
        } catch (IllegalAccessException e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    // Writes dev_id as UTF-8 to .dev_id.txt in the external storage root, but only when the file
    // does not exist yet, so the first saved id is kept.
    public static void saveDeviceId(final String dev_id){
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(path, ".dev_id.txt");
        if (file != null) {
            if (!file.exists()) {
                try {
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
                    try {
                        outputStreamWriter.write(dev_id);
                        outputStreamWriter.flush();
                        outputStreamWriter.close();
                    } catch (IOException e) {
                        ErrorReporter.report(e);
                    }
                } catch (UnsupportedEncodingException e) {
                    ErrorReporter.report(e);
                } catch (FileNotFoundException e) {
                    ErrorReporter.report(e);
                }
            }
        }
    }

    // Reads the id back by concatenating all lines without separators. It returns null when the
    // storage root or file is missing, or when any exception occurs.
    public static String readDeviceId() {
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            File rootFile = new File(path);
            File file = new File(rootFile, ".dev_id.txt");
            if (rootFile.exists() && file.exists()) {
                FileReader fileReader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                try {
                    String str;
                    StringBuilder sb = new StringBuilder();
                    while ((str = bufferedReader.readLine()) != null) {
                        sb.append(str);
                    }
                    return sb.toString();
                } finally {
                    bufferedReader.close();
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }
}

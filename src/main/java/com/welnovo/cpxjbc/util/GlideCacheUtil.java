package com.welnovo.cpxjbc.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * Measures and clears Glide's caches (its internal disk cache folder and its memory cache).
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    private File cacheDir(Context context) {
        return new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    /**
     * Size of the disk cache folder, e.g. "0B", "512B", "1.2MB".
     */
    public String getCacheSize(Context context) {
        double size = folderSize(cacheDir(context));
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + "B" : String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /**
     * Clears the memory cache right away (call it on the main thread) and the disk cache on a
     * background thread, then deletes what is left in the folder.
     */
    public void clearImageAllCache(Context context) {
        final Context app = context.getApplicationContext();
        Glide.get(app).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
                delete(cacheDir(app));
            }
        }).start();
    }

    private long folderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File f : files) {
            size += folderSize(f);
        }
        return size;
    }

    private void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }
}

/*
 * Creates an OkHttp client with a 10 s connect timeout, a 15 s read timeout and a disk cache in
 * the app cache directory's http-cache folder. The cache size is one fiftieth of the total bytes
 * of the filesystem holding that folder, clamped to between 2 MB and 20 MB. If creating the cache
 * throws IOException, the client is returned without a cache.
 */
package de.valrevo.valrevo.network;

import android.content.Context;
import android.os.StatFs;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpClientBuilder {
    private static final int MIN_DISK_CACHE_SIZE = 2 * 1024 * 1024; // 2MB
    private static final int MAX_DISK_CACHE_SIZE = 20 * 1024 * 1024; // 20MB
    private static final long CONNECT_TIMEOUT = 10;
    private static final long READ_TIMEOUT = 15;

    public static OkHttpClient from(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();

        okHttpClient.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        try {
            okHttpClient.setCache(createCache(context));
        } catch (IOException e) {
        }

        return okHttpClient;
    }

    private static Cache createCache(Context context) throws IOException {
        File cacheDir = createDefaultCacheDir(context);
        long diskCacheSize = calculateDiskCacheSize(cacheDir);
        return new Cache(cacheDir, diskCacheSize);
    }

    static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        // If StatFs rejects the path, size stays at the 2 MB minimum.
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            long totalBytes = (long) statFs.getBlockCount() * statFs.getBlockSize();
            // For example, 500 MB total gives 10 MB, and 50 MB total gives 1 MB, which is raised
            // to the 2 MB floor. 4 GB gives about 80 MB, which is capped at 20 MB.
            size = totalBytes / 50;
        } catch (IllegalArgumentException ignored) {
        }

        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    static File createDefaultCacheDir(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "http-cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

}

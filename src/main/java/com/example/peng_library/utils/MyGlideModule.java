/*
 * Configures Glide with a 20 MB memory cache and a 100 MB imgCache disk cache.
 */
package com.example.peng_library.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //自定义内存和磁盘图片缓存大小
        int memoryCacheSizeBytes = 1024 * 1024 * 20; // 20mb
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        // 1024 * 1024 * 100 gives 104,857,600 bytes, the limit passed to each disk cache factory
        // below.
        int diskCacheSizeBytes = 1024 * 1024 * 100; // 100 MB
        String CACHE_FILE_NAME = "imgCache";
        // Both branches below call setDiskCache again, so this setting is always replaced.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context,CACHE_FILE_NAME,diskCacheSizeBytes));

        // Glide keeps the last setDiskCache call. When storage is mounted, the cache is imgCache
        // in the app's own external cache directory; otherwise it is the app's external cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // If getExternalCacheDir returns null, the internal cache directory is used, giving a
            // path like <cacheDir>/imgCache.
            String downloadDirectoryPath = (context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir()).getAbsolutePath() +"/" + CACHE_FILE_NAME;
            builder.setDiskCache(new DiskLruCacheFactory(downloadDirectoryPath, diskCacheSizeBytes));
        } else {
            builder.setDiskCache(new ExternalCacheDiskCacheFactory(context,CACHE_FILE_NAME,diskCacheSizeBytes));
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false tells Glide not to scan the manifest for older module declarations.
        return false;
    }
}

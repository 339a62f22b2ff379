/*
 * Downloads files by key into the cache provided by AdStrategyCache, with OkHttp running each
 * request asynchronously. downloadIfMissing returns an existing readable cache file at once or
 * starts one download for the key. downloadThrottled replaces the cached file, at most once per
 * key every five minutes. Both mark the key in downloading before calling download and clear it in
 * the completion callback, so a call for a key already downloading returns without starting
 * another.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {

    /**
     * 300,000 ms is the minimum gap downloadThrottled keeps between downloads of the same key.
     */
    public final static int MIN_INTERVAL_MILLIS = 5 * 60 * 1000;
    private final AdStrategyCache fileCache;
    /**
     * Holds the keys with a download in progress; both public entry points share it, so neither
     * starts a second download of a key the other is fetching.
     */
    private final Set<String> downloading;
    /**
     * Holds the last start time per key; only downloadThrottled writes it.
     */
    private final Map<String, Long> lastRequestTimes;

    public FileDownloader(AdStrategyCache fileCache) {
        this.fileCache = fileCache;
        this.downloading = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Downloads a file from the given URL and saves it to the cache file for the given key.
     *
     * @param key      The key for the file.
     * @param url      The URL of the file to download.
     * @param callback Receives the file path or the error message.
     */
    private void download(final String key, String url, final ConfigCallback<String> callback) {
        OkHttpClient httpClient = HttpClientProvider.getClient();

        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File destinationFile = fileCache.getCacheFile(key);
                boolean success = false;
                final String TAG = StringDecryptor.decrypt("");
                String error = null;
                String message = Thread.currentThread()
                        .getName() + StringDecryptor.decrypt("") + destinationFile.getAbsolutePath();

                // The response is closed when the block exits on every path; a non-2xx status
                // becomes an IOException such as "HTTP 404", so the error message carries the
                // code.
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        throw new IOException("HTTP " + body.code());
                    }
                    try (BufferedSink sink = Okio.buffer(Okio.sink(destinationFile))) {
                        sink.writeAll(body.body()
                                .source());
                        sink.close();
                        success = true;
                    } finally {
                        // Deletes a partly written file, so a failed write does not leave a
                        // truncated file at the cache path.
                        if (!success) {
                            destinationFile.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    error = e.getMessage();
                }

                // Exactly one of onSuccess or onFailure runs per response, after the file has been
                // closed.
                if (callback != null) {
                    if(success) {
                        callback.onSuccess(destinationFile.getAbsolutePath());
                    } else {
                        callback.onFailure(StringDecryptor.decrypt("") + error);
                    }
                }
            }
        });
    }

    /**
     * When a readable cached file exists, callback.onSuccess runs synchronously on the calling
     * thread; otherwise it runs later on the download thread. A call made while the key is already
     * downloading returns without ever invoking its callback.
     */
    public void downloadIfMissing(String key, String url, final ConfigCallback<String> callback) {
        File file = fileCache.getReadableCacheFile(key);

        if (file != null) {
            final String TAG = StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + key + StringDecryptor.decrypt("");
            callback.onSuccess(file.getAbsolutePath());
        } else {
            if(downloading.contains(key)) {
                final String TAG = StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + key + StringDecryptor.decrypt("");
                return;
            }
            // 添加到下载集合
            downloading.add(key);

            download(key, url, new ConfigCallback<String>() {
                @Override
                public void onFailure(String error) {
                    // The key is cleared before the caller's callback runs, so the caller can
                    // request the same key again from inside that callback.
                    downloading.remove(key);
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                }

                @Override
                public void onSuccess(String filePath) {
                    downloading.remove(key);
                    if (callback != null) {
                        callback.onSuccess(filePath);
                    }
                }
            });
        }
    }

    /**
     * Downloads a file from the given URL and saves it to the cache file for the given key.
     * The method ensures that the same key is not requested more than once within MIN_INTERVAL_MILLIS.
     *
     * @param key The key for the file.
     * @param url The URL of the file to download.
     */
    public void downloadThrottled(String key, String url) {
        // 判断是否已经在下载中
        if (downloading.contains(key)) {
            final String TAG = StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + key + StringDecryptor.decrypt("");
            return;
        }

        // Check if the key is being requested too frequently
        Long lastRequestTime = lastRequestTimes.get(key);
        // A key never requested counts as last requested at time 0, so its first call passes.
        // Example: with the last start at 1,000,000 ms, a call at 1,200,000 ms is 200,000 ms later
        // and is skipped, while one at 1,300,000 ms goes ahead.
        if (lastRequestTime == null) {
            lastRequestTime = 0L;
        }

        // The start time is stored right after this check passes and before the download begins,
        // so a failed download still holds off retries for the full interval.
        if (System.currentTimeMillis() - lastRequestTime < MIN_INTERVAL_MILLIS) {
            final String TAG = StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("");
            return;
        }

        // Update the last request time for this key
        lastRequestTimes.put(key, System.currentTimeMillis());

        // 添加到下载集合
        downloading.add(key);

        // 删除已有的缓存文件
        File file = fileCache.getReadableCacheFile(key);
        // The old file is deleted before the new download starts. During the fetch,
        // downloadIfMissing finds no cached file, sees the key in downloading and returns without
        // a callback.
        if (file != null) {
            boolean deleteSuccess = fileCache.deleteFile(file);
            final String TAG = StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + key + " " + (deleteSuccess ?
                    StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        }

        // This callback only clears the downloading mark; success and failure are otherwise
        // ignored, and nothing is reported to a caller.
        download(key, url, new ConfigCallback<String>() {
            @Override
            public void onFailure(String error) {
                downloading.remove(key);
            }

            @Override
            public void onSuccess(String filePath) {
                downloading.remove(key);
            }
        });
    }

}

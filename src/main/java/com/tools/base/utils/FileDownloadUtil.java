/*
 * Copies or downloads a file to a target path, trying sources in a fixed order: a caller-given
 * inner file, a local file that LocalFileResolver maps the address to, the address itself as a
 * local path, and finally an HTTP request through one shared static OkHttpClient. Each step reuses
 * the target when its length already matches, otherwise deletes it and copies, and the first two
 * steps fall through when their copy fails. The outcome reaches the callback as the File or as
 * null. downloadFile runs the local steps on the caller's thread and the HTTP step on OkHttp's
 * callback thread, while downloadFileAsync runs everything from an IO executor; a cached device IP
 * address is also kept.
 */
package com.tools.base.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ValueConsumer;
import unnamed.FileProviderUtil;
import unnamed.LocalFileResolver;

public class FileDownloadUtil {


    public enum Method {GET, POST};//枚举，http访问类型
    /**
     * Built once in the static initialiser and shared by every download in this class.
     */
    private static OkHttpClient httpClient;//http访问客户端
    /**
     * Zero until the first refresh, so the first refresh attempt always runs.
     */
    private static long lastIpRefreshTime;//上次刷新ip的时间
    private static String ipAddress;//ip地址

    static {
        initHttpClient();//初始化httpClient
    }

    /**
     * 文件下载
     *
     * @param netPath     如果是http/https下载使用，如果不想使用传递"" ， 不能传递null,否则会回调null路径
     * @param toPath      本地保存文件位置
     * @param innerPath   不空时，会先进行文件拷贝,失败后再进行网络下载
     * @param callback    下载结果，成功或者失败
     * @param progressListener  下载进度回调
     */
    public static void downloadFile(String netPath, String toPath, String innerPath, ValueConsumer<File> callback, FileProviderUtil.ProgressListener progressListener) {
        // Checked first, so a null path gives a null result before any file is touched.
        if (netPath == null || toPath == null) {
            if (callback != null) callback.accept(null);
            return;
        }

        if (!TextUtils.isEmpty(innerPath)) {
            final File dstFile = new File(toPath);
            final File srcFile = new File(innerPath);
            // A source whose length equals the existing target's is taken as already copied: the
            // target is returned without copying and progress is reported as complete.
            if (srcFile.exists() && srcFile.length() == dstFile.length()) {
                if (progressListener != null) {
                    progressListener.onProgress(dstFile.length(), dstFile.length());
                }
                callback.accept(dstFile);
                return;
            }

            // The stale target is removed before copying; if the copy fails, the flow moves on to
            // the resolver step.
            if (dstFile.exists()) dstFile.delete();
            if (FileProviderUtil.copyFile(srcFile, dstFile, srcFile.length(), progressListener)) {
                callback.accept(dstFile);
                return;
            }
        }
//      查找对应的本地文件路径
        String location = LocalFileResolver.resolveUri(netPath);
        if (!TextUtils.isEmpty(location)) {
            final File dstFile = new File(toPath);
            // location is parsed as a URI, and File(URI) throws IllegalArgumentException unless it
            // is an absolute file URI.
            final File srcFile = new File(URI.create(location));
            if (srcFile.exists() && srcFile.length() == dstFile.length()){
                if (progressListener != null) {
                    progressListener.onProgress(dstFile.length(), dstFile.length());
                }
                callback.accept(dstFile);
                return;
            }

            if (dstFile.exists()) dstFile.delete();
            if (FileProviderUtil.copyFile(srcFile, dstFile, srcFile.length(), progressListener)) {
                callback.accept(dstFile);
                return;
            }
        }

        // Any address not starting with "http" is treated as a local path, for example
        // "/sdcard/a.zip".
        if (!netPath.startsWith("https") && !netPath.startsWith("http")) {
            //如果不是http或者https的链接，认为是文件本地路径
            final File dstFile = new File(toPath);
            final File srcFile = new File(netPath);
            if (srcFile.exists() && srcFile.length() == dstFile.length()){
                if (progressListener != null) {
                    progressListener.onProgress(dstFile.length(), dstFile.length());
                }
                callback.accept(dstFile);
                return;
            }

            if (dstFile.exists()) dstFile.delete();
            if (FileProviderUtil.copyFile(srcFile, dstFile, srcFile.length(), progressListener)) {
                callback.accept(dstFile);
                return;
            }
            // Unlike the two earlier steps, a failed copy here ends the chain with null instead of
            // trying the network.
            callback.accept(null);
        } else {
            Request.Builder builder = new Request.Builder();
            builder.url(netPath);
            httpClient.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback != null) callback.accept(null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful() && response.body() != null) {
                        File file = new File(toPath);
                        if (file.exists()) {
                            // contentLength is -1 when the server sends no length, which no file
                            // length equals, so the file is then fetched again. With a null
                            // callback this reuse is skipped and the file is re-downloaded.
                            if (file.length() == response.body().contentLength() &&
                                    callback != null) {
                                if (progressListener != null) {
                                    progressListener.onProgress(file.length(), file.length());
                                }
                                callback.accept(file);
                                return;
                            }
                            file.delete();
                        }
                        // Streams the body to disk, passing the expected total so the listener can
                        // report the fraction done.
                        boolean bSuccess = FileProviderUtil.saveStreamWithProgress(file, response.body().byteStream(), response.body().contentLength(), progressListener);
                        if (bSuccess) {
                            if (callback != null) callback.accept(file);
                            return;
                        }
                    }
                    // Reached for non-2xx responses, a missing body or a failed write.
                    if (callback != null) callback.accept(null);
                }
            });
            return;
        }
    }

    /**
     * 下载文件到指定目录
     *
     * @param netPath 下载地址
     * @param toPath 本地保存文件位置
     * @param callback 下载结果回调
     */
    public static void downloadToFile(String netPath, String toPath, ValueConsumer<File> callback) {
        // Always goes to the network: there are no local sources, no length check and no progress,
        // and an existing target is deleted before writing.
        Request.Builder builder = new Request.Builder();
        builder.url(netPath);
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null)
                    callback.accept(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    File file = new File(toPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    boolean bSuccess = FileProviderUtil.saveStream(file, response.body().byteStream());
                    if (bSuccess) {
                        if (callback != null)
                            callback.accept(file);
                        return;
                    }
                }
                if (callback != null)
                    callback.accept(null);
            }
        });
    }

    /**
     * 刷新ip
     */
    private static void refreshIpAddress() {
        long curTime = System.currentTimeMillis();
        // Math.abs also lets a refresh run when the clock has moved back more than five minutes.
        // The timestamp is set when the lookup starts, so calls within five minutes start no new
        // lookup even if the first one has not answered.
        if (Math.abs(curTime -  lastIpRefreshTime) > TimeUnit.MINUTES.toMillis(5)) {
            // The lookup is asynchronous and stores its result in the shared static field when it
            // arrives.
            NetworkUtils.getIPAddressAsync(true, ip -> ipAddress = ip);
            lastIpRefreshTime = curTime;
        }
    }

    /**
     * 获取ip地址
     */
    public static String getIpAddress(){
        // Returns at once without waiting, so a call that starts the lookup may get null or the
        // previous value.
        if (TextUtils.isEmpty(ipAddress)){
            refreshIpAddress();
        }
        return ipAddress;
    }

    /**
     * 初始化httpClient
     */
    private static void initHttpClient(){
        // Only the connect timeout is set here; the interceptor runs on every request made through
        // this client.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(FileDownloadUtil::interceptRequest)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 下载文件的异步版本，下载结果在子线程回调
     */
    @SuppressLint("RestrictedApi")
    public static void downloadFileAsync(final String netPath, final String toPath, String innerPath, ValueConsumer<File> callback, FileProviderUtil.ProgressListener progressListener) {
        // The whole chain, local copies included, runs on the IO executor, so the callback comes
        // on an IO or OkHttp thread.
        ArchTaskExecutor.getIOThreadExecutor().execute(()->{
            if (netPath == null || toPath == null) {
                if (callback != null) callback.accept(null);
                return;
            }

            if (!TextUtils.isEmpty(innerPath)) {
                final File dstFile = new File(toPath);
                final File srcFile = new File(innerPath);
                if (srcFile.exists() && srcFile.length() == dstFile.length()) {
                    if (progressListener != null) {
                        progressListener.onProgress(dstFile.length(), dstFile.length());
                    }
                    callback.accept(dstFile);
                    return;
                }

                if (dstFile.exists()) dstFile.delete();
                if (FileProviderUtil.copyFile(srcFile, dstFile, srcFile.length(), progressListener)) {
                    callback.accept(dstFile);
                    return;
                }
            }

            String location = LocalFileResolver.resolveUri(netPath);
            if (!TextUtils.isEmpty(location)) {
                final File dstFile = new File(toPath);
                final File srcFile = new File(URI.create(location));
                if (srcFile.exists() && srcFile.length() == dstFile.length()) {
                    if (progressListener != null) {
                        progressListener.onProgress(dstFile.length(), dstFile.length());
                    }
                    callback.accept(dstFile);
                    return;
                }

                if (dstFile.exists()) dstFile.delete();
                if (FileProviderUtil.copyFile(srcFile, dstFile, srcFile.length(), progressListener)) {
                    callback.accept(dstFile);
                    return;
                }
            }

            if (!netPath.startsWith("https") && !netPath.startsWith("http")) {
                //如果不是http或者https的链接，认为是文件本地路径
                final File dstFile = new File(toPath);
                final File srcFile = new File(netPath);
                if (srcFile.exists() && srcFile.length() == dstFile.length()) {
                    if (progressListener != null) {
                        progressListener.onProgress(dstFile.length(), dstFile.length());
                    }
                    callback.accept(dstFile);
                    return;
                }

                if (dstFile.exists()) dstFile.delete();
                if (FileProviderUtil.copyFile(srcFile, dstFile, srcFile.length(), progressListener)) {
                    callback.accept(dstFile);
                } else {
                    callback.accept(null);
                }
                return;
            }

            Request.Builder builder = new Request.Builder();
            builder.url(netPath);
            httpClient.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.accept(null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only status 200 counts as success here, so other 2xx codes such as 206
                    // report null.
                    if (response.code() == 200 && response.body() != null) {
                        File file = new File(toPath);
                        if (file.exists()) {
                            if (file.length() == response.body().contentLength() &&
                                    callback != null) {
                                // Here the file is handed to the callback before the final
                                // progress tick, the reverse of the order in downloadFile.
                                callback.accept(file);
                                if (progressListener != null) {
                                    progressListener.onProgress(file.length(), file.length());
                                }
                                return;
                            }
                            file.delete();
                        }
                        // With no callback, nothing is written to disk.
                        if (callback != null) {
                            if (FileProviderUtil.saveStreamWithProgress(file, response.body().byteStream(), response.body().contentLength(), progressListener)) {
                                callback.accept(file);
                            } else {
                                callback.accept(null);
                            }
                        }
                    } else {
                        if (callback != null) callback.accept(null);
                    }
                }
            });
        });
    }

    @SuppressWarnings("ConstantConditions")
    private static Response interceptRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The request is rebuilt with no changes, so it passes through as is.
        Request newRequest = request.newBuilder()
                .build();
        return chain.proceed(newRequest);
    }

    /**
     * @param netPath  如果是http/https下载使用，如果不想使用传递"" ， 不能传递null,否则会回调null路径
     * @param toPath   本地保存文件位置
     * @param innerPath   不空时，会先进行文件拷贝,失败后再进行网络下载
     *
     * @param callback 下载结果回调
     */
    public static void downloadFileWithoutProgress(String netPath, String toPath, String innerPath, ValueConsumer<File> callback) {
        downloadFile(netPath,toPath,innerPath,callback,null);
    }

    /** The same download, its result told as a path or a failure. */
    public static void downloadFileWithoutProgress(String netPath, String toPath, String innerPath, FileDownloadCallback callback) {
        // Adapts the File result: a null File becomes failure code -1 with the address as the
        // message.
        downloadFile(netPath, toPath, innerPath, file -> {
            if (file != null) {
                callback.onSuccess(file.getAbsolutePath());
            } else {
                callback.onFailure(-1, netPath);
            }
        }, null);
    }

    public interface FileDownloadCallback {
        void onSuccess(String filePath);

        void onFailure(int code, String message);
    }

    public static void downloadFileAsyncWithoutProgress(final String inputPath,
                                                        final String toPath, String srcPath, ValueConsumer<File> callback) {
        // inputPath and srcPath are passed on as netPath and innerPath.
        downloadFileAsync(inputPath,toPath,srcPath,callback,null);
    }


}

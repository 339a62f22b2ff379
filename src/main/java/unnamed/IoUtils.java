package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IO工具
 */
public final class IoUtils {

    /**
     * 默认缓冲区大小
     * {@link #copy(InputStream, OutputStream, ProgressListener)}
     * {@link #drainAndClose(InputStream)}
     */
    public static final int DEFAULT_BUFFER_SIZE = 32 * 1024;

    /** 默认估算大小 500KB */
    public static final int DEFAULT_ESTIMATED_SIZE = 500 * 1024;

    /** 最小进度阈值百分比 */
    public static final int MIN_PROGRESS_PERCENT = 75;

    private IoUtils() {

    }

    /**
     * 拷贝输入流到输出流,并带进度跟踪
     *
     * 使用指定的缓冲区大小将数据从输入流读取并写入输出流。
     * 如果提供了进度回调监听器,会在开始前及每次拷贝数据后调用它来报告进度。
     * 如果监听器返回 false 并且已拷贝的字节数低于总大小的 MIN_PROGRESS_PERCENT 百分比,
     * 方法会在输入流耗尽前停止拷贝。
     *
     * @param input 要拷贝数据的输入流,不能为 null。
     * @param output 数据拷贝到的输出流,不能为 null。
     * @param listener 用于跟踪拷贝进度的监听器,可以为 null。
     * @param bufferSize 读取数据的缓冲区大小,必须为正数。
     * @return 如果输入流已完全拷贝到输出流则返回 true;如果拷贝被监听器中止则返回 false。
     * @throws IOException 如果在读取或写入过程中发生 I/O 错误。
     */
    public static boolean copyWithProgress(InputStream input, OutputStream output,
                                           ProgressListener listener, int bufferSize) throws IOException {
        int available = input.available();
        if (available <= 0) available = DEFAULT_ESTIMATED_SIZE;
        final byte[] buffer = new byte[bufferSize];
        if (shouldStopCopy(listener, 0, available)) return false;
        int count = 0, n = 0;
        while ((n = input.read(buffer, 0, bufferSize)) != -1) {
            output.write(buffer, 0, n);
            count += n;
            if (shouldStopCopy(listener, count, available)) return false;
        }
        output.flush();
        return true;
    }

    /**
     * 静默关闭实现 Closeable 接口的对象
     *
     * 尝试关闭给定的 Closeable 对象,但捕获并忽略任何关闭过程中可能发生的异常。
     * 如果对象为 null 则不执行任何操作。
     *
     * @param closeable 要关闭的 Closeable 对象,可以为 null。
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 判断是否应该停止拷贝操作
     *
     * 根据进度监听器的返回值和已拷贝数据的百分比来决定是否应该停止拷贝操作。
     * 如果监听器返回 false 并且已拷贝的百分比小于 MIN_PROGRESS_PERCENT,
     * 则返回 true 表示应该停止拷贝。
     *
     * @param listener 进度监听器,可以为 null。
     * @param count 已拷贝的字节数。
     * @param length 总字节数。
     * @return 如果应该停止拷贝则返回 true,否则返回 false。
     */
    private static boolean shouldStopCopy(ProgressListener listener, int count, int length) {
        if (listener != null && !listener.onBytesCopied(count, length)) {
            return (long) count * 100 / length < MIN_PROGRESS_PERCENT;
        }
        return false;
    }

    /**
     * 使用默认缓冲区大小拷贝输入流到输出流
     *
     * 将数据从输入流读取并写入输出流。可以通过进度监听器跟踪拷贝进度。
     *
     * @param input 要拷贝数据的输入流,不能为 null。
     * @param output 数据拷贝到的输出流,不能为 null。
     * @param listener 用于跟踪拷贝进度的监听器,可以为 null。
     * @return 如果输入流已完全拷贝到输出流则返回 true;如果拷贝被监听器中止则返回 false。
     * @throws IOException 如果在读取或写入过程中发生 I/O 错误。
     */
    public static boolean copy(InputStream input, OutputStream output, ProgressListener listener) throws IOException {
        return copyWithProgress(input, output, listener, DEFAULT_BUFFER_SIZE);
    }

    /**
     * 排空并关闭输入流
     *
     * 持续从输入流中读取数据直到到达流的末尾,然后关闭该流。
     * 读取时发生 IOException 则停止读取并关闭该流。
     *
     * @param input 要排空并关闭的输入流,不能为 null。
     */
    public static void drainAndClose(InputStream input) {
        final byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
        try {
            while (input.read(buf, 0, buf.length) != -1) continue;
        } catch (IOException e) {
            // 读取出错时直接关闭
        } finally {
            closeQuietly(input);
        }
    }

    /**
     * 拷贝进度监听器
     */
    public interface ProgressListener {

        /**
         * 拷贝进度回调，返回 false 表示请求中止
         */
        boolean onBytesCopied(int current, int total);

    }

}

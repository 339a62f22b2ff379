/*
 * Wraps one MediaPlayer so that the control calls become messages handled in order on a private
 * HandlerThread, keeping prepare, start, stop, pause, reset and release off the caller's thread.
 * prepare() posts MSG_PREPARE; the async prepare callback sets the inherited prepared flag and
 * posts MSG_START; each completion posts MSG_REPLAY, which seeks to zero and starts again, so
 * playback loops. Surface, display and volume calls go to the MediaPlayer directly on the caller's
 * thread. release2 frees the MediaPlayer and quits the thread, so the instance cannot be used
 * afterwards.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

public class VideoPlayer extends BasePlayer {
    private static final String LOG_TAG = "ps1";

    /**
     * Message codes for PlayerHandler; only the fact that they are distinct matters.
     */
    private static final int MSG_PREPARE = 2;
    private static final int MSG_START = 8;
    private static final int MSG_PAUSE = 16;
    private static final int MSG_STOP = 4;
    private static final int MSG_RELEASE = 32;
    private static final int MSG_RESET = 128;
    private static final int MSG_REPLAY = 64;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * Runs when prepareAsync finishes. Start is posted rather than called, so it goes through the
     * same queue and isPrepared check as the other commands.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // 准备完成后，设置boolean变量为true，同时开始播放
            prepared = true;
            handler.sendEmptyMessage(MSG_START);
        }
    };

    /**
     * Each finished playback asks the handler to restart from the beginning.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // 通知重新开始播放
            handler.sendEmptyMessage(MSG_REPLAY);
        }
    };

    /**
     * Returning false leaves the error unhandled here, and MediaPlayer then calls the completion
     * listener, which posts a replay.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {

            return false;
        }
    };

    /**
     * The thread must be started before getLooper is called so that PlayerHandler binds to its
     * looper; listeners are attached before any data source is set.
     */
    public VideoPlayer() {
        handlerThread = new HandlerThread(StringDecryptor.decrypt(""));
        handlerThread.start();
        handler = new PlayerHandler((handlerThread.getLooper()));
        mediaPlayer =new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        // Size changes are forwarded to the inherited videoSizeListener when one is set.
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (videoSizeListener != null) {
                    videoSizeListener.onVideoSizeChanged(width, height);
                }
            }
        });
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }

        return 0;
    }

    /**
     * Checks the prepared flag first and swallows any exception from MediaPlayer, returning false
     * in either case.
     */
    @Override
    public boolean isPlaying2() {
        boolean isPlayer = false;
        if (mediaPlayer != null && isPrepared()) {
            try {
                isPlayer = mediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isPlayer;

    }

    @Override
    public void stop2() {
        // 使用Handler发送信息
        handler.sendEmptyMessage(MSG_STOP);
    }

    /**
     * Unlike the control methods, the volume is applied immediately on the calling thread.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // 设置播放器音量
        mediaPlayer.setVolume(leftVolume,rightVolume);
    }

    /**
     * The handler also quits the thread, so messages posted afterwards are not processed.
     */
    @Override
    public void release2() {
        handler.sendEmptyMessage(MSG_RELEASE);
    }

    @Override
    public void reset2() {
        handler.sendEmptyMessage(MSG_RESET);
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Does nothing when no data source is set; the actual setDataSource and prepareAsync happen on
     * the handler thread.
     */
    @Override
    public void prepare() {
        if (TextUtils.isEmpty(dataSource)) {
            return;
        }
        handler.sendEmptyMessage(MSG_PREPARE);
    }

    /**
     * Takes effect only if preparation has completed by the time the message is handled.
     */
    @Override
    public void start3() {
        handler.sendEmptyMessage(MSG_START);
    }


    @Override
    public void pause2() {
        handler.sendEmptyMessage(MSG_PAUSE);
    }

    public class PlayerHandler extends Handler{
        public PlayerHandler(Looper lp){
            super(lp);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 处理设置源的逻辑
                case MSG_PREPARE:
                    // A failure in setDataSource or prepareAsync is printed and prepared stays
                    // false, so later start messages do nothing.
                    if (getMediaPlayer() != null) {
                        try {
                            getMediaPlayer().setDataSource(dataSource);
                            getMediaPlayer().prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                // 处理开始的逻辑
                case MSG_START:
                    if (getMediaPlayer() != null && isPrepared()) {
                        getMediaPlayer().start();
                    }
                    break;
                // Stop acts only while the player is playing, and it clears prepared, so playback
                // then needs a new prepare.
                case MSG_STOP:
                    if (getMediaPlayer() != null && getMediaPlayer().isPlaying()) {
                        getMediaPlayer().stop();
                        prepared = false;
                    }
                    break;

                case MSG_PAUSE:
                    if (getMediaPlayer() != null && getMediaPlayer().isPlaying()) {
                        getMediaPlayer().pause();
                    }
                    break;

                // The thread is quit even when no player is present; the looper stops after this
                // message.
                case MSG_RELEASE:
                    if (getMediaPlayer() != null) {
                        getMediaPlayer().release();
                        prepared = false;

                    }
                    handlerThread.quit();
                    break;
                // An IllegalStateException from seeking or starting is printed and ignored.
                case MSG_REPLAY:
                    if (getMediaPlayer() != null) {
                        try {
                            getMediaPlayer().seekTo(0);
                            getMediaPlayer().start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Stops only if currently playing, then resets to the idle state. prepared is
                // cleared even if reset threw, so a new prepare is required.
                case MSG_RESET:
                    if (getMediaPlayer() != null) {
                        try {
                            if (isPlaying2()) {
                                getMediaPlayer().stop();
                            }

                            getMediaPlayer().reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        prepared = false;

                    }
                    break;

            }
        }
    }

    private MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}

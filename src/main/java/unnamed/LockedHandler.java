package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockedHandler {

    private Lock lock = new ReentrantLock();
    @VisibleForTesting
    private final RunnableNode runnableList = new RunnableNode(lock, null);
    private final Handler.Callback callback;
    private final CallbackHandler handler;

    public LockedHandler() {
        this.callback = null;
        this.handler = new CallbackHandler();
    }

    public LockedHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        this.handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public LockedHandler(@NonNull Looper looper) {
        this.callback = null;
        this.handler = new CallbackHandler(looper);
    }

    public LockedHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        this.handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    public final boolean hasMessages(int messageId) {
        return handler.hasMessages(messageId);
    }

    public final boolean hasMessagesWithToken(int messageId, Object token) {
        return handler.hasMessages(messageId, token);
    }

    public final boolean post(@NonNull Runnable runnable) {
        return handler.post(wrapRunnable(runnable));
    }

    public final boolean postAtTime(@NonNull Runnable runnable, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(runnable), uptimeMillis);
    }

    public final boolean postAtTimeWithToken(
            Runnable runnable, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(runnable), token, uptimeMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable runnable) {
        return handler.postAtFrontOfQueue(wrapRunnable(runnable));
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(wrapRunnable(runnable), delayMillis);
    }

    public final boolean sendEmptyMessage(int messageId) {
        return handler.sendEmptyMessage(messageId);
    }

    public final boolean sendEmptyMessageDelayed(int messageId, long delayMillis) {
        return handler.sendEmptyMessageDelayed(messageId, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int messageId, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(messageId, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message message, long delayMillis) {
        return handler.sendMessageDelayed(message, delayMillis);
    }

    public boolean sendMessageAtTime(Message message, long uptimeMillis) {
        return handler.sendMessageAtTime(message, uptimeMillis);
    }

    public final boolean sendMessage(Message message) {
        return handler.sendMessage(message);
    }

    public final boolean sendMessageAtFrontOfQueue(Message message) {
        return handler.sendMessageAtFrontOfQueue(message);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    public final void removeCallbacks(Runnable runnable) {
        CleanupRunnable cleanup = runnableList.findCleanup(runnable);
        if (cleanup != null) {
            handler.removeCallbacks(cleanup);
        }
    }

    public final void removeCallbacksWithToken(Runnable runnable, Object token) {
        CleanupRunnable cleanup = runnableList.findCleanup(runnable);
        if (cleanup != null) {
            handler.removeCallbacks(cleanup, token);
        }
    }

    public final void removeMessages(int messageId) {
        handler.removeMessages(messageId);
    }

    public final void removeMessagesWithToken(int messageId, Object token) {
        handler.removeMessages(messageId, token);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    private CleanupRunnable wrapRunnable(@NonNull Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        RunnableNode node = new RunnableNode(lock, runnable);
        runnableList.insertAtHead(node);
        return node.cleanup;
    }

    public static class CleanupRunnable implements Runnable {

        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableNode> nodeRef;

        public CleanupRunnable(
                WeakReference<Runnable> runnableRef,
                WeakReference<RunnableNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            RunnableNode node = nodeRef.get();
            if (node != null) {
                node.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public static class RunnableNode {

        @NonNull
        public final Runnable runnable;
        @NonNull
        public final CleanupRunnable cleanup;
        @Nullable
        public RunnableNode previous;
        @Nullable
        public RunnableNode next;
        @NonNull
        public Lock lock;

        public RunnableNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            this.cleanup = new CleanupRunnable(new WeakReference<>(runnable),
                    new WeakReference<>(this));
        }

        public void insertAtHead(@NonNull RunnableNode node) {
            lock.lock();
            try {
                RunnableNode head = next;
                if (head != null) {
                    head.previous = node;
                }
                node.next = head;
                next = node;
                node.previous = this;
            } finally {
                lock.unlock();
            }
        }

        public CleanupRunnable unlink() {
            lock.lock();
            try {
                if (previous != null) {
                    previous.next = next;
                }
                if (next != null) {
                    next.previous = previous;
                }
                previous = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return cleanup;
        }

        @Nullable
        public CleanupRunnable findCleanup(Runnable search) {
            lock.lock();
            try {
                RunnableNode current = next;
                while (current != null) {
                    if (current.runnable == search) {
                        return current.unlink();
                    }
                    current = current.next;
                }
            } finally {
                lock.unlock();
            }
            return null;
        }

    }

    public static class CallbackHandler extends Handler {

        private final WeakReference<Handler.Callback> callbackRef;

        public CallbackHandler() {
            super();
            callbackRef = null;
        }

        public CallbackHandler(WeakReference<Handler.Callback> callbackRef) {
            super();
            this.callbackRef = callbackRef;
        }

        public CallbackHandler(Looper looper) {
            super(looper);
            callbackRef = null;
        }

        public CallbackHandler(Looper looper, WeakReference<Handler.Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (callbackRef != null) {
                Callback callback = callbackRef.get();
                if (callback == null) {
                    return;
                }
                callback.handleMessage(msg);
            }
        }

    }

}

package unnamed;

public interface Listener<T> {

    void onEvent(T event);

    void onDismiss();

    void onError(int code, String message);


    interface States {

        int STATE_IDLE = 0;
        int STATE_LOADING = 1;
        int STATE_DONE = 2;
        int STATE_FAILED = 3;
    }
}

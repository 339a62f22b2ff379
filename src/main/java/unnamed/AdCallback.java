package unnamed;

public interface AdCallback {
    void onValues(int left, int top, int status);
}

package unnamed;

public interface ErrorHandler {

    void handleError(String msg, Throwable t);

}

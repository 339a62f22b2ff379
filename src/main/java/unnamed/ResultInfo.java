/*
 * Public mutable fields describing a request outcome, plus status code constants.
 */
package unnamed;

import java.util.List;

public class ResultInfo extends AdSettings
{
    public boolean cancelled;

    public boolean success;

    public int statusCode;

    public String message;

    public String errorCode;

    public String token;

    public String sessionId;

    public String title;

    public String description;

    /**
     * Boxed Long, so unlike the primitive flags and statusCode, which default to false and 0, it
     * can hold null.
     */
    public Long expiresAt;

    public List<String> tags;

    public boolean retryable;

    public boolean hasMore;

    public interface StatusCodes
    {
        int SERVER_ERROR = 500;

        int OK = 200;

        int ERROR_NONE = -1;

        int ERROR_UNKNOWN = -2;
    }
}

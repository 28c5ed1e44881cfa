/*
 * Checked exception pairing a message with a code string; getMessage returns the stored message
 * and getCode returns the code, both exactly as passed in.
 */
package unnamed;

/**
 * Carries the server's error code alongside the message.
 */
public final class ApiErrorException extends Exception
{

    private String message;
    private String code;

    public ApiErrorException(String message, String code)
    {
        super(message);
        this.message = message;
        this.code = code;
    }

    public final String getCode()
    {
        return code;
    }

    @Override
    public final String getMessage()
    {
        return message;
    }
}

/*
 * Checked exception whose getMessage returns the message given to the constructor.
 */
package unnamed;

public final class ApiException extends Exception
{

    private String message;

    public ApiException(String message, String code)
    {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage()
    {
        return message;
    }
}

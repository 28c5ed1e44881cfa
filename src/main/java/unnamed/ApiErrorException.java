package unnamed;

/**
 * Carries an error code string from s1 alongside the message.
 */
public final class ApiErrorException extends Exception
{

    private String message;
    private String code;

    public ApiErrorException(String s, String s1)
    {
        super(s);
        message = s;
        code = s1;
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

package unnamed;

public final class ApiException extends Exception
{

    private String message;

    /**
     * The second argument is ignored; only the message is kept.
     */
    public ApiException(String s, String s1)
    {
        super(s);
        message = s;
    }

    @Override
    public final String getMessage()
    {
        return message;
    }
}

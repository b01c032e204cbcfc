package jp.co.calvanor.jpos180.comm;

/**
 * The exception of the lower communication layer.
 */
public class CommControlException extends Exception
{
    /**
     * Carries only a message, with no cause or error code.
     */
    public CommControlException(String msg)
    {
        super(msg);
    }
}

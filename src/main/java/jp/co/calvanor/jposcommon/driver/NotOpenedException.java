package jp.co.calvanor.jposcommon.driver;

/**
 * NotOpenedException class creates a NotOpenedException object when
 * the USB port has not been opened.
 */
public class NotOpenedException extends java.lang.Exception
{
    /**
     * Thrown whenever the stored handle is not positive.
     */
    public NotOpenedException(String msg)
    {
        super(msg);
    }
}

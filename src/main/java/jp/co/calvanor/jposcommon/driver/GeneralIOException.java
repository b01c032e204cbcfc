package jp.co.calvanor.jposcommon.driver;

/**
 * GeneralIOException class creates a GeneralIOException object when 
 * an error occurs.
 */
public class GeneralIOException extends java.lang.Exception
{
    /**
     * Thrown for any negative native read or write result other than -14.
     */
    public GeneralIOException(String msg)
    {
        super(msg);
    }
}

package jp.co.calvanor.jposcommon.driver;

/**
 * IoctlFailException class creates a IoctlFailException object when
 * an I/O control command request fails.
 */
public class IoctlFailException extends java.lang.Exception
{
    /**
     * Thrown for any negative native ioctl result other than -14.
     */
    public IoctlFailException(String msg)
    {
        super(msg);
    }
}

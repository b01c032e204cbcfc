package jp.co.calvanor.jposcommon.driver;

/**
 * NotConnectedException class creates a NotConnectedException object when 
 * USB Printer is not connected.
 */
public class NotConnectedException extends java.lang.Exception
{
    /**
     * Thrown for -14 from read, write or ioctl, and for any non-positive open result other than
     * -16.
     */
    public NotConnectedException(String msg)
    {
        super(msg);
    }
}

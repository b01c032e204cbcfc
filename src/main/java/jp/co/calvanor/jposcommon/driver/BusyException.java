package jp.co.calvanor.jposcommon.driver;

/**
 * BusyException class creates a BusyException object when 
 * an error to open USB port in use other process.
 */
public class BusyException extends java.lang.Exception
{
    /**
     * Thrown by PrinterDriver.open when the native open returns -16.
     */
    public BusyException(String msg)
    {
        super(msg);
    }
}

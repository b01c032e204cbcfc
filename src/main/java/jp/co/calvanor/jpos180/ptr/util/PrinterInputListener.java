package jp.co.calvanor.jpos180.ptr.util;

/**
 * Receives what the printer sends back.
 */
public interface PrinterInputListener
{
    /**
     * Called on the port's reader thread; a slow listener delays reading.
     */
    void dataUpdate(PrinterInputEvent e);
}

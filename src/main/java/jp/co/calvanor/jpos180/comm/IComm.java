package jp.co.calvanor.jpos180.comm;

import jpos.JposException;

/**
 * The communication port of a device service, handed in by the service.
 */
public interface IComm
{
    /**
     * Sends data to the device.
     * @param caller the object that sends
     * @param data bytes to send
     * @param kind kind of the data
     * @param timeout timeout (msec), -1 for the port's own
     */
    void writeData(Object caller, byte[] data, int kind, int timeout)
        throws JposException, CommControlException;
}

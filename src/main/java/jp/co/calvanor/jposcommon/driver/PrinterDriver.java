package jp.co.calvanor.jposcommon.driver;

/**
 * PrinterDriver class is an interface to the usbtm_jni native library.
 */
public class PrinterDriver
{
    native void jniStartDriver();

    native int jniOpen(String portName);

    native void jniClose(int portHandle);

    native int jniWrite(int portHandle, byte[] byData);

    native int jniRead(int portHandle, byte[] byData, int iBytesToRead);

    native int jniIoctl(int portHandle, int iControlCode, Object pIoctlData);

    static
    {
        try
        {
            // Only Exception is caught; a missing library raises UnsatisfiedLinkError, which is an
            // Error and still propagates.
            System.loadLibrary("usbtm_jni");
        }
        catch (Exception exc)
        {
            System.out.println("loadLibrary err:" + exc.getMessage());
        }
    }

    /**
     * A positive value means open; -1 (from reset) means closed. Every operation checks for a
     * positive handle first.
     */
    private int iPortHandle;

    private String sPortName;

    public PrinterDriver()
    {
        // The native driver is started before any port is opened, once per instance.
        jniStartDriver();
        reset();
    }

    private void reset()
    {
        iPortHandle = -1;
        sPortName = "none";
    }

    /**
     * Open a specified port
     * @param sPort name of the port.
     * @exception BusyException an error to open a USB port using by other process.
     * @exception NotConnectedException  USB Printer is not connected.
     */
    public void open(String sPort) throws BusyException, NotConnectedException
    {
        iPortHandle = jniOpen(sPort);

        // Zero is treated as a failed open as well as negative results.
        if (iPortHandle <= 0)
        {
            if (iPortHandle == -16)
            {
                String sExceptionMessage = "Open Exception: Port " + sPort + " is busy.";
                BusyException exc = new BusyException(sExceptionMessage);
                // The state is reset before throwing so a failed open leaves the driver closed,
                // not holding the error code as a handle.
                reset();
                throw exc;
            }
            else
            {
                String sExceptionMessage = "Open Exception: Port " + sPort + " is not connected.";
                NotConnectedException exc = new NotConnectedException(sExceptionMessage);
                reset();
                throw exc;
            }
        }

        else
            sPortName = sPort;

        return;
    }

    /**
     * Close the port
     * @exception NotOpenedException the port has not been opened.
     */

    public void close() throws NotOpenedException
    {
        // Close on an unopened driver throws instead of silently succeeding.
        if (iPortHandle <= 0)
            throw new NotOpenedException("Close Exception: Port has not been opened.");
        jniClose(iPortHandle);
        reset();
    }

    /**
     * Write to the port
     * @param byData Data to write
     * @return number of data written.
     * @exception NotOpenedException Thrown if port is not open.
     * @exception NotConnectedException USB Printer is not connected.
     * @exception GeneralIOException A general IO exception occurred.
     */

    public int write(byte[] byData) throws NotOpenedException, NotConnectedException, GeneralIOException
    {
        int iBytesWritten = -1;

        if (iPortHandle <= 0)
            throw new NotOpenedException("Write Exception: Port has not been opened.");

        iBytesWritten = jniWrite(iPortHandle, byData);

        if (iBytesWritten < 0)
        {
            if (iBytesWritten == -14)
                throw new NotConnectedException("Write Excpetion: Port " + sPortName + " is not connected.");
            else
                throw new GeneralIOException("Write Exception: IO Exception");
        }
        return iBytesWritten;
    }

    /**
     * Read from a port
     * @param iBytesToRead Number of bytes to read
     * @return Data read from the port.
     * @exception NotOpenedException Thrown if port is not open.
     * @exception NotConnectedException USB Printer is not connected.
     * @exception GeneralIOException A general IO exception occurred.
     */
    public byte[] read(int iBytesToRead) throws NotOpenedException, NotConnectedException, GeneralIOException
    {
        int iBytesRead = -1;

        if (iPortHandle <= 0)
            throw new NotOpenedException("Read Exception: Port has not been opened.");

        // A negative iBytesToRead skips the native call and falls through to the error branch
        // below, throwing GeneralIOException because iBytesRead is still -1.
        if (iBytesToRead >= 0)
        {
            byte[] byReadBuff = new byte[iBytesToRead];
            iBytesRead = jniRead(iPortHandle, byReadBuff, iBytesToRead);

            if (iBytesRead >= 0)
            {
                // The buffer is trimmed to the count actually read, so a short read returns a
                // shorter array and zero bytes gives an empty array.
                byte[] byData = new byte[iBytesRead];

                System.arraycopy(byReadBuff, 0, byData, 0, iBytesRead);
                return byData;
            }

        }
        if (iBytesRead < 0)
        {
            if (iBytesRead == -14)
                throw new NotConnectedException("Read Exception: Port " + sPortName + " is not connected.");
            else
                throw new GeneralIOException("Read Exception: IO Exception");
        }
        return new byte[0];

    }

    /**
     * Send a command to the USB Printer
     * @param iControlCode Command ID.
     * @param pIoctlData Data used by Command.
     * @exception NotOpenedException Thrown if port is not open.
     * @exception NotConnectedException USB Printer is not connected.
     * @exception IoctlFailException Command failed
     */
    public void ioCtl(int iControlCode, Object pIoctlData) throws NotOpenedException, NotConnectedException, IoctlFailException
    {
        int iReturnValue = -1;
        int iValue[] = new int[1];
        if (iPortHandle <= 0)
            throw new NotOpenedException("IoCtl Exception: Port has not been opened.");
        // A boxed Integer is passed to native code as a one-element int array. Any value it writes
        // there is not copied back to the caller.
        if (pIoctlData instanceof Integer)
        {
            iValue[0] = ((Integer) pIoctlData).intValue();
            pIoctlData = iValue;
        }
        iReturnValue = jniIoctl(iPortHandle, iControlCode, pIoctlData);
        if (iReturnValue < 0)
        {
            if (iReturnValue == -14)
                throw new NotConnectedException("IoCtl Exception: Port " + sPortName + " is not connected.");
            else
                throw new IoctlFailException("IoCtl Exception: IoCtl command request failed.");
        }
    }
}

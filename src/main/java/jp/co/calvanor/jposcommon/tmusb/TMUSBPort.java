/*
 * Drives one USB port through native methods in the TMUSBJava library, keeping the open handle in
 * m_iPortHandle, where 0 means closed. openPort must succeed before any other call does work;
 * until then each returns -1, false, an empty array or nothing. Right after opening, checkUSB asks
 * the driver for its version and configuration through dioControl. The version decides which
 * native write is used and whether reads are capped. All public methods except getUIBConfig are
 * synchronized on the instance, so calls from several threads on one port run one at a time.
 */
package jp.co.calvanor.jposcommon.tmusb;

public class TMUSBPort {

    static {
        // Runs once when the class is initialized; if the library cannot be found, loading throws
        // UnsatisfiedLinkError and no instance can be created.
        System.loadLibrary("TMUSBJava");
    }

    protected int m_iPortHandle = 0;                    // COMPort Handle
    protected boolean m_bNewDriver = false;             // true: driverVersion >= 320
    protected boolean m_bOnBoardUSB = false;            // true: OnBoardUSB UIB
    /**
     * Raw configuration word from the last successful configuration query; it stays 0 if that
     * query failed or the port was never opened.
     */
    protected int m_iUIBConfig = 0;

    protected native String createPortName(int num);
    protected native int portOpen(String pipeName);
    protected native int portClose(int fd);
    protected native int getPowerState(int fd);
    protected native int setFlow(int fd, int flow);
    protected native int getFlow(int fd);
    protected native boolean checkFlow(int fd);
    protected native int setTimeout(int fd, int millisec);
    protected native int writeData(int fd, byte[] buffer, int len, int[] wroteSize);
    protected native int writeData2(int fd, byte[] buffer, int len, int[] wroteSize);
    protected native int readData(int fd, byte[] buffer, int[] szaBufLen);
    protected native int softReset(int fd);
    protected native int dioControl(int fd, int index, byte[] inBuffer, int[] outBuffer, Object sync);
    protected native int getVersion();

    public TMUSBPort() {
    }

    public synchronized String getPipeName(int num) {
        return createPortName(num);
    }

    public synchronized int openPort(String pipeName) {
        // Returns -1 if a port is already open, 1 for a null name or a native open that returns 0,
        // and 0 on success.
        if (m_iPortHandle != 0) {
            return -1;
        }
        if (pipeName == null) {
            return 1;
        }

        int handle = portOpen(pipeName);
        if (handle == 0) {
            return 1;
        }
        m_iPortHandle = handle;

        // Must follow the assignment above, because checkUSB does nothing while the handle is 0.
        checkUSB();
        return 0;
    }

    public synchronized int closePort() {
        if (m_iPortHandle == 0) {
            return -1;
        }
        int ret = portClose(m_iPortHandle);
        // The handle is cleared only when the native close returns 0, so after a failed close the
        // port still counts as open and the close can be retried.
        if (ret == 0) {
            m_iPortHandle = 0;
        }
        return ret;
    }

    public synchronized int writePort(byte[] buffer, int size) {
        if (m_iPortHandle == 0) {
            return -1;
        }

        int[] wroteSize = new int[1];
        if (m_bNewDriver) {
            writeData2(m_iPortHandle, buffer, size, wroteSize);
        } else {
            writeData(m_iPortHandle, buffer, size, wroteSize);
        }
        // The native status code is dropped; callers see only the byte count, which stays 0 if the
        // native side never sets it.
        return wroteSize[0];
    }

    public synchronized byte[] readPort(int size) {
        if (m_iPortHandle == 0) {
            return new byte[0];
        }

        if (size <= 0) {
            return new byte[0];
        }

        // Older drivers take at most 65535 bytes per read, so a request of 100000 becomes a
        // 65535-byte buffer.
        if (!m_bNewDriver && size > 65535) {
            size = 65535;
        }

        byte[] buf = new byte[size];
        int[] retLen = new int[1];
        retLen[0] = 0;
        int ret = readData(m_iPortHandle, buf, retLen);
        // A negative status or zero bytes gives an empty array; for example, a 100-byte request
        // that reads 12 bytes returns a new 12-byte copy.
        if (ret < 0 || retLen[0] <= 0) {
            buf = new byte[0];
        } else if (buf.length != retLen[0]) {
            byte[] tmp;
            tmp = new byte[retLen[0]];
            System.arraycopy(buf, 0, tmp, 0, retLen[0]);
            buf = tmp; // return copy data
        }
        return buf;
    }

    public synchronized int setFlowControl(int flow) {
        if (m_iPortHandle == 0) {
            return -1;
        }
        return setFlow(m_iPortHandle, flow);
    }

    public synchronized int getFlowControl() {
        if (m_iPortHandle == 0) {
            return -1;
        }
        return getFlow(m_iPortHandle);
    }

    public synchronized boolean checkFlowControl() {
        if (m_iPortHandle == 0) {
            return false;
        }
        return checkFlow(m_iPortHandle);
    }

    public synchronized int setTimeout(int timeout) {
        if (m_iPortHandle == 0) {
            return -1;
        }
        // The two int arguments select the native setTimeout overload, not this method.
        return setTimeout(m_iPortHandle, timeout);
    }

    public synchronized int getPower() {
        if (m_iPortHandle == 0) {
            return -1;
        }
        return getPowerState(m_iPortHandle);
    }

    public synchronized void hardwareReset() {
        if (m_iPortHandle == 0) {
            return;
        }
        softReset(m_iPortHandle);
    }

    protected void checkUSB() {
        if (m_iPortHandle == 0) {
            return;
        }
        // Index values that dioControl takes to pick which driver value it puts in outData[0].
        final int TMUSBDIO_VERSION = 2;
        final int TMUSBDIO_CONFIG  = 1;

        int[] outData = new int[1];
        int ret;
        ret = dioControl(m_iPortHandle, TMUSBDIO_VERSION, null, outData, null);
        if (ret == 0) {
            // If the query fails, the flag keeps its earlier value, which is false for a new
            // instance.
            m_bNewDriver = outData[0] >= 320;
        }

        ret = dioControl(m_iPortHandle, TMUSBDIO_CONFIG, null, outData, null);
        if (ret == 0) {
            // Only bits 2 and 3 are tested: a config word of 0x05 gives 0x04 and sets the flag,
            // while 0x0C gives 0x0C and clears it.
            m_bOnBoardUSB = (outData[0] & 0x0c) == 4;
            m_iUIBConfig = outData[0];
        }
    }

    /**
     * Not synchronized; it returns 0 before any port has been opened.
     */
    public int getUIBConfig() {
        return m_iUIBConfig;
    }
}

package jp.co.calvanor.jpos180.ptr.util;

import java.util.EventObject;

/**
 * Data received from the printer: a kind and its bytes.
 */
public class PrinterInputEvent extends EventObject
{
    /** Block data: from '_' (0x5F) through its closing NUL. */
    public final static int KIND_BLOCK_DATA = 2;

    private int m_iKind;
    private byte[] m_byData;

    public PrinterInputEvent(Object source, int kind, byte[] data)
    {
        super(source);
        m_iKind = kind;
        // Keeps the array itself, and every listener gets this same event and array.
        m_byData = data;
    }

    public int getKind()
    {
        return m_iKind;
    }

    public byte[] getData()
    {
        return m_byData;
    }
}

package jp.co.calvanor.jpos180.util;

import java.io.ByteArrayOutputStream;

/**
 * A growable byte buffer.
 */
public class ByteArray
{
    private ByteArrayOutputStream m_buffer = new ByteArrayOutputStream();

    /**
     * Starts the buffer with a copy of the given bytes.
     * @param data first bytes
     */
    public ByteArray(byte[] data)
    {
        // A null array throws NullPointerException through data.length.
        append(data);
    }

    /**
     * Appends bytes at the end.
     * @param data bytes to append
     */
    public void append(byte[] data)
    {
        // The bytes are copied now, so later changes to data don't reach the buffer.
        m_buffer.write(data, 0, data.length);
    }

    /**
     * @return a copy of all bytes held
     */
    public byte[] getBytes()
    {
        return m_buffer.toByteArray();
    }
}

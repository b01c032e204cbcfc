package jp.co.calvanor.jposcommon.trace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps only the newest m_iMaxSize bytes when the content is taken out. Earlier bytes are dropped.
 */
public class ArrangeByteArrayOutputStream extends ByteArrayOutputStream{
    private int m_iMaxSize = 0;

    public ArrangeByteArrayOutputStream() {
        super();
    }

    public ArrangeByteArrayOutputStream(int size) {
        super();
        if (this.m_iMaxSize < 0) {
            throw new IllegalArgumentException();
        }
        this.m_iMaxSize = size;
    }

    public byte[] getByteArray() {
        // Trims the buffer in place to the newest bytes, e.g. count 10 and max 4 keep bytes 6..9,
        // and returns a copy of them. Later writes append after them.
        if (m_iMaxSize < count) {
            byte[] tmp = new byte[m_iMaxSize];
            System.arraycopy(buf, count - m_iMaxSize, tmp, 0, m_iMaxSize);
            buf = tmp;
            count = m_iMaxSize;
        }
        return toByteArray();
    }

    public synchronized void writeTo(OutputStream out) throws IOException{
        // Writes only the tail and leaves the buffer untouched, unlike getByteArray.
        if (count > m_iMaxSize) {
            out.write(buf, count - m_iMaxSize, m_iMaxSize);
        } else {
            out.write(buf, 0, count);
        }
    }
}

/*
 * Keeps a trace file together with an in-memory copy of its content, held in a buffer built with
 * the configured file size. The constructor loads the file's existing lines into that buffer. Each
 * write appends the entry to the buffer and then rewrites the whole file from it. write is
 * synchronized, so concurrent entries cannot interleave in the buffer or in the file.
 */
package jp.co.calvanor.jposcommon.trace;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;

import jpos.JposConst;
import jpos.JposException;

public class OutputLogLocalLimited implements OutputLog, JposConst {
	
	private int m_iFile = 0;
	private int m_iFileSize;

	private boolean m_bWrite = false;
	private String m_sFileName;

	private FileOutputStream m_fos;
	private PrintStream m_pos;
	private ArrangeByteArrayOutputStream m_bos;
	
	public OutputLogLocalLimited(EpsonTraceProperties props) throws FileNotFoundException, IOException {

		m_iFileSize = props.getFileSize();
		m_sFileName = props.getFileName();
		m_bos = new ArrangeByteArrayOutputStream(m_iFileSize);
		m_pos = new PrintStream(m_bos);
		// Opening in append mode and closing at once creates the file if it is missing without
		// truncating an existing one. It also fails early with FileNotFoundException if the file
		// cannot be created.
		m_fos = new FileOutputStream(m_sFileName, true);
		m_fos.close();
		File f = new File(m_sFileName);
		if (f.isFile()) {
			BufferedReader in = new BufferedReader(new FileReader(f));			
			String str;
			// Each existing line is copied in with println, so it is stored with the platform line
			// separator.
			while ((str = in.readLine()) != null) { 
				m_pos.println(str);
			}
			in.close();
		}
	}

	public void open(String fname) throws FileNotFoundException, IOException {
	}

	public void close() {
	}

	public synchronized void write(Object obj) {
		if (obj instanceof Throwable) {
			((Throwable) obj).printStackTrace(m_pos);
		} else {
			m_pos.println(obj);
		}
		m_pos.flush();
		m_bos.getByteArray();
		try {
			// Opened without append, so the file is truncated and replaced by the full buffer
			// content on every write.
			m_fos = new FileOutputStream(m_sFileName);
			m_bos.writeTo(m_fos);
			m_fos.close();
        } catch(Exception e) { e.printStackTrace();
            m_iFile++; 
        } finally {
            // This close also covers the case where writeTo threw before the close inside the try
            // block ran.
            try {
                m_fos.close();
            } catch (IOException e) {
            }
        }
    }

	/**
	 * Applies the same checks as OutputLogLocal.checkPath: a non-empty path that is not a
	 * directory and has an existing parent directory.
	 */
	public static void checkPath(String path) throws JposException {
        System.out.println("FILE PATH : " + path);
		if (path != null && !path.equals("")) {
			File file = new File(path);
            
            if (file.isDirectory()) 
            {
                System.out.println(file);
                throw new JposException(JPOS_E_NOEXIST, "Trace file path is directory.");
            }

            File dir = file.getAbsoluteFile().getParentFile();
			if (dir.exists() && dir.isDirectory()) {
				return;
			} else {
                System.out.println(dir);
				throw new JposException(JPOS_E_NOEXIST, "Invalid path.");
			}
		} else {
			throw new JposException(JPOS_E_NOEXIST, "Invalid path.");
		}
	}
}

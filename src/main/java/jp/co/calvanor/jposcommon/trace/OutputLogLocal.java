/*
 * Offers a static checkPath that validates a trace file path. The path must be non-empty, must not
 * name a directory, and its parent directory must already exist.
 */
package jp.co.calvanor.jposcommon.trace;

import java.io.File;
import java.io.PrintWriter;

import jpos.JposConst;
import jpos.JposException;

public class OutputLogLocal implements OutputLog, JposConst {

	private int m_iFileMax = 10;
	private int m_iFileNum = 0;
	
	private boolean m_bWrite = false;
	private PrintWriter m_Writer = null;

	public OutputLogLocal() {
	}

	public void open() throws JposException {
	}

	public void close() {
	}

	public void write(Object obj) {
	}

	public static void checkPath(String path) throws JposException 
    {
        System.out.println("FILE PATH : " + path);
		if (path != null && !path.equals("")) {
			File file = new File(path);
            // The file itself need not exist yet; only a path that is an existing directory is
            // rejected here.
            if (file.isDirectory()) 
            {
                System.out.println(file);
                throw new JposException(JPOS_E_NOEXIST, "Trace file path is directory.");
            }
			// getAbsoluteFile makes a bare name such as trace.log resolve against the working
			// directory, so getParentFile gives a real directory instead of null.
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

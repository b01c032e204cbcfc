/*
 * Appends each trace entry to the configured file. It opens a fresh append-mode stream for each
 * write and closes it afterwards, so no file handle stays open between entries.
 */
package jp.co.calvanor.jposcommon.trace;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import jpos.JposConst;

public class OutputLogLocalUnlimited implements OutputLog, JposConst {
	
	private int m_iFile = 0;
	private int m_iFileSize;
	
	private boolean m_bWrite = false;
	private String m_sFileName;
	
	private FileOutputStream m_fos;
	private PrintStream m_pos;

	public OutputLogLocalUnlimited(EpsonTraceProperties props) throws FileNotFoundException, IOException {
		
		m_iFileSize = props.getFileSize();
		m_sFileName = props.getFileName();
		// Opening and closing an append stream creates the file if it is missing, and reports an
		// unusable path from the constructor rather than on the first write.
		m_pos = new PrintStream(new FileOutputStream(m_sFileName, true));
		m_pos.close();
	}
	
	public void open(String fname) throws FileNotFoundException, IOException	{
	}

	public void close() {
	}

	public synchronized void write(Object obj)	{
        try
        {
            m_pos = new PrintStream(new FileOutputStream(m_sFileName, true));    
		    // A throwable is written as its stack trace; any other object goes through println,
		    // which prints null as "null".
		    if (obj instanceof Throwable) {
			    ((Throwable) obj).printStackTrace(m_pos);
		    } else {
			    m_pos.println(obj);
    		}
	    	m_pos.flush();
            m_pos.close();
        }
        catch(Exception e)
        {
            // Exceptions are reported only on standard output, so write does not pass them to its
            // caller and the entry is dropped.
            System.out.println("IOError");
        }
        
	}
}

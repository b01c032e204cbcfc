package jp.co.calvanor.jposcommon.trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import jpos.JposConst;
import jpos.JposException;

/**
 * Holds the trace settings read from epson.trace.properties; the getters return the defaults below
 * until getTraceProperties has loaded the file.
 */
public class EpsonTraceProperties{

    /**
     * The trace file name.
     */
    private static final String TRACE_FILE_NAME   = "epson.trace.properties";
    
    /**
     * Keys of the trace properties.
     */
    private static final String TRACE_MODE        = "epson.trace.mode";
	private static final String TRACE_OUTPUT_FILE_NAME = "epson.trace.filename";
    private static final String TRACE_OUTPUT_ADDRESS   = "epson.trace.address";
    private static final String TRACE_OUTPUT_PORT      = "epson.trace.port";
	private static final String TRACE_OUTPUT_FILE_SIZE = "epson.trace.filesize";
    private static final String TRACE_OUTPUT_DIRECT    = "epson.trace.direct";

    /**
     * The trace properties.
     */
    private Properties m_properties = null;

    /**
     * The default file name.
     */
    private String m_sFileName = "jpos.log";
  
    /**
     * The socket address.
     */
    private String m_sAddress = null;

    /**
     * The socket port.
     */
    private int m_iPort = 0;

    /**
     * The Trace output mode.
     */
    private int m_iOutputMode = 0;

	/**
	 * The output file size.
	 */
    private int m_iFileSize;
	
    /**
     * Trace output valid.
     */
    private boolean m_bValid = true;

    /**
     * Trace direct output.
     */
    private boolean m_bDirectOutput = false;

    /**
     * Get the property.
     * 
     * @exception JposException Exception occurred by resource loading.
     */
    public void getTraceProperties()
        throws JposException
    {
        InputStream is = null;

        // Read the property file from the classpath, or else from the JRE lib directory
        if((is = getClass().getResourceAsStream( '/' + TRACE_FILE_NAME )) == null)
        {
            String strPath1 = System.getProperty("java.home");
            String strPath2 = System.getProperty("file.separator");
            if(strPath1 !=null)
            {
                strPath1 += (strPath2 + "lib" + strPath2);

                try{
                    File file = new File(strPath1 + TRACE_FILE_NAME);

                    is = new FileInputStream(file);
                }
                catch(Exception e)
                {
                }
            }
        }

        // A null stream here means neither location worked, which ends in the "file not found"
        // exception of code 104.
        if( is != null )
        {
            try
            {
                // Read the trace property file
                m_properties = new Properties();
                m_properties.load(is);
            }
            catch(Exception e)
            {
                 // Clearing the properties on a load failure keeps a half-read table from being
                 // used; the stream is still closed by the finally block.
                 m_properties = null;
                 throw new JposException(JposConst.JPOS_E_NOSERVICE,
                                    "Trace property is not loaded.");
            } finally {
                try {
                    is.close();
                } catch(Exception e) {
                }
            }

            if( m_properties != null )
            {
                String sOutputMode   = null;
                String sPort         = null;
                String sFileSize     = null;
                sOutputMode   = m_properties.getProperty(TRACE_MODE);
                sPort         = m_properties.getProperty(TRACE_OUTPUT_PORT);
                sFileSize     = m_properties.getProperty(TRACE_OUTPUT_FILE_SIZE);
                // A missing filename key keeps the "jpos.log" default.
                m_sFileName   = m_properties.getProperty(TRACE_OUTPUT_FILE_NAME, m_sFileName);
                m_sAddress    = m_properties.getProperty(TRACE_OUTPUT_ADDRESS);
                // Direct output is switched on by the mere presence of the key; any value, even
                // "false", turns it on.
                m_bDirectOutput = (m_properties.getProperty(TRACE_OUTPUT_DIRECT) != null);

                // Fields parsed before a bad value keep their new values; for example, mode "1"
                // with port "abc" leaves mode 1 set when the exception is thrown.
                try {
                    if (sOutputMode != null)
                        m_iOutputMode = Integer.parseInt(sOutputMode);
                    if (sPort != null)
                        m_iPort = Integer.parseInt(sPort);
                    if (sFileSize != null)
                        m_iFileSize = Integer.parseInt(sFileSize);

                    // A negative port number is invalid.
                    if(m_iPort < 0)
                        throw new NumberFormatException();
                }
                catch(NumberFormatException e){
                	// The NumberFormatException is rethrown unchecked, so callers that only catch
                	// JposException will not see it.
                	m_bValid = false;
                    throw e;
                }
                
                // If mode is off, don't trace.
                if(m_iOutputMode == 0)
                    throw new JposException(JposConst.JPOS_E_NOSERVICE,
                                            "Trace function doesn't work."); 
            }
        }
        else
            throw new JposException(JposConst.JPOS_E_NOSERVICE,
                                       "Trace property file not found."); 
    }

    /**
     * Get the OutputMode
     * @return the m_iOutputMode.
     */
    public int getOutputMode(){
        return m_iOutputMode;
    }

    /**
     * Get the File Name
     * @return the m_sFileName.
     */
    public String getFileName(){
        return m_sFileName;
    }

    /**
     * Get the Address
     * @return the m_sAddress.
     */
    public String getAddress(){
        return m_sAddress;
    }

    /**
     * Get the Port
     * @return the m_iPort.
     */
    public int getPort(){
        return m_iPort;
    }

	/**
     * Get the File Size
     * @return the m_iFileSize.
     */
    public int getFileSize() {
        return m_iFileSize;
    }

    /**
     * Get the Direct Output
     * @return the m_bDirectOutput.
     */
    public boolean getDirectOutput(){
        return m_bDirectOutput;
    }
}

package jp.co.calvanor.jposcommon.statistics;

import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.calvanor.jpos180.comm.CommControlException;
import jp.co.calvanor.jpos180.comm.IComm;
import jp.co.calvanor.jpos180.ptr.util.InputControl;
import jp.co.calvanor.jpos180.ptr.util.PrinterInputEvent;
import jp.co.calvanor.jpos180.ptr.util.PrinterInputListener;
import jp.co.calvanor.jpos180.util.ByteArray;
import jp.co.calvanor.jposcommon.EpsonExtendedConst;
import jp.co.calvanor.jposcommon.JposExceptionEx;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;

/**
 * <p>
 * Statistics Information class
 * </p>
 */
public class StatisticsDeviceInfo implements
			PrinterInputListener, JposConst, EpsonExtendedConst {

	/**
	 * One instance exists per port name. g_vPortName and g_vStatisticsDeviceInfo are parallel
	 * lists, and the same index refers to the same port in both.
	 */
	protected String m_strPortName = null;
	/** InputControl in use */
	protected InputControl m_objInCtrl = null;
	/** Owning PortName list */
	private static Vector g_vPortName =
		new Vector(1);
	/** Ownership statistics Infomation List */
	private static Vector g_vStatisticsDeviceInfo =
		new Vector(1);

	/**
	 * ma_byteGS and m_bGetGS are written by the input listener thread and polled by getGS, so
	 * both are volatile.
	 */
	protected volatile byte[] ma_byteGS = null;
	protected volatile boolean m_bGetGS = false;

	protected final static byte[] SELECT =
						{0x1B, 0x3d, 0x01};
	/**
	 * <p>
	 * Opened Counter
	 * </p>
	 */
	protected int m_iOpenCounter = 0;

	/**
	 * Protected access(for singleton)
	 */
	protected StatisticsDeviceInfo() {
	}

	/**
	 * <p>
	 * Get Statistics Information class pointer<br>
	 *  if not exist then create object and return<br>
	 *  the same port shares one object<br>
	 * </p>
	 *
	 * @param portName target port name
	 * @param hwType target hardware type
	 * @param proEntry JposEntry
	 * @return created StatisticsDeviceInfo object (null=create failed)
	 */
	public synchronized static StatisticsDeviceInfo instance(
			String portName, int hwType, JposEntry proEntry) {
		int 				idx 	= -1;
		InputControl		inCtrl 	= null;
		StatisticsDeviceInfo inf 	= null;

		// The first open of a port creates the instance and sets the count to 1. Later opens share
		// that instance and only raise the count.
		if (-1 == (idx = g_vPortName.indexOf(portName))) {
			try{
				inCtrl = InputControl.instance(portName, hwType, proEntry);
				// The object is created by reflection from a class name, so the name returned must
				// name a subclass that has an accessible no-argument constructor.
				inf =
					(StatisticsDeviceInfo)Class.forName(
						getStatisticsInfClassName()).newInstance();
				inf.m_objInCtrl 	= inCtrl;
				inf.m_strPortName 	= portName;
				g_vPortName.addElement(inf.m_strPortName);
				g_vStatisticsDeviceInfo.addElement(inf);
				inf.m_iOpenCounter = 1;
			}catch(Exception e){
				inf = null;
			}
		} else {
			inf = (StatisticsDeviceInfo)g_vStatisticsDeviceInfo.elementAt(idx);
			inf.m_iOpenCounter++;
		}
		return inf;
	}

	/**
	 * <p>
	 * get Statistics Information class
	 * by Default is StatisticsDeviceInfo
	 * </p>
	 *
	 * @return class full name of Statistics Information
	 */
	private static String getStatisticsInfClassName() {
		return "jp.co.calvanor.jposcommon.statistics.StatisticsDeviceInfo";
	}

	/**
	 * <p>
	 * start get device infomation<br>
	 * first device open add PrinterInputListener
	 * </p>
	 */
	public synchronized void startGetDeviceInfo() {
		// The listener is added only while exactly one open is held, so calling this again after
		// later opens does not add it twice.
		if ( m_iOpenCounter == 0 ) {return;}
		if ( m_iOpenCounter == 1 ) {
			if( m_objInCtrl != null ) {
				m_objInCtrl.addPrinterInputListener(this);
			}
		}
	}

	/**
	 * <p>
	 * Object close
	 * </p>
	 */
	public synchronized void close() {
		// the class lock that instance() takes to share this object and raise its open count
		synchronized (StatisticsDeviceInfo.class) {
			// Nothing to do when not opened.
			if ( m_iOpenCounter == 0 ) {return;}
			m_iOpenCounter--;
			// Only the last close takes the port out of both lists and releases the input control.
			// After that, this instance cannot be used again.
			if ( m_iOpenCounter == 0 ) {
				if ( g_vPortName.indexOf(m_strPortName) != -1) {
					g_vPortName.removeElement(m_strPortName);
				}
				if ( g_vStatisticsDeviceInfo.indexOf(this) != -1) {
					g_vStatisticsDeviceInfo.removeElement(this);
				}
				m_objInCtrl.close();
				m_objInCtrl.removePrinterInputListener(this);
				m_objInCtrl = null;
			}
		}
	}

	public int getOpenCounter() {
		return m_iOpenCounter;
	}

	/**
	 * <p>
	 * convert command string to byte array
	 * </p>
	 *
	 * @param command target command string
	 * @return convert result (null=convert failed(command string format error:[1-n-m]))
	 */
	public byte[] cnvCommand(String command) {
		// The format is "kind-a-b" with decimal parts. Any part after the third is skipped, and
		// missing parts read as 0. A non-numeric part throws NumberFormatException. For example,
		// "2-1-5" gives getGSGCommand(1, 5), and any kind other than 1 or 2 gives null.
		byte[] result = null;
		StringTokenizer tokenizer = new StringTokenizer(command, "-");
		int iArray[] = new int[3];
		int idx = 0;

		while ( tokenizer.hasMoreTokens() ) {
			if ( idx < iArray.length ) {
				iArray[idx] = Integer.parseInt(tokenizer.nextToken());
			}
			idx++;
		}
		if ( iArray[0] == 1 ) {
			result = getGSICommand(iArray[1]);
		} else if ( iArray[0] == 2 ) {
			result = getGSGCommand(iArray[1], iArray[2]);
		}
		return result;
	}

	/**
	 * <p>
	 * chop string to null character position
	 * </p>
	 *
	 * @param num_str target string
	 * @return "" = chop complete string
	 *  string = chop after string
	 */
	public static String nullChop(String num_str) {
		// Cuts at the first zero byte, then trims. A zero byte at index 0 is treated the same as
		// no zero byte, so the whole string is kept. The string must not be null.
		String result = new String("");

		if (num_str.length() <= 0) {
			return result;
		}

		byte byteNum[] = num_str.getBytes();
		int i = 0;
		int nullPos = 0;

		for (i = 0; (i < byteNum.length) && (nullPos == 0); i++) {
			if (byteNum[i] == (byte)0) {
				nullPos = i;
			}
		}

		if (nullPos == 0) {
			result = num_str;
		} else {
			result = new String(byteNum, 0, nullPos);
		}

		result = result.trim();

		return result;
	}


	/**
	 * <p>
	 * get Epson G/S I commmand array
	 * </p>
	 *
	 * @param pos position
	 * @return byte array of command
	 */
	private byte[] getGSICommand(int pos){
		final byte[] iCommand = {0x1B, 0x3D, 0x01, 0x1D, 0x49, (byte)pos};
		return iCommand;
	}

	/**
	 * <p>
	 * get Epson G/S g commmand array
	 * </p>
	 *
	 * @param capIdx capability index
	 * @param rType return type
	 * @return byte array of command
	 */
	private byte[] getGSGCommand(int capIdx, int rType){
		// A capIdx of 1 selects 0x31, and any other value selects 0x32. Only the low 8 bits of
		// rType are sent.
		final byte[] iCommand = {0x1B, 0x3D, 0x01, 0x1D, 0x67,
			(byte)(	capIdx == 1		?	0x31:0x32	),
			0x00,
			(byte)rType,
			0x00
		};
		return iCommand;
	}

	/**
	 * <p>
	 * get device information string
	 * </p>
	 *
	 * @param comm communication control object
	 * @param command target command array
	 * @return return data
	 * @throws JposException JPOS SPEC error
	 * @throws CommControlException comm device lower level error
	 */
	public String getDeviceInf(
					IComm comm, byte[] command)
								throws JposException, CommControlException {
		String result 	= new String("");
		// SELECT is sent in front of the given command. For example, "1-3" sends SELECT followed
		// by 1B 3D 01 1D 49 03.
		ByteArray sendCmds = new ByteArray(SELECT);
		sendCmds.append(command);

		byte[] reply = getGS(comm, sendCmds.getBytes());
		if ( reply != null && reply.length > 1) {
			// The first reply byte is skipped, and the remainder is cut at the first zero byte.
			result = nullChop(new String(reply, 1, (reply.length - 1)));
		}
		return result;
	}

	/**
	 * <p>
	 * Get information
	 * </p>
	 *
	 * @param comm communication control object
	 * @param command send command
	 * @return return data
	 * @throws JposException JPOS SPEC error
	 * @throws CommControlException comm device lower level error
	 */
	protected byte[] getGS(IComm comm, byte[] command)
									throws	JposException,
											CommControlException {
		// The response slot is cleared and the wait flag is set before writing, so a reply that
		// arrives during the write is kept.
		ma_byteGS = null;
		m_bGetGS = true;
		write(comm, command, -1);

		long start = System.currentTimeMillis();
		// Polls every 5 ms for up to 4000 ms. If no reply matches in that time, error 111 is
		// thrown.
		do {
			try{Thread.sleep(5);}catch(InterruptedException e){}
		}while(
			(m_bGetGS) &&
			(( System.currentTimeMillis()  - start) < 4000L));
		if (( m_bGetGS ) || ma_byteGS == null) {	// if timeout Exception
			throw JposExceptionEx.getObject(JPOS_E_FAILURE);
		}
		return ma_byteGS;
	}

	/**
	 * <P>
	 * Data Update notice<BR>
	 * </P>
	 *
	 * @param e PrinterInputEvent
	 */
	public void dataUpdate(PrinterInputEvent e) {
		byte[] data = null;
		switch (e.getKind()) {
			case PrinterInputEvent.KIND_BLOCK_DATA:
			data = e.getData();
			// response is '_' followed by a digit, at most 12 bytes
			if ( m_bGetGS && data.length > 1 && data[0] == (byte)0x5F
						&& (data[1] >= 0x30 && data[1] <= 0x39)
						&& data.length <= 12) {
					ma_byteGS = data;
					m_bGetGS = false;
			}
			break;
		}
		return;
	}

	/**
	 * Write the string
	 *
	 *  @param comm communication control object
	 *  @param buf  send byte array
	 *  @param timeout timeout value
	 */
	private void write(IComm comm, byte[] buf, int timeout)
							throws JposException, CommControlException {
		comm.writeData(this, buf, 1, timeout);
		return;
	}
}

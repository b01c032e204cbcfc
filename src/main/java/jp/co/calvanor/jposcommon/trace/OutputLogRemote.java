package jp.co.calvanor.jposcommon.trace;

import jpos.JposConst;
import jpos.JposException;

/**
 * Every member has an empty body, so this class writes nothing and checkAddress accepts any host
 * and port.
 */
public class OutputLogRemote implements OutputLog, JposConst {
	public OutputLogRemote(EpsonTraceProperties props) {		
	}

	public void open() throws JposException {
	}

	public void close() {
	}

	public synchronized void write(Object obj) {
	}

	public static void checkAddress(String host, int port) throws JposException {
	}
}

package jp.co.calvanor.jposcommon.checkdevice;

public class CheckDevice {

	static {
		// Every instance depends on the native library, so a missing library fails class
		// initialisation before any check runs.
		System.loadLibrary("epbs01");
	}

	/**
	 * Check Device Data
	 *   1. function check algorithm ID 1
	 *   2. function check algorithm ID 2
	 * @param  algorithmId                            algorithm ID
	 * @param  lItcKey                                number identify data
	 * @param  stx                                    Check data
	 * @return true : Data is proper, false : Data is not proper
	 */
	public boolean checkPattern(int algorithmId, int lItcKey, String stx) {
		// The native routine fills exactly 8 bytes; the loop below reads all of them.
		byte[] b =new byte[8];
		// Any algorithm ID other than 2 falls back to algorithm 1.
		switch (algorithmId) {
		case 1:
			getRandomData1(lItcKey, b);
			break;
		case 2:
			getRandomData2(lItcKey, b);
			break;
		default:
			getRandomData1(lItcKey, b);
			break;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 8; ++i) {
			// Each byte is masked to 0..255 and written without zero padding, so 0x0A becomes "a",
			// not "0a"; the expected string must be built the same way.
			sb.append(Integer.toHexString(b[i] & 0xFF));
		}
		// The comparison is case sensitive against upper-case hex, so stx must be upper case. A
		// null stx throws NullPointerException.
		return stx.equals(sb.toString().toUpperCase());
	}
	
	protected native void getRandomData1(int x, byte[] b);
	
	protected native void getRandomData2(int x, byte[] b);


}

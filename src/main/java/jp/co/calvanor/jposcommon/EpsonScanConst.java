package jp.co.calvanor.jposcommon;

/**
 * Scan で使う JavaPOS_CATEGORY 依存の IF です。
 */
public interface EpsonScanConst extends EpsonExtendedConst
{

    //
    // (1) Direct I/O
    //
    /**
     * [Direct I/O Data]<BR>
     * Output data to the port.<BR>
     * Applicable to Serial. Unsupported on Windows.<BR>
     */
    int SCAN_DI_OUTPUT              = 0;

    //
    // (10) Extended Error Code(*1)
    //
    int JPOS_ESCAN_PORTCOMM         = SCANERREXT + 1;
    int JPOS_ESCAN_DATAFORMAT       = SCANERREXT + 2;
    int JPOS_ESCAN_DATAEND          = SCANERREXT + 3;

}

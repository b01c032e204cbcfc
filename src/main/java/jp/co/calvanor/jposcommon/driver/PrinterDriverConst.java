/*
 * Integer constants for a USB printer port: the 0x7xx values are I/O control codes, and the small
 * values are arguments used with them.
 */
package jp.co.calvanor.jposcommon.driver;

/**
 * PrinterDriverConst constants define I/O control operations.
 */
public class PrinterDriverConst
{
    public final static int USBTM_SET_WRITE_ENDPT = 0x701;

    public final static int USBTM_SET_READ_ENDPT = 0x702;

    public final static int USBTM_GET_UB_CONFIG = 0x703;

    public final static int USBTM_GET_TM_STATUS = 0x704;

    public final static int USBTM_SET_TM_STATUS = 0x705;

    public final static int USBTM_GET_DM_STATUS = 0x706;

    public final static int USBTM_SET_DM_STATUS = 0x707;

    public final static int USBTM_HARD_RESET = 0x713;

    public final static int USBTM_GET_ID = 0x714;

    public final static int USBTM_SET_TIMEOUT = 0x715;

    /**
     * Argument values repeat across groups: 1 means DM endpoint, offline or DM connection, and 2
     * means flow disable or flow control, depending on the control code they go with.
     */
    public final static int USBTM_TM_ENDPT = 0;

    public final static int USBTM_DM_ENDPT = 1;

    public final static int USBTM_FLOW_DISABLE = 2;

    public final static int USBTM_OFFLINE = 1;

    public final static int USBTM_FLOW_CONTROL = 2;

    public final static int USBTM_DM_CONNECTION = 1;
}

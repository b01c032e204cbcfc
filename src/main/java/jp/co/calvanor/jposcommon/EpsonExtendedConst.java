/*
 * Shared integer constants for extended error codes. Each device category gets its own base in
 * steps of 1000, and the codes below are offsets from the general base, so device interfaces that
 * extend this one can add offsets to their own base the same way.
 */
package jp.co.calvanor.jposcommon;

/**
 * すべてのデバイスクラスで共通の IF です。<BR>
 * パラメータやエラーコードで使用します。
 */
public interface EpsonExtendedConst
{
    //
    // CATEGORY
    //
    static final int EPSNERREXT = 1000;
    static final int CASHERREXT = 2000;
    static final int DISPERREXT = 3000;
    static final int MICRERREXT = 4000;
    static final int PTRERREXT  = 5000;
    static final int SCANERREXT = 6000;
    static final int PARAMERREXT= 7000;
    static final int MSRERREXT  = 8000;
    static final int CHKERREXT  = 9000;
    static final int PORTERREXT = 10000;
    static final int LOCKERREXT = 11000;

    //
    // (10) Extended Error Code(*3)
    //
    int JPOS_EX_BADPORT             = EPSNERREXT + 1;
    int JPOS_EX_PORTUSED            = EPSNERREXT + 2;
    int JPOS_EX_REOPEN              = EPSNERREXT + 3;
    int JPOS_EX_NOTCLAIMED          = EPSNERREXT + 4;
    int JPOS_EX_MICRMODE            = EPSNERREXT + 5;
    int JPOS_EX_NOTSUPPORTED        = EPSNERREXT + 6;
    int JPOS_EX_INCAPABLE           = EPSNERREXT + 7;
    int JPOS_EX_TRANSMIT_ERROR      = EPSNERREXT + 8;
    int JPOS_EX_DEVBUSY             = EPSNERREXT + 9;
    int JPOS_EX_TIMEOUT             = EPSNERREXT + 10;
    //
    int JPOS_EX_BADDEVICE           = EPSNERREXT + 11;
    /**
     * These sit at offsets 100 and 101 from the general base, giving 1100 and 1101, apart from the
     * run 1001 to 1011 above.
     */
    int JPOS_EX_COMMAPI             = EPSNERREXT + 100;
    int JPOS_EX_CANNOT_CLOSE_COMMAPI= EPSNERREXT + 101;
    //
    // (7)パラメータ・マッチング値(*3)
    //
    static final int JPOS_EX_BADPARAM           = PARAMERREXT;

}

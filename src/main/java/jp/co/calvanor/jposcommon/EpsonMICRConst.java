package jp.co.calvanor.jposcommon;

/**
 * MICR で使う JavaPOS_CATEGORY 依存の IF です。
 */
public interface EpsonMICRConst extends EpsonExtendedConst
{

    //
    // (1) Direct I/O Data
    //
    /**
     * [Direct I/O Data]<BR>
     * Head cleaning.
     */
    int MICR_DI_CLEANING            = 0;

    //
    // (10) Extended Error Code
    //
    int JPOS_EMICR_ERRORDEVICESTATUS= MICRERREXT + 1;
    /**
     * MICR codes are MICRERREXT + n in the 4000 block, e.g. JPOS_EMICR_DATAERROR = 4002 and
     * DIGITERROR = 4007.
     */
    int JPOS_EMICR_DATAERROR        = MICRERREXT + 2;
    int JPOS_EMICR_COMPORT          = MICRERREXT + 3;
    int JPOS_EMICR_DATAEND          = MICRERREXT + 4;
    int JPOS_EMICR_DIGITERROR       = MICRERREXT + 7;
}

/*
 * Extended error codes and power-state values for the MSR category, built on the category bases
 * inherited from the shared constants interface.
 */
package jp.co.calvanor.jposcommon;

/**
 * MSR で使う JavaPOS_CATEGORY 依存の IF です。
 */
public interface EpsonMSRConst extends EpsonExtendedConst
{

    //
    // (10) Extended Error Code
    //
    int JPOS_EMSR_KBHOOKOPEN        = MSRERREXT + 2;
    /**
     * MSRERREXT is 8000, so these codes run from 8002 to 8006.
     */
    int JPOS_EMSR_KBHOOKSTART       = MSRERREXT + 3;
    int JPOS_EMSR_KBHOOKSTOP        = MSRERREXT + 4;
    int JPOS_EMSR_KBHOOKCLOSE       = MSRERREXT + 5;
    int JPOS_EMSR_FAILURE           = MSRERREXT + 6;

    /**
     * From here on the codes are literal numbers in the same 8000 range rather than offsets from
     * MSRERREXT, so a change to that base would not move them. None of 8007 to 8009 is defined
     * here.
     */
    static final  int JPOS_EMSR_SEPARATOR         = 8010;
    static final  int JPOS_EMSR_ACCOUNTNUMBER     = 8011;
    static final  int JPOS_EMSR_TITLE             = 8012;
    static final  int JPOS_EMSR_SECONDFIELD       = 8013;

    static final  int JPOS_EMSR_EXPIRATIONDATE    = 8014;
    static final  int JPOS_EMSR_SERVICECODE       = 8015;

    static final  int JPOS_EMSR_UNDEFINED_COMMAND = 8016;
    static final  int JPOS_EMSR_COMMAND_FORMAT    = 8017;
    static final  int JPOS_EMSR_DIP_SWITCH        = 8018;
    static final  int JPOS_EMSR_OTHER_FAILURE     = 8019;
    static final  int JPOS_EMSR_DATA_ABSENT       = 8020;

    static final  int JPOS_EMSR_NORESPONSE        = 8021;
    static final  int JPOS_EMSR_MULTIPLE_SWIPES   = 8022;
    static final  int JPOS_EMSR_INPUT             = 8023;
    static final  int JPOS_EMSR_BADRESPONSE         = 8024;

    //
    // (12) Power State
    //
    int JPOS_MSR_POWEROFF           = 2004;
    /**
     * These power-state values are plain literals and are not tied to any category base.
     */
    int JPOS_MSR_POWERON            = 2001;

}

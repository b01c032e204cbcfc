package jp.co.calvanor.jposcommon;

/**
 * Keylock で使う JavaPOS_CATEGORY 依存の IF です。
 */
public interface EpsonKeylockConst extends EpsonExtendedConst
{

    //
    // (3) Fixed Value
    //
    static final  int LOCK_KP_UNKNOWN  = -1;

    //
    // (10) Extended Error Code
    //
    int JPOS_ELOCK_KBHOOKOPEN       = LOCKERREXT + 2;
    /**
     * Keylock codes use the 11000 block: KBHOOKOPEN = 11002, FAILURE = 11006.
     */
    int JPOS_ELOCK_KBHOOKSTART      = LOCKERREXT + 3;
    int JPOS_ELOCK_KBHOOKSTOP       = LOCKERREXT + 4;
    int JPOS_ELOCK_KBHOOKCLOSE      = LOCKERREXT + 5;
    int JPOS_ELOCK_FAILURE          = LOCKERREXT + 6;

}

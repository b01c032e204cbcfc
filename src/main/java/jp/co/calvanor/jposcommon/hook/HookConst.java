/*
 * Constants shared by the hook classes: result codes from the native startHook and stopHook (0 is
 * success, negatives are failures), device-type selectors, keyboard types, and the JposEntry
 * property names that readJSD reads.
 */
package jp.co.calvanor.jposcommon.hook;

/**
 * HookConst interface defines constants for the hook classes.
 */
public interface HookConst
{
    public final static int START_KBDHOOK_FAILED = -1;

    public final static int STOP_KBDHOOK_FAILED = -13;

    public final static int KBDHOOK_SUCCESS = 0;

    // Openstatus returned as negative value.
    public final static int KBDHOOK_MSR_ALREADY_OPENED = -3;

    public final static int KBDHOOK_LOCK_ALREADY_OPENED = -4;

    public final static int CONNECT_WRONG_DEVICE_TYPE = -40;

    public final static int DISCONNECT_WRONG_DEVICE_TYPE = -50;

    // Device Type Constants

    public final static int DEV_TYPE_MSR = 0;

    public final static int DEV_TYPE_KEYLOCK = 1;

    /**
     * readJSD falls back to KEYBOARD_101 when KeyboardType is missing or not a number.
     */
    public final static int KEYBOARD_101 = 101;

    public final static int KEYBOARD_106 = 106;

    public final static String VAL_KEYBOARDTYPE = "KeyboardType";

    public final static String VAL_MSRTIMEOUT = "MSRTimeout";
}

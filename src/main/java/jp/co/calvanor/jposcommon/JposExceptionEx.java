/*
 * Static factories that build jpos.JposException from a starting error code, an optional extended
 * code, a message and a nested exception. The overloads that take no message create the text
 * through createErrorMessage, which looks it up in one of two switch tables. The other overloads
 * pass the caller's message straight through, and they set the nested exception to null and the
 * extended code to 0 when those are not given.
 */
package jp.co.calvanor.jposcommon;

import jpos.JposConst;
import jpos.JposException;

/**
 *  この関数を使って、JposException を生成します。
 */
public class JposExceptionEx implements JposConst,EpsonExtendedConst
{
    /**
     * JposExceptionを返します。
     * @param startingCode エラーコード
     * @return JposExceptionオブジェクト
     */
    public static synchronized JposException getObject(int startingCode)
    {
        // createErrorMessage reads no fields, so a throwaway instance is enough to call it. The
        // extended code is fixed at 0 here, which selects the table keyed by startingCode.
        JposExceptionEx jposExceptionEx = new JposExceptionEx();
        return new JposException(startingCode, 0, jposExceptionEx.createErrorMessage(startingCode, 0), null);
    }

    /**
     * JposExceptionを返します。
     * @param startingCode エラーコード
     * @param errorCodeExtended エラーコード
     * @return JposExceptionオブジェクト
     */
    public static synchronized JposException getObject(int startingCode, int errorCodeExtended)
    {
        // Extended codes below 1000, including 0 and negatives, skip the tables and get a plain
        // "start, extended" message; for example, (106, 5) gives "106, 5". Because of this, this
        // overload never reaches the startingCode table.
        if(errorCodeExtended < EPSNERREXT)
            return new JposException(startingCode, errorCodeExtended, startingCode + ", " + errorCodeExtended, null);

        JposExceptionEx jposExceptionEx = new JposExceptionEx();
        // Codes from 1000 up go through the extended-code table. For example, 7002 gives the
        // second-parameter message, while an unlisted code such as 1010 falls back to "start,
        // 1010".
        return new JposException(startingCode, errorCodeExtended, jposExceptionEx.createErrorMessage(startingCode, errorCodeExtended), null);
    }

    /**
     * JposExceptionを返します。
     * @param startingCode エラーコード
     * @param message エラーメッセージ
     * @return JposExceptionオブジェクト
     */
    public static synchronized JposException getObject(int startingCode, String message)
    {
        return new JposException(startingCode, 0, message, null);
    }

    /**
     * JposExceptionを返します。
     * @param startingCode エラーコード
     * @param errorCodeExtended エラーコード
     * @param message エラーメッセージ
     * @return JposExceptionオブジェクト
     */
    public static synchronized JposException getObject(int startingCode, int errorCodeExtended, String message)
    {
        // The caller's message is used as given, with no table lookup, whatever the codes are.
        return new JposException(startingCode, errorCodeExtended, message, null);
    }

    /**
     * JposExceptionを返します。
     * @param startingCode エラーコード
     * @param message エラーメッセージ
     * @param nestedException 例外オブジェクト
     * @return JposExceptionオブジェクト
     */
    public static synchronized JposException getObject(int startingCode, String message, Exception nestedException)
    {
        // Without an extended code the exception carries 0 there, and the nested exception is
        // handed to JposException as its cause.
        return new JposException(startingCode, 0, message, nestedException);
    }

    /**
     * JposExceptionを返します。
     * @param startingCode エラーコード
     * @param errorCodeExtended エラーコード
     * @param message エラーメッセージ
     * @param nestedException 例外オブジェクト
     * @return JposExceptionオブジェクト
     */
    public static synchronized JposException getObject(int startingCode, int errorCodeExtended, String message, Exception nestedException)
    {
        // Full form: the caller supplies every value and no lookup is made.
        return new JposException(startingCode, errorCodeExtended, message, nestedException);
    }

    /**
     * エラーメッセージを作成します。
     * @param startingCode エラーコード
     * @param errorCodeExtended エラーコード
     * @return エラーメッセージ
     */
    private String createErrorMessage(int startingCode, int errorCodeExtended)
    {
        String errorMessage;

        // Zero means there is no extended code, so the message is looked up by startingCode. Only
        // the single-argument getObject sends 0 here.
        if(errorCodeExtended == 0)
        {
            switch(startingCode)
            {
            // The JPOS_E_* values come from JposConst, and any starting code not listed falls
            // through to its decimal text.
            case JPOS_E_CLOSED:
                errorMessage = "Service not opened";
                break;
            case JPOS_E_CLAIMED:
                errorMessage = "Service claimed by another process";
                break;
            case JPOS_E_NOTCLAIMED:
                errorMessage = "Not claimed";
                break;
            case JPOS_E_DISABLED:
                errorMessage = "Service disabled";
                break;
            case JPOS_E_OFFLINE:
                errorMessage = "Offline";
                break;
            case JPOS_E_BUSY:
                errorMessage = "Data send error";
                break;
            default:
                errorMessage = "" + startingCode;
                break;
            }
        }
        else
        {
            switch(errorCodeExtended)
            {
            case JPOS_EX_BADPORT:
                errorMessage = "An invalid number or kind of communication port.";
                break;
            case JPOS_EX_PORTUSED:
                errorMessage = "This communication port is used by another application.";
                break;
            case JPOS_EX_REOPEN:
                errorMessage = "This service is already open.";
                break;
            case JPOS_EX_NOTCLAIMED:
                errorMessage = "This service did not have exclusive access to the device.";
                break;
            case JPOS_EX_MICRMODE:
                errorMessage = "The printer is in MICR mode.";
                break;
            case JPOS_EX_NOTSUPPORTED:
                errorMessage = "This function is not supported.";
                break;
            case JPOS_EX_INCAPABLE:
                errorMessage = "Device does not support this function in current mode.";
                break;
            case JPOS_EX_TRANSMIT_ERROR:
                errorMessage = "Transmit error. But this data can not be cleared.";
                break;
            case JPOS_EX_DEVBUSY:
                errorMessage = "The device is busy or offline.";
                break;
            // JPOS_EX_BADPARAM is 7000, so 7001 to 7008 name the first to eighth invalid
            // parameter, with the offset giving the parameter's position.
            case JPOS_EX_BADPARAM+1:
                errorMessage = "The first parameter is an invalid parameter.";
                break;
            case JPOS_EX_BADPARAM+2:
                errorMessage = "The second parameter is an invalid parameter.";
                break;
            case JPOS_EX_BADPARAM+3:
                errorMessage = "The third parameter is an invalid parameter.";
                break;
            case JPOS_EX_BADPARAM+4:
                errorMessage = "The fouth parameter is an invalid parameter.";
                break;
            case JPOS_EX_BADPARAM+5:
                errorMessage = "The fifth parameter is an invalid parameter.";
                break;
            case JPOS_EX_BADPARAM+6:
                errorMessage = "The sixth parameter is an invalid parameter.";
                break;
            case JPOS_EX_BADPARAM+7:
                errorMessage = "The seventh parameter is an invalid parameter.";
                break;
            case JPOS_EX_BADPARAM+8:
                errorMessage = "The eighth parameter is an invalid parameter.";
                break;
            // An unlisted extended code, such as JPOS_EX_TIMEOUT (1010) or any device-specific
            // code, produces "start, extended", for example "111, 1010".
            default:
                errorMessage = "" + startingCode + ", " + errorCodeExtended;
                break;
            }
        }

        return errorMessage;
    }
}

package jp.co.calvanor.jposcommon;

/**
 * Check Scanner で使う JavaPOS_CATEGORY 依存の IF です。
 */
public interface EpsonCheckScannerConst extends EpsonExtendedConst
{
    //
    // (1)Direct I/O Data
    //
    /**
     * [Direct I/O Data]
     * Delete endorsement/address printing command sent to printer.
     */
    int CHK_DI_ENDINSERTION_EXTEND  =   2;

    /**
     * [Direct I/O Data]
     * Set the start location of Prescan.
     */
    int CHK_DI_PRESCAN              =   3;

    /**
     * [Direct I/O Data]
     * Set the read area of the image.
     */
    int CHK_DI_READ_AREA            =   4;

    /**
     * [Direct I/O Data]
     * Select the filter.
     */
    int CHK_DI_IMAGE_FILTER         =   5;

    /**
     * [Direct I/O Data]
     * Stateless image data correction
     */
    int CHK_DI_SIZE_OFFSET          =   7;

    /**
     * [Direct I/O Data]
     * Set the border color
     */
    int CHK_DI_BORDER_COLOR         =   8;

    /**
     * [Direct I/O Data]
     * Set image rotation
     */
    int CHK_DI_ROTATE_IMAGE         =   9;

    /**
     * [Direct I/O Data]
     * Set the current index of TMTP
     */
    int CHK_DI_TMSTORE_SET_INDEX    =  10;

    /**
     * [Direct I/O Data]
     * Set the handling of error
     */
    int CHK_DI_TMSTORE_ERRORMODE    =  11;

    /**
     * [Direct I/O Data]
     * Get the free memory
     */
    int CHK_DI_TMSTORE_GET_FREEMEM  =  12;

    /**
     * [Direct I/O Data]
     * Changes mode (TMTP scan for CheckScanner or data storage for CardScanner)
     */
    int CHK_DI_CHANGE_MODE          =  13;

    /**
     * [Direct I/O Data]
     * Sets image sharpening (Processes sharpening for the image).
     */
    int CHK_DI_SHARPNESS_IMAGE      =  14;

    /**
     *  [Direct I/O Data]
     *  Gets function support category(CheckScanner or CardScanner or data storage function)
     */
    int CHK_DI_GET_SUPPORT_FUNCTION =  15;
    
    /**
     * [Direct I/O Data]
     * Sets image sharpening (Adaptively processes sharpening for the image)
     */
    int CHK_DI_SHARPNESS_AT         =  16;
    
    /**
     * [Direct I/O Data]
     * Sets image auto size (Performs auto size processing for the image)
     */
    int CHK_DI_AUTOSIZE_IMAGE       = 10001;

    //
    // (9)パラメータ・マッチング値(*3)
    //
    int CHK_DI_EXTEND_DEFAULT       =   0x80000000;
    /**
     * Each extended flag below takes its own bit, so flags can be ORed together, e.g. PRESCAN |
     * READAREA | FILTER = 0x7. DEFAULT sits in the sign bit and never overlaps them.
     */
    int CHK_DI_EXTEND_PRESCAN       =   0x00000001;
    int CHK_DI_EXTEND_READAREA      =   0x00000002;
    int CHK_DI_EXTEND_FILTER        =   0x00000004;
    int CHK_DI_EXTEND_TMSTORE       =   0x00000010;
    /**
     * The rotation, error mode, scanner mode and sharpness on/off settings are two-state selectors
     * with only 0 and 1 defined, not bit flags.
     */
    int CHK_DI_ROTATE_OFF           =   0x0;
    int CHK_DI_ROTATE_ON            =   0x1;
    int CHK_DI_ERRORMODE_CANCEL     =   0x0;
    int CHK_DI_ERRORMODE_RETRY      =   0x1;
    int CHK_DI_MODE_CHECKSCANNER    =   0x0;
    int CHK_DI_MODE_CARDSCANNER     =   0x1;
    int CHK_DI_SHARPNESS_ON         =   0x1;
    int CHK_DI_SHARPNESS_OFF        =   0x0;
    /**
     * The support categories are distinct bits (1, 2, 4), so one value can report several at once,
     * e.g. 0x0003 for both check and card scanner.
     */
    int CHK_DI_CHECKSCANNER         =   0x0001;
    int CHK_DI_CARDSCANNER          =   0x0002;
    int CHK_DI_TMSTORAGE            =   0x0004;
    /**
     * These reuse the values 1 and 2 from the category bits above. A bare value does not tell
     * which set it belongs to; the Direct I/O command decides.
     */
    int CHK_DI_SHARPNESS_FIRM       =   0x0001;
    int CHK_DI_SHARPNESS_SOFT       =   0x0002;
    int CHK_DI_AUTOSIZE_OFF         =   0x0000;
    int CHK_DI_AUTOSIZE_ON          =   0x0001;
    //
    // (11)拡張エラー・コード(*3)
    //
    int JPOS_ECHK_DATAERROR         = CHKERREXT + 3;
    /**
     * Check scanner extended errors live in the 9000 block as CHKERREXT + n, e.g. JPOS_ECHK_CANCEL
     * = 9000 + 4 = 9004 and JPOS_ECHK_TMSTORE_WRITE = 9017.
     */
    int JPOS_ECHK_CANCEL            = CHKERREXT + 4;
    int JPOS_ECHK_DATAEND           = CHKERREXT + 5;
    int JPOS_ECHK_TIMEOUT           = CHKERREXT + 6;
    int JPOS_ECHK_NODATA            = CHKERREXT + 7;
    int JPOS_ECHK_RESPONSE          = CHKERREXT + 8;
    int JPOS_ECHK_PTRERROR          = CHKERREXT + 9;
    int JPOS_ECHK_BADSIZE           = CHKERREXT + 10;
    int JPOS_ECHK_ENCODE            = CHKERREXT + 11;
    int JPOS_ECHK_EXIST             = CHKERREXT + 13;
    int JPOS_ECHK_SAMEID            = CHKERREXT + 14;
    int JPOS_ECHK_SAMETAG           = CHKERREXT + 15;
    int JPOS_ECHK_TMSTORE_NOROOM    = CHKERREXT + 16;
    int JPOS_ECHK_TMSTORE_WRITE     = CHKERREXT + 17;
}

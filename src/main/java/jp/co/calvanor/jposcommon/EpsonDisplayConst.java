package jp.co.calvanor.jposcommon;

/**
 * Display で使う JavaPOS_CATEGORY に依存する IF です。
 */
public interface EpsonDisplayConst
{
    //
    // (1) Direct I/O Data
    //
    /**
     * [Direct I/O Data]
     * Direct output.
     */
    int DISP_DI_OUTPUT      = 100;

    /**
     * [Direct I/O Data]
     * Set graphic data for upload.
     */
    int DISP_DI_GRAPHIC     = 101;

    /**
     * [Direct I/O Data]
     * Get image display mode.
     */
    int DISP_DI_SETIMAGE    = 102;

    /**
     * [Direct I/O Data]
     * Set specified line feed.
     */
    int DISP_DI_SETLINESPACE= 103;

    /**
     * [Direct I/O Data]
     * Switch font.
     */
    int DISP_DI_SETFONT     = 104;

    /**
     * [Direct I/O Data]
     * Get current display mode.
     */
    int DISP_DI_GETMODE     = 105;

    /**
     * [Direct I/O Data]
     * Write after transparent.
     */
    int DISP_DI_GW_STYLE    = 106;

    /**
     * [Direct I/O Data]<BR>
     * Change font size.
     */
    int DISP_DI_SETFONTSIZE = DISP_DI_SETFONT;

    //
    // (4) Pattern·Font
    //

    /**
     * [Fixed Value]<BR>
     * Dummy.
     */
    int DISP_DI_DUMMY               = 0;

    /**
     * [Fixed Value]<BR>
     * Character mode.
     */
    int DISP_DI_MODE_CHARACTER      = 0;

    /**
     * [Fixed Value]<BR>
     * Bitmap mode.
     */
    int DISP_DI_MODE_GRAPHICS       = 1;

    /**
     * [Fixed Value]<BR>
     * Font A.
     */
    int DISP_DI_FONT_A              = 8;

    /**
     * [Fixed Value]<BR>
     * Font B.
     */
    int DISP_DI_FONT_B              = 6;

    /**
     * [Fixed Value]<BR>
     * Normal mode.
     */
    int DISP_DI_GW_NORMAL           = 20;

    /**
     * [Fixed Value]<BR>
     * [Windows]
     * Transparent.
     */
    int DISP_DI_GW_TRANSPARENT      = 21;

    //
    // (10) Extended Error Code
    //

    /**
     * [Extended Error Code]<BR>
     * Number of pseudo-disp-char exceeds limit.
     */
    int JPOS_EDISP_TOOMANYDEFGLYPH  = 3001;

}

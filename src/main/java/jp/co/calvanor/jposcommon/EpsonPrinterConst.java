package jp.co.calvanor.jposcommon;

/**
 * Printer で使う JavaPOS_CATEGORY 依存の IF です。
 */
public interface EpsonPrinterConst
{
    //
    // (1) Direct I/O Data
    //
    /**
     * [Direct I/O Data]
     * Print in normal mode.
     */
    int PTR_DI_OUTPUT_NORMAL        = 100;

    /**
     * [Direct I/O Data]
     * Print in REALTIME mode.
     */
    int PTR_DI_OUTPUT_REALTIME      = 101;

    /**
     * [Direct I/O Data]
     * Specify how to print the monochrome bitmap printed twice.
     */
    int PTR_DI_SET_BITMAP_MODE      = 110;

    /**
     * [Direct I/O Data]
     * Specify how to print the 2-color bitmap/half-tone bitmap/color graphic (line).
     */
    int PTR_DI_SET_BITMAP_PRINTING_TYPE = 111;

    /**
     * [Direct I/O Data]
     * Select the color of the bitmap print.
     */
    int PTR_DI_SET_COLOR            = 112;

    /**
     * [Direct I/O Data]
     * Color it so that the pixel is smaller than the best value become the red color by 2-color print.
     */
    int PTR_DI_SET_COLOR1_THRESHOLD = 113;

    /**
     * [Direct I/O Data]
     * Color it so that the pixel is smaller than the best value become the blue color by 2-color print.
     */
    int PTR_DI_SET_COLOR2_THRESHOLD = 114;

    /**
     * [Direct I/O Data]
     * Set filtering color.
     */
    int PTR_DI_FILTER_COLOR         = 115;

    /**
     * [Direct I/O Data]
     * Delete the print data from NV Image Store.
     */
    int PTR_DI_DELETE_NVIMAGE       = 116;

    /**
     * [Direct I/O Data]
     * Select the type of slip paper.
     */
    int PTR_DI_SELECT_SLIP          = 120;

    /**
     * [Direct I/O Data]
     * Move different surface of slip.
     */
    int PTR_DI_SLIP_CHANGE_SIDE     = 121;

    /**
     * [Direct I/O Data]
     * Delete a label.
     */
    int PTR_DI_LABEL_REMOVE         = 200;

    /**
     * [Direct I/O Data]
     * Select label mode.
     */
    int PTR_DI_LABEL_SET_PRINT_MODE = 201;

    /**
     * [Direct I/O Data]
     * Select setup method of label sheet format.
     */
    int PTR_DI_LABEL_SET_COUNT_MODE = 202;

    /**
     * [Direct I/O Data]
     * Set the number of labels printed in advance on the sheet.
     */
    int PTR_DI_LABEL_PRINT_COUNT    = 203;

    /**
     * [Direct I/O Data]
     * Set cutter count of one sheet of label.
     */
    int PTR_DI_LABEL_SET_COUNT_VALUE= 204;

    /**
     * [Direct I/O Data]
     * Recover from error.
     */
    int PTR_DI_RECOVER_ERROR        = 300;

    /**
     * [Direct I/O Data]
     * Reset printer hardware.
     */
    int PTR_DI_HARDWARE_RESET       = 301;

    /**
     * [Direct I/O Data]
     * Real-time cutter control.(delayed cut)
     */
    int PTR_DI_DELAYED_CUT          = 500;

    /**
     * [Direct I/O Data]
     * Set the charset set when a barcode of 128 family is printed.
     */
    int PTR_DI_CODE128_TYPE         = 800;

    /**
     * [Direct I/O Data]
     * Print barcodes with data string including control character.(8-bit control outside the ASCII range).
     */
    int PTR_DI_SET_BAR_CODE_DATA    = 801;

    /**
     * [Direct I/O Data]
     * Power ON / OFF of the slip print emphasize mode.
     */
    int PTR_DI_SLIP_EMPHASIS        = 900;

    /**
     * [Direct I/O Data]
     * Output the buzzer sound.
     */
    int PTR_DI_RING_BUZZER          = 1000;

    /**
     * [Direct I/O Data]
     * Acquire the state of the onboard battery.
     */
    int PTR_DI_GET_BATTERY_STATUS   = 1100;

    //
    // (3) Fixed Value
    //

    /**
     * [Fixed Value]
     * Dummy.
     */
    int PTR_DI_DUMMY                = 0;

    /**
     * [Fixed Value]
     * Rotate the title of barcode 90 degrees.
     */
    int PTR_DI_ROTATE               = 1;

    /**
     * [Fixed Value]
     * Lock / unlock direction of printing.
     */
    int PTR_DI_TRANSACTION          = 2;

    /**
     * [Fixed Value]
     * Obtained the data in a conventional fashion.
     */
    int PTR_DI_BMP_NORMAL           = 0;

    /**
     * [Fixed Value]
     * The data to be stored in NV Image Store acquire.
     */
    int PTR_DI_BMP_DOWNLOAD         = 1;

    /**
     * [Fixed Value]
     * To process the picture print.
     */
    int PTR_DI_BMP_RASTER           = 2;
    /**
     * PTR_DI_BMP_LUSTER has the same value as PTR_DI_BMP_RASTER (2), so the names are
     * interchangeable. A Java switch cannot list both as cases because duplicate labels do not
     * compile. The value 2 also equals PTR_DI_BMP_2COLOR in the dither set, so the command decides
     * how it is read.
     */
    int PTR_DI_BMP_LUSTER           = 2;

    /**
     * [Fixed Value]
     * Without dither processing.
     */
    int PTR_DI_BMP_NONE             = 0;

    /**
     * [Fixed Value]
     * Dithered.
     */
    int PTR_DI_BMP_HALFTONE         = 1;

    /**
     * [Fixed Value]
     * The black and white image is converted to 2-color.
     */
    int PTR_DI_BMP_2COLOR           = 2;

    /**
     * [Fixed Value]
     * Perform a 2-color red filter processing image data.
     */
    int PTR_DI_BMP_RED              = 0xFF0000;

    /**
     * [Fixed Value]
     * Perform a 2-color green filter processing image data.
     */
    int PTR_DI_BMP_GREEN            = 0x00FF00;

    /**
     * [Fixed Value]
     * 2-color blue filter processing image data.
     */
    int PTR_DI_BMP_BLUE             = 0x0000FF;

    /**
     * [Fixed Value]
     * Make no associated very small image processing.
     */
    int PTR_DI_FILTER_NONE          = 0;

    /**
     * [Fixed Value]
     * Associated very small image-processing for 2 pixels.
     */
    int PTR_DI_FILTER_REDUCTION1    = 1;

    /**
     * [Fixed Value]
     * Associated very small image-processing for 4 pixels.
     */
    int PTR_DI_FILTER_REDUCTION2    = 2;

    /**
     * [Fixed Value]
     * Associated very small image-processing for 8 pixels.
     */
    int PTR_DI_FILTER_REDUCTION3    = 3;

    /**
     * [Fixed Value]
     * Delete all print data from NV Image Store.
     */
    int PTR_DI_DELETE_ALL           = -1;

    /**
     * [Fixed Value]
     * Remove space.
     */
    int PTR_DI_LABEL_RIGHT_SPACE    = 0;

    /**
     * [Fixed Value]
     * Right zero fill spaces.
     */
    int PTR_DI_LABEL_RIGHT_ZERO     = 1;

    /**
     * [Fixed Value]
     *  Left space padding
     */
    int PTR_DI_LABEL_LEFT_SPACE     = 2;

    /**
     * [Fixed value]
     *  Select dummy slip
     */
    int PTR_DI_SLIP_FULLSLIP        = 0;

    /**
     * [Fixed value]
     *  Select validation slip
     */
    int PTR_DI_SLIP_VALIDATION      = 1;

    /**
     * [Fixed value]
     *  Select the surface
     */
    int PTR_DI_SLIP_FRONT_SIDE      = 0;

    /**
     * [Fixed value]
     *  Select the reverse
     */
    int PTR_DI_SLIP_REVERSE_SIDE    = 1;

    /**
     * [Fixed Value]
     * Set the charset set between the control characters
     * and 128 charset when printed the barcode.
     * Set the charset between the control characters and 128 charset A.
     */
    int PTR_DI_CODE_A               = 0;

    /**
     * [Fixed Value]
     * Set the charset between the control characters and 128 charset B.
     */
    int PTR_DI_CODE_B               = 1;

    /**
     * [Fixed Value]
     * Set the charset between the control characters and 128 charset C.
     */
    int PTR_DI_CODE_C               = 2;

    /**
     * [Fixed Value]
     * Power OFF of the slip print emphasize mode.
     */
    int PTR_DI_DISABLE_EMPHASIS     = 0;

    /**
     * [Fixed Value]
     * Power ON of the slip print emphasize mode.
     */
    int PTR_DI_ENABLE_EMPHASIS      = 1;

    /**
     * [Fixed Value]
     * Status: Printer is being powered by an external AC adapter.
     */
    int PTR_DI_POWERED_BY_AC        = 0x100;

    /**
     * [Fixed Value]
     * Status: Printer is being powered by the built-in battery.
     */
    int PTR_DI_POWERED_BY_BATTERY   = 0x200;

    /**
     * [Fixed Value]
     * Status: Built-in battery is full.
     */
    int PTR_DI_BATTERY_FULL         = 16;

    /**
     * [Fixed Value]
     * Status: Built-in battery is half full.
     */
    int PTR_DI_BATTERY_MIDDLE       = 8;

    /**
     * [Fixed Value]
     * Status: Remaining battery charge is low.
     */
    int PTR_DI_BATTERY_NEAR_EMPTY   = 4;

    /**
     * [Fixed Value]
     * Status: Remaining battery charge level may be insufficient.
     * Battery will need to be charged soon.
     */
    int PTR_DI_BATTERY_CLOSE_EMPTY  = 2;

    /**
     * [Fixed Value]
     * Status: Built-in battery is removed.
     */
    int PTR_DI_BATTERY_REMOVED      = 1;

    //
    // (11) Extended Error Code
    //

    /**
     * [Extended Error Code]
     * Unrecoverable error.
     */
    int JPOS_EPTR_UNRECOVERABLE     = 5001;

    /**
     * [Extended Error Code]
     * Cutter error.
     */
    int JPOS_EPTR_CUTTER            = 5002;

    /**
     * [Extended Error Code]
     * Mechanical error.
     */
    int JPOS_EPTR_MECHANICAL        = 5003;

    /**
     * [Extended Error Code]
     * Temperature rise of the thermal head.
     */
    int JPOS_EPTR_OVERHEAT          = 5004;

    /**
     * [Extended Error Code]
     * Automatic power issue.
     */
    int JPOS_EPTR_AUTOMATICAL       = 5005;

    /**
     * [Extended Error Code]
     * Error that needs power-ON reset.
     */
    int JPOS_EPTR_POWER_OFF_ON      = 5006;

    /**
     * [Extended Error Code]
     * Error that needs hardware reset.
     */
    int JPOS_EPTR_RESET             = 5007;

    /**
     * [Extended Error Code]
     * The error in battery power issue.[AC power off] (*2)
     */
    int JPOS_EPTR_POWER_OFF         = 5008;

    /**
     * [Extended Error Code]
     * LABEL jam.
     */
    int JPOS_EPTR_LABEL_JAM         = 5009;

    /**
     * [Extended Error Code]
     * Warning for label removal(*6)
     */
    int JPOS_EPTR_LABEL_REMOVAL     = 5010;

    /**
     * [Extended Error Code]
     * Warning for button operation(*6)
     */
    int JPOS_EPTR_BUTTON_OPERATION  = 5011;

    //
    // (12) Extended Status Update Event
    //

    /**
     * [Extended Status Update Event]
     * The state in power supply is AC power.
     */
    int PTR_SUE_POWERED_BY_AC       = 100001;

    /**
     * [Extended Status Update Event]
     * The state in power supply is battery power.
     */
    int PTR_SUE_POWERED_BY_BATTERY  = 100002;

    /**
     * [Extended Status Update Event]
     * Battery is fully charged.
     */
    int PTR_SUE_BATTERY_FULL        = 100003;

    /**
     * [Extended Status Update Event]
     * Mid-charged battery.
     */
    int PTR_SUE_BATTERY_MIDDLE      = 100004;

    /**
     * [Extended Status Update Event]
     * Battery running short.
     */
    int PTR_SUE_BATTERY_NEAR_EMPTY  = 100005;

    /**
     * [Extended Status Update Event]
     * Not enough for battery.
     */
    int PTR_SUE_BATTERY_CLOSE_EMPTY = 100006;

    /**
     * [Extended Status Update Event]
     * Battery is ready.
     */
    int PTR_SUE_BATTERY_OK          = 100007;

    /**
     * [Extended Status Update Event]
     * The battery has been removed.
     */
    int PTR_SUE_BATTERY_REMOVED     = 100008;

    //	(13) Extended ErrorEventID
    // Printer specific

    /**
     * [Extended ErrorEventID]
     * The response is not normal.
     */
    int PTR_DIE_RESPONSE                = 0;

    /**
     * [Extended ErrorEventID]
     * Automatically delete the image data.
     */
    int PTR_DIE_SET_BITMAP_MODE         = 110;

    /**
     * [Extended ErrorEventID]
     * Print mode automatically returns to normal mode.
     */
    int PTR_DIE_LABEL_REMOVAL           = 601;
    /**
     * The label-related event IDs form a run from 601 to 604, apart from the small IDs 0–3 and
     * from 110. Keep new label IDs in this run so they stay distinct.
     */
    int PTR_DIE_LABEL_REMOVE_OK         = 602;

    /**
     * [Extended ErrorEventID]
     * Specify the operation of the execution button.
     */
    int PTR_DIE_BUTTON_OPERATION        = 603;

    /**
     * Label jam follows button operation as 604, the last of the label run.
     */
    int PTR_DIE_LABEL_JAM               = 604;
    /**
     * The memory, VRAM and NVRAM IDs take 1–3, just after PTR_DIE_RESPONSE (0), and do not collide
     * with the label run or with 110.
     */
    int PTR_DIE_MEMORY                  = 1;
    int PTR_DIE_VRAM                    = 2;
    int PTR_DIE_NVRAM                   = 3;
}

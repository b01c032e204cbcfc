/*
 * Declares the integer codes that name the standard statistics items, plus the two prefixes that
 * mark an item name as standard ("U_") or vendor-defined ("M_"). The thousands digit groups the
 * codes as the names show: 1xxx COMMON, 2xxx PTR, 3xxx MICR, 4xxx CS, 5xxx DISP, 6xxx DRAWER, 7xxx
 * SCAN, 8xxx MSR and 9xxx LOCK. Within each group numbering starts at x001 and runs without gaps,
 * and no two codes share a value. Interface fields are implicitly public, static and final, so an
 * implementing class can use these names unqualified.
 */
package jp.co.calvanor.jposcommon.statistics;

/**
 *UnifiedPOS statistics define
 */
public interface StatisticsConst {

	// "OPOS/JavaPOS Statistics specifications" names
	public final static int JPOS_DVS_COMMON_UPOS_VERSION				= 1001;
	/**
	 * Codes 1001 to 1012 form the COMMON group. The next group starts at 2001, leaving 1013 to
	 * 1999 unused.
	 */
	public final static int JPOS_DVS_COMMON_DEVICE_CATEGORY				= 1002;
	public final static int JPOS_DVS_COMMON_MANUFACTURER_NAME			= 1003;
	public final static int JPOS_DVS_COMMON_MODEL_NAME					= 1004;
	public final static int JPOS_DVS_COMMON_SERIAL_NUMBER				= 1005;
	public final static int JPOS_DVS_COMMON_MANUFACTURE_DATE			= 1006;
	public final static int JPOS_DVS_COMMON_MECHANICAL_REVISION			= 1007;
	public final static int JPOS_DVS_COMMON_FIRMWARE_RIVISION			= 1008;
	public final static int JPOS_DVS_COMMON_INTERFACE					= 1009;
	public final static int JPOS_DVS_COMMON_INSTALLATION_DATE			= 1010;
	public final static int JPOS_DVS_COMMON_HOURS_POWERED_COUNT			= 1011;
	public final static int JPOS_DVS_COMMON_COMMUNICATION_ERROR_COUNT	= 1012;
	/**
	 * The PTR group runs from 2001 to 2021 and is the largest block.
	 */
	public final static int JPOS_DVS_PTR_BARCODE_PRINTED_COUNT			= 2001;
	public final static int JPOS_DVS_PTR_FORM_INSERTION_COUNT			= 2002;
	public final static int JPOS_DVS_PTR_HOME_ERROR_COUNT				= 2003;
	public final static int JPOS_DVS_PTR_JNL_CHARACTER_PRINTED_COUNT	= 2004;
	public final static int JPOS_DVS_PTR_JNL_LINE_PRINTED_COUNT			= 2005;
	public final static int JPOS_DVS_PTR_MAXIMUM_TEMP_REACHED_COUNT		= 2006;
	public final static int JPOS_DVS_PTR_NVRAM_WRITE_COUNT				= 2007;
	public final static int JPOS_DVS_PTR_PAPER_CUT_COUNT				= 2008;
	public final static int JPOS_DVS_PTR_FAILED_PAPERCUT_COUNT			= 2009;
	public final static int JPOS_DVS_PTR_PRINTER_FAULT_COUNT			= 2010;
	public final static int JPOS_DVS_PTR_PRINT_SIDE_CHANGE_COUNT		= 2011;
	public final static int JPOS_DVS_PTR_FAILED_PRINT_SIDE_CHANGE_COUNT	= 2012;
	public final static int JPOS_DVS_PTR_REC_CHARACTER_PRINTED_COUNT	= 2013;
	public final static int JPOS_DVS_PTR_REC_LINE_PRINTED_COUNT			= 2014;
	public final static int JPOS_DVS_PTR_REC_LINE_FEED_COUNT			= 2015;
	public final static int JPOS_DVS_PTR_REC_COVER_OPEN_COUNT			= 2016;
	public final static int JPOS_DVS_PTR_SLIP_CHARACTER_PRINTED_COUNT	= 2017;
	public final static int JPOS_DVS_PTR_SLIP_LINE_PRINTED_COUNT		= 2018;
	public final static int JPOS_DVS_PTR_SLIP_LINE_FEED_COUNT			= 2019;
	public final static int JPOS_DVS_PTR_SLIP_COVER_OPEN_COUNT			= 2020;
	public final static int JPOS_DVS_PTR_STAMP_FIRE_COUNT				= 2021;
	/**
	 * MICR and CS each take their own thousand despite having only three and two codes. Integer
	 * division by 1000 therefore gives 3 for every MICR code (3002 / 1000 = 3) and 4 for every CS
	 * code.
	 */
	public final static int JPOS_DVS_MICR_GOOD_READ_COUNT				= 3001;
	public final static int JPOS_DVS_MICR_FAILE_READ_COUNT				= 3002;
	public final static int JPOS_DVS_MICR_FAILED_DATA_PARSE_COUNT		= 3003;
	public final static int JPOS_DVS_CS_GOOD_READ_COUNT					= 4001;
	public final static int JPOS_DVS_CS_FAILE_READ_COUNT				= 4002;
	public final static int JPOS_DVS_DISP_ONLINE_TRANSITION_COUNT = 		5001;
	public final static int JPOS_DVS_DRAWER_GOOD_OPEN_COUNT = 				6001;
	public final static int JPOS_DVS_DRAWER_FAILED_OPEN_COUNT = 			6002;
	public final static int JPOS_DVS_SCAN_GOOD_SCAN_COUNT = 				7001;
	public final static int JPOS_DVS_MSR_GOOD_READ_COUNT = 					8001;
	public final static int JPOS_DVS_MSR_FAILED_READ_COUNT = 				8002;
	public final static int JPOS_DVS_MSR_DRAWER_UNREADBLE_CARD_COUNT = 		8003;
	/**
	 * 9001 is the single LOCK code and the highest value declared, so every code here lies between
	 * 1001 and 9001.
	 */
	public final static int JPOS_DVS_LOCK_POSITION_CHANGE_COUNT = 			9001;

	/** <b>OPOS/JavaPOS Statistics specifications DataItem Prefix </b><br>
	 "<b>U_</b>" +  OPOS/JavaPOS Statistics specifications.Category<br>
	 */
	String ITEM_NAME_UPOS = "U_";
	/** <b>Vendor Definition  DataItem Prefix</b><br>
	 "<b>M_</b>" +  Vendor Definition.Category<br>
	 */
	String ITEM_NAME_VENDOR = "M_";
}

package jp.co.calvanor.jposcommon.statistics;

/**
 * This is the statistics XML properties <code>Const</code> of definition.
 */
public interface StatisticsPropsConst
{
// for xxxxProperty

	/** XML properties attribute: Name(System) */	public final static String XML_ATTR_SYSTEM_NAME = "SystemName";
	/** XML properties attribute: Name(User) */		public final static String XML_ATTR_USER_NAME = "UserName";
	/** XML properties attribute: operate UID */	public final static String XML_ATTR_ID = "ID";
	/** XML properties attribute: Group */			public final static String XML_ATTR_GROUP = "Group";
	/** XML properties attribute: Type */			public final static String XML_ATTR_TYPE = "Type";
	/** XML properties attribute: Define */			public final static String XML_ATTR_DEFINE = "Define";
	/** XML properties attribute: Surely of count */public final static String XML_ATTR_SURELY = "Surely";
	/** XML properties attribute: Count mode */		public final static String XML_ATTR_COUNT_MODE = "Count";
	/** XML properties attribute: retrieve Data */	public final static String XML_ATTR_RETRIEVE = "Retrieve";
	/** XML properties attribute: update Data */	public final static String XML_ATTR_UPDATE = "Update";
	/** XML properties attribute: reset Data */		public final static String XML_ATTR_RESET = "Reset";
	/** XML properties attribute: save Data */		public final static String XML_ATTR_SAVE = "Save";
	/** XML properties attribute: dfault Value */	public final static String XML_ATTR_DEFAULT_VALUE = "Dfault";
	/** XML properties attribute: failed Value */	public final static String XML_ATTR_FAILED_VALUE = "Failed";

	/** XML properties attribute: ReadFncStr */		public final static String XML_ATTR_READ_COMMAND = "ReadCommand";
	/** XML properties attribute: UpdateFncStr */	public final static String XML_ATTR_UPDATE_COMMAND = "UpdateCommand";
	/** XML properties attribute: ResetFncStr */	public final static String XML_ATTR_RESET_COMMAND = "ResetCommand";
}

package jp.co.calvanor.jposcommon.statistics;

/**
 * This is the XML properties <code>Const</code> of definition.
 */
public interface StatisticsXMLConst
{
	/** a settings path of statistics XML */	final static public String SETTING_PATH = "/jp/co/calvanor/jposcommon/statistics/settings";
	/** a filename of statistics XML */			final static public String XML_COMMON_PROPERTIES_FILENAME = "statistics.xml";

// for xxxxProperties

	/** XML properties tag: top level */		final static public String XML_NODE_NAME = "Statistics";
	/** XML properties tag: Device */			final static public String XML_DEVICE_NODE_NAME ="Device";
	/** XML properties tag: Common */			final static public String XML_NODE_NAME_COMMON = "Common";
	/** XML properties tag: Group */			final static public String XML_GROUP_EQUIPMENT = "Equipment";
	/** XML properties tag: Group */			final static public String XML_GROUP_EVENT = "Event";

	/** XML properties tag: count device info */final static public String XML_COUNT_DEVICE_INF = "Device";
	/** XML properties tag: count service info */final static public String XML_COUNT_SERVICE_INF = "Service";
	/** XML properties tag: not counted item */	final static public String XML_COUNT_NOT_COUNTED = "NotCounted";

	/** XML properties tag: Type of String */	final static public String XML_TYPE_STRING = "String";
	/** XML properties tag: Type of Numeric */	final static public String XML_TYPE_NUMERIC = "Numeric";
	/** XML properties tag: Type of Date */		final static public String XML_TYPE_DATE = "Date";
	/** XML properties tag: Type of Boolean */	final static public String XML_TYPE_BOOLEAN = "Boolean";
	/** XML properties tag: Type of Float */	final static public String XML_TYPE_FLOAT = "Float";
	/** XML properties tag: Type of Hours */	final static public String XML_TYPE_HOURS = "Hours";

	/** XML properties tag: Define vendor coded definition item */		final static public String XML_DEFINE_VENDOR_ITEM = "Vendor";
	/** XML properties tag: Define UPOS coded definition item */		final static public String XML_DEFINE_UPOS_ITEM = "UPOS";

	/** XML properties tag: Standard definition item  Key */			final static public String XML_ATR_STD_KEY = "Name";
	/** XML properties tag: Standard definition item Value */			final static public String XML_ATR_STD_VALUE = "Value";

	/** XML properties tag: extended Node*/							final static public String XML_CREATE_NODE = "Node";
	/** XML properties tag: extended Text*/							final static public String XML_CREATE_TEXT = "Text";


// for save data XML

	/** XML properties tag: save pershing xml tag */				final static public String XML_SAVE_NODE_NAME = "SaveData";
	/** XML properties tag: save pershing xml Category tag */		final static public String XML_SAVE_TAG_CATEGORY = "Category";
	/** XML properties tag: save pershing xml Item tag */			final static public String XML_SAVE_TAG_ITEM = "Item";
	/** XML properties tag: save pershing xml Data tag */			final static public String XML_SAVE_TAG_DATA = "Data";


	/** XML properties tag: save pershing xml Data access key */		final static public String XML_SAVE_KEY_RESET = "Reset";
	/** XML properties tag: save pershing xml Data access key */		final static public String XML_SAVE_KEY_SAVE = "Save";

	/** XML properties tag: save pershing xml attribute name  */		final static public String XML_SAVE_ATTRIBUTE_NAME = "Name";
	/** XML properties tag: save pershing xml attribute Value */		final static public String XML_SAVE_ATTRIBUTE_VALUE = "Value";
}

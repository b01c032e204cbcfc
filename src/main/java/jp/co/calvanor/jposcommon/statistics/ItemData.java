package jp.co.calvanor.jposcommon.statistics;

/*!
 * @brief A class to maintain one statstics item. 
 */
public class ItemData implements StatisticsXMLConst
{
	//
	// This item data has same value types of statistics item type.
	// Which value is used depends on the item type given to the constructor.
	//
	protected String		m_StringValue = new String();	// String type value
	// Integer type value used for Numeric type
	protected int			m_NumericValue = 0;				
	// Boolean type value used for Boolean type
	protected boolean		m_BoolValue = false;			
	// Float type value used for Float type
	protected float			m_FloatValue = 0;				
	// Long type value used for Hours type
	protected long          m_LongValue = 0;                
	// Type of this item.
	protected String m_strType = null;

	/*!
	 * @brief Constructor.
	 * 
	 * @param strType A type value of the item
	 */
	public ItemData(String strType)
	{
		// The type is fixed for the object's lifetime and selects which one of the five value
		// fields is live; the others stay at their cleared values. Every method compares it with
		// equals, so a null type makes them throw NullPointerException, and an unrecognised type
		// makes setters do nothing and getters return 0, false or an empty string.
		m_strType = strType;

		// call clear method to initialize member variables
		clear();
	}

	/*!
	 * @brief Initialize member variables.
	 */
	public void clear()
	{
		// Resets every value slot but keeps the type, so the item can be reused for the same kind
		// of data.
		m_StringValue = new String();
		m_NumericValue = 0;
		m_BoolValue = false;
		m_FloatValue = 0;
		m_LongValue  = 0;
	}

	/*!
	 * @brief Save the data according to the item type.
	 * @param value The value you should save.
	 */
	public void setData(String value)
	{
		long lValue;

		// initialize lValue
		lValue = 0;

		// process by member variable m_strType
		if (m_strType.equals("String"))
		{
			// execute copy
			m_StringValue = new String(value);
		}
		else if (m_strType.equals("Numeric"))
		{
			// Text that is not a decimal int, including digits beyond the int range such as
			// "3000000000", stores 0.
			try
			{
				lValue = Integer.parseInt(value);
				if (lValue > Integer.MAX_VALUE)
				{
					m_NumericValue = Integer.MAX_VALUE;
				}
				else if (lValue < Integer.MIN_VALUE)
				{
					m_NumericValue = Integer.MIN_VALUE;
				}
				else
				{
					m_NumericValue = (int)lValue;
				}
			}
			catch (NumberFormatException e)
			{
				m_NumericValue = 0;
			}
		}
		else if (m_strType.equals("Boolean"))
		{
			// Only "true" in any letter case gives true; null or any other text gives false.
			m_BoolValue = Boolean.valueOf(value).booleanValue(); 
        }
		else if (m_strType.equals("Float"))
		{
			try
			{
				double tempValue;
				
				tempValue = Float.parseFloat(value);
				
				if (tempValue > Float.MAX_VALUE)
				{
					m_FloatValue = Float.MAX_VALUE;
				}
				else if(tempValue < -Float.MAX_VALUE)
				{
					m_FloatValue = -Float.MAX_VALUE;
				}
				else
				{
					m_FloatValue = (float)tempValue;
				}
				
			}
			catch(NumberFormatException e)
			{
				m_FloatValue = 0;
			}
		}
		else if (m_strType.equals("Hours"))
		{
			try
			{
				m_LongValue = Long.parseLong(value);
			}
			catch(NumberFormatException e)
			{
				m_LongValue = 0;
			}
		}
	}

	/*!
	 * @brief Save the data according to the item type.
	 * @param value The value you should save.
	 */
	public void setData(int value)
	{
		// process by member variable m_strType
		if (m_strType.equals("String"))
 		{
 			m_StringValue = String.valueOf(value);
 		}
 		else if (m_strType.equals("Numeric"))
 		{
 			m_NumericValue = value;
		}
 		else if (m_strType.equals("Boolean"))
 		{
 			// Only exactly 1 counts as true; 2 or -1 stores false, although toBoolean treats any
 			// nonzero number as true.
 			if (value == 1)
 			{
 				m_BoolValue = true;
 			}
			else 
 			{
 				m_BoolValue = false;
 			}
 		}
		else if ( m_strType.equals("Float"))
		{
			m_FloatValue = value;
		}
		else if ( m_strType.equals("Hours"))
		{
			m_LongValue = value;
		}
	}

	/*!
	 * @brief Save the data according to the item type.
	 * @param value The value you should save.
	 */
	public void setData(boolean value)
	{
		// process by member variable m_strType
		if (m_strType.equals("String"))
 		{
 			m_StringValue = String.valueOf(value);
 		}
 		else if (m_strType.equals("Numeric"))
 		{
			if (value)
			{
	 			m_NumericValue = 1;
			}
			else
			{
	 			m_NumericValue = 0;
			}
		}
 		else if (m_strType.equals("Boolean"))
 		{
 			m_BoolValue = value;
 		}
		else if ( m_strType.equals("Float"))
		{
			if (value)
			{
				m_FloatValue = 1;
			}
			else
			{
	 			m_FloatValue = 0;
			}
		}
		else if ( m_strType.equals("Hours"))
		{
			if (value)
			{
				m_LongValue = 1;
			}
			else
			{
				m_LongValue = 0;
			}
		}
	}

	/*!
	 * @brief Save the data according to the item type.
	 * @param value The value you should save.
	 */
	public void setData(float value)
	{
		// process by member variable m_strType
		if (m_strType.equals("String"))
 		{
 			m_StringValue = String.valueOf(value);
 		}
 		else if (m_strType.equals("Numeric"))
 		{
 			// Inside the int range the cast truncates toward zero, so 2.9f stores 2 and -2.9f
 			// stores -2.
 			if (value > 2147483647)
 			{
 				m_NumericValue = 2147483647;
 			}
 			else if (value < -2147483648)
 			{
 				m_NumericValue = -2147483648;
 			}
 			else
 			{
 				m_NumericValue = (int)value;
 			}
        }
 		else if (m_strType.equals("Boolean"))
 		{
 			// Exact equality with 1.0 only; 0.999f or 2.0f stores false.
 			if (value == 1)
 			{
 				m_BoolValue = true;
 			}
			else 
 			{
 				m_BoolValue = false;
 			}
 		}
		else if ( m_strType.equals("Float"))
		{
			m_FloatValue = value;
		}
		else if ( m_strType.equals("Hours"))
		{
			m_LongValue = (long)value;
		}
	}

	/*!
	 * @brief Save the data according to the item type.
	 * @param value The value you should save.
	 */
	public void setData(long value)
	{
		// process by member variable m_strType
        if ( m_strType.equals("String") )
        {
            m_StringValue = String.valueOf(value);
        }
        else if ( m_strType.equals("Numeric") )
        {
            // Clamps to the int limits: 3000000000L stores 2147483647 and -3000000000L stores
            // -2147483648.
            if ( value > 2147483647 )
            {
                m_NumericValue = 2147483647;
            }
            else if ( value < -2147483648 )
            {
                m_NumericValue = -2147483648;
            }
            else
            {
                m_NumericValue = (int)value;
           }
       }
        else if ( m_strType.equals("Boolean") )
        {
            if ( value == 1 )
            {
                m_BoolValue = true;
            }
            else 
            {
                m_BoolValue = false;
            }
        }
        else if ( m_strType.equals("Float") )
        {
            if ( value > Long.MAX_VALUE )
            {
                m_FloatValue = Float.MAX_VALUE;
            }
            else if( value < -Float.MAX_VALUE )
            {
                m_FloatValue = -Float.MAX_VALUE;
            }
            else
            {
                m_FloatValue = value;
            }
        }
        else if ( m_strType.equals("Hours") )
        {
            m_LongValue = value;
        }
    }

    /*!
     * @brief Add the data according to the item type.
     * @param value The value you add.
     */
	public void countData(String value)
	{
		// process by member variable m_strType
		if (m_strType.equals("String"))
		{
			// execute copy
			m_StringValue = new String(value);
		}
		else if (m_strType.equals("Numeric"))
		{
			// The sum is taken in long so two ints cannot wrap before the upper clamp; for example
			// MAX_VALUE plus 1 stores MAX_VALUE. Unparsable text resets the running total to 0.
			try
			{
				long lNumericValue;
				// calculate
				lNumericValue = (long)m_NumericValue + Integer.parseInt(value);
				// the case of the calculation result is less than maximum value
				// it adds value as it is.
				if (lNumericValue > Integer.MAX_VALUE)
				{
					m_NumericValue = Integer.MAX_VALUE;
				}
				else
				{
					m_NumericValue = (int)lNumericValue;
				}
			}
			catch (NumberFormatException e)
			{
				m_NumericValue = 0;
			}
		}
		else if (m_strType.equals("Boolean"))
		{
			// For Boolean items counting does not accumulate; the new text replaces the value.
			m_BoolValue = Boolean.valueOf(value).booleanValue(); 
		}
		else if (m_strType.equals("Float"))
		{
			try
			{
				double dValue;
				// calculate
				dValue = (double)m_FloatValue + Float.parseFloat( value );
				// the case of the calculation result is less than maximum value
				// it adds value as it is.
				if (dValue > Float.MAX_VALUE)
				{
					m_FloatValue = Float.MAX_VALUE;
				}
				else
				{
					m_FloatValue = (float)dValue;
				}
			}
			catch (NumberFormatException e)
			{
				m_FloatValue = 0;
			}
		}
		else if (m_strType.equals("Hours"))
		{
			long lValue;
			// Accumulated hours are capped at this limit: with 128849018800 stored, adding 30
			// stores 128849018820. Unparsable text resets the total to 0.
			long lHourMax = 128849018820L; // upper limit of the accumulated value
			// calculate
			try
			{
				lValue = m_LongValue + Long.parseLong(value);
				if (lValue > lHourMax)
				{
					m_LongValue = lHourMax;
				}
				else
				{
					m_LongValue = lValue;
				}
			}
			catch (NumberFormatException e)
			{
				m_LongValue = 0;
			}
		}
	}

	/*!
	 * @brief Add the data according to the item type.
	 * @param value The value you add.
	 */
	public void countData(int value)
	{
		// process by member variable m_strType
		if (m_strType.equals("String"))
 		{
 			m_StringValue = String.valueOf(value);
 		}
 		else if (m_strType.equals("Numeric"))
        {
        	long lNumericValue;
        	// calculate
            lNumericValue = (long)m_NumericValue + value;
            //  the case of the calculation result is less than maximum value
            //  it adds value as it is.
            if (lNumericValue > Integer.MAX_VALUE)
            {
                m_NumericValue = Integer.MAX_VALUE;
            }
            else 
            {
                m_NumericValue = (int)lNumericValue;
            }
        }
 		else if (m_strType.equals("Boolean"))
 		{
 			if (value == 1)
 			{
 				m_BoolValue = true;
 			}
			else 
 			{
 				m_BoolValue = false;
 			}
 		}
		else if (m_strType.equals("Float"))
		{
			// The addition happens in float; an overflow becomes infinity, which the comparison
			// catches and clamps to Float.MAX_VALUE.
			double dValue;
			// calculate
			dValue = m_FloatValue + value;
			// if addition value exceeds max value, set max value.
			if (dValue > Float.MAX_VALUE)
			{
				m_FloatValue = Float.MAX_VALUE;
			}
			else
			{
				m_FloatValue = (float)dValue;
             }
		}
        else if (m_strType.equals("Hours"))
        {
        	long lValue;
        	long lHourMax = 128849018820L; // upper limit of the accumulated value
			// calculate
        	lValue = m_LongValue + value;
			if (lValue > lHourMax)
			{
				m_LongValue = lHourMax;
			}
			else
			{
				m_LongValue = lValue;
			}
        }
	}

	/*!
	 * @brief Add the data according to the item type.
	 * @param value The value you add.
	 */
	public void countData(boolean value)
	{
		// process by member variable m_strType
		if (m_strType.equals("String"))
 		{
 			m_StringValue = String.valueOf(value);
 		}
 		else if (m_strType.equals("Numeric"))
 		{
			// boolean type is saved as same as setData
			if (value)
			{
	 			// This overwrites rather than adds: a running total of 5 becomes 1 here, or 0
	 			// below.
	 			m_NumericValue = 1;
			}
			else
			{
	 			m_NumericValue = 0;
			}
 		}
 		else if (m_strType.equals("Boolean"))
 		{
 			m_BoolValue = value; 
 		}
		else if (m_strType.equals("Float"))
		{
			// boolean type is saved as same as setData
			if (value)
			{
	 			m_FloatValue = 1;
			}
			else
			{
	 			m_FloatValue = 0;
			}
		}
		else if (m_strType.equals("Hours"))
		{
			// boolean type is saved as same as setData
			if (value)
			{
	 			m_LongValue = 1;
			}
			else
			{
	 			m_LongValue = 0;
			}
		}
    }

	/*!
	 * @brief Add the data according to the item type.
	 * @param value The value you add.
	 */
	public void countData(float value)
	{
		// process by member variable m_strType
		if (m_strType.equals("String"))
 		{
 			m_StringValue = String.valueOf(value);
 		}
 		else if (m_strType.equals("Numeric"))
 		{
			// The float is truncated toward zero before adding, so adding 2.7f to 10 stores 12.
			long lNumericValue;
			// calculate
			lNumericValue = m_NumericValue + (long)value;
			// if addition value exceeds max value, set max value.
			if (lNumericValue > Integer.MAX_VALUE)
			{
				m_NumericValue = Integer.MAX_VALUE;
	     	}
			else
			{
	  			m_NumericValue = (int)lNumericValue;
	 		}
 		}
 		else if (m_strType.equals("Boolean"))
 		{
 			if (value == 1)
 			{
 				m_BoolValue = true;
 			}
			else 
 			{
 				m_BoolValue = false;
 			}
  		}
		else if (m_strType.equals("Float"))
		{
			// addes mast be calculated as double type
			double dValue;

			dValue = (double)m_FloatValue + value;

			// if addition value exceeds max value, set max value.
			if (dValue > Float.MAX_VALUE)
			{
				m_FloatValue = Float.MAX_VALUE;
			}
			else
			{
				m_FloatValue = (float)dValue;
			}
		}
		else if (m_strType.equals("Hours"))
		{
			long lValue;
			long lHourMax = 128849018820L; // upper limit of the accumulated value
			// calculate
			lValue = m_LongValue + (long)value;
			if (lValue > lHourMax)
			{
				m_LongValue = lHourMax;
			}
			else
			{
				m_LongValue = lValue;
			}
		}
	}

	/*!
	 * @brief Add the data according to the item type.
	 * @param value The value you add.
	 */
	public void countData(long value)
	{
		// process by member variable m_strType
		if (m_strType.equals("String"))
		{
			m_StringValue = String.valueOf(value);
		}
		else if (m_strType.equals("Numeric"))
		{
			long lNumericValue;
			// calculate
		    lNumericValue = m_NumericValue + value;
			// if addition value exceeds max value, set max value.
			if ( lNumericValue > Integer.MAX_VALUE) 
		    {
		    	m_NumericValue = Integer.MAX_VALUE;
		  	}
		    else
		   	{
		    	m_NumericValue = (int)lNumericValue;
		   }
		}
        else if (m_strType.equals("Boolean"))
        {
        	if (value == 1)
        	{
        		m_BoolValue = true;
        	}
        	else 
        	{
        		m_BoolValue = false;
        	}
        }
		else if (m_strType.equals("Float"))
		{
			// Addes must be calculated as double type
			double dValue;
			dValue = (double)m_FloatValue + value;
			// If addition value exceeds max value, set max value.
			if (dValue > Float.MAX_VALUE)
			{
				m_FloatValue = Float.MAX_VALUE;
			}
			else 
			{
				m_FloatValue = (float)dValue;
			}
		}
		else if (m_strType.equals("Hours"))
		{
			long lValue;
			long lHourMax = 128849018820L; // upper limit of the accumulated value
			// calculate
			lValue = m_LongValue + value;
			if (lValue > lHourMax)
			{
				m_LongValue = lHourMax;
			}
			else
			{
				m_LongValue = lValue;
			}
		}
	}

	/*!
	 * Get the item value to return integer type.
	 */
	public int toInteger()
	{
		// process by member variable m_strType
		if (m_strType.equals("String"))
		{
			// Text that Integer.parseInt rejects, such as "1.5" or "abc", yields 0.
			int iReturnValue = 0;
			try{
				iReturnValue = Integer.parseInt(m_StringValue);
			}
			catch(Exception e){
				// set the iReturnValue = 0
			}
			return iReturnValue;
		}
 		else if (m_strType.equals("Numeric"))
 		{
 			// Numeric type
 			return m_NumericValue;
 		}
 		else if (m_strType.equals("Boolean"))
 		{
 			// Boolean type
 			if (m_BoolValue)
 			{
 				return 1;
 			}
 			else 
 			{
 				return 0;
 			}
 		}
 		else if (m_strType.equals("Float"))
 		{
 			// The cast truncates toward zero and saturates at the int limits; NaN gives 0.
 			return (int)m_FloatValue;
 		}
		else if (m_strType.equals("Hours"))
 		{
 			// Hours can exceed the int range, so large totals are clamped; 3000000000 returns
 			// 2147483647.
 			if (m_LongValue > Integer.MAX_VALUE)
 			{
 				return Integer.MAX_VALUE;
 			}
 			return (int)m_LongValue;
 		}
 		else
 		{
			return 0;
 		}
    }

	/*!
	 * @brief Get the item value to return String type.
	 */
	public String toString()
	{
		// Process by member variable m_strType
		if (m_strType.equals("String"))
		{
			return m_StringValue;
		}
		else if (m_strType.equals("Numeric"))
		{
            return String.valueOf(m_NumericValue);
		}
		else if (m_strType.equals("Boolean"))
		{
			return String.valueOf(m_BoolValue);
		}
		else if (m_strType.equals("Float"))
		{
			return String.valueOf(m_FloatValue);
		}
		else if (m_strType.equals("Hours"))
		{
			return String.valueOf(m_LongValue);
		}
		else
		{
			return "";
		}
	}

	/*!
	 * @brief Get the item value to return boolean type.
	 */
	public boolean toBoolean()
	{
		// Process by member variable m_strType
		if (m_strType.equals("String"))
		{
			// If data is "true", return true.
			String strLower = m_StringValue.toLowerCase();
			
			// Case-insensitive, matching the rule setData uses for Boolean text; "true" with
			// surrounding spaces gives false.
			if (strLower.equals("true"))
			{
				return true;
			}
			else
			{
 				return false;
			}
		}
		else if (m_strType.equals("Numeric"))
		{
			// If data is 0, return false.
			if (m_NumericValue == 0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else if (m_strType.equals("Boolean"))
		{
			return m_BoolValue;
		}
		else if (m_strType.equals("Float"))
		{
			// If data is 0, return false.
			if (m_FloatValue == 0)
			{
				// Any nonzero value, including Float.MIN_VALUE, is true.
				return false;
			}
			else
			{
				return true;
			}
		}
		else if (m_strType.equals("Hours"))
		{
			// If data is 0, return false.
			if (m_LongValue == 0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else
		{
			return false;
		}
	}

	/*!
	 * @brief Get the item value to return float type.
	 */
	public float toFloat()
	{
		// Process by member variable m_strType
		if (m_strType.equals("String"))
		{
			Float returnFloat;
			float  returnValue = 0;
			
			try{
				// Unlike toInteger, decimal and exponent text is accepted here, so "1.5e3" gives
				// 1500.0; any parse failure gives 0.
				returnFloat = new Float(m_StringValue);
				returnValue = returnFloat.floatValue();
			}catch(Exception e){
				// set the returnValue = 0
			}
			return returnValue;
		}
		else if (m_strType.equals("Numeric"))
		{
            return m_NumericValue;
		}
		else if (m_strType.equals("Boolean"))
		{
			if (m_BoolValue)
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
		else if (m_strType.equals("Float"))
		{
			return m_FloatValue;
		}
		else if (m_strType. equals("Hours"))
		{
			// Large totals may lose precision as a float; 16777217 returns 16777216.0.
			return m_LongValue;
		}
		else
		{
			return 0;
		}
	}

	/*!
	 * @brief Get the item value to return long type.
	 */
    public long toLong()
    {
		// Process by member variable m_strType
		if (m_strType.equals("String"))
		{
			Long returnLong;
			
			long  returnValue = 0;
			
			try{
				// Only whole decimal numbers parse; "1.5" fails and gives 0.
				returnLong = new Long(m_StringValue);
				returnValue = returnLong.longValue();				
			}catch(Exception e){
				// set the returnValue = 0
			}
			return returnValue;
		}
		else if (m_strType.equals("Numeric"))
		{
            return m_NumericValue;
		}
		else if (m_strType.equals("Boolean"))
		{
			if (m_BoolValue)
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
		else if (m_strType.equals("Float"))
		{
			// Truncates toward zero: a stored 2.9 returns 2.
			return (long)m_FloatValue;
		}
		else if (m_strType.equals("Hours"))
		{
			return m_LongValue;
		}
		else
		{
			return 0;
		}
	}
};

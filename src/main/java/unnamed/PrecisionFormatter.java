/*
 * Formats floats with grouping separators and a fixed number of decimal places, which is set once
 * in the constructor.
 */
package unnamed;

import java.text.DecimalFormat;

public class PrecisionFormatter extends FloatFormatter
{
	public DecimalFormat format;
	public int precision;
	
	public PrecisionFormatter(int precision)
	{
		this.precision = precision;
		
		StringBuffer precisionBuffer = new StringBuffer();
		
		// For precision 2 the loop builds ".00", giving the pattern "###,###,###,##0.00"; zero or
		// a negative value adds no decimal part.
		for (int i = 0; i < precision; i++)
		{
			if ( i == 0 )
			{
				precisionBuffer.append(".");
			}
			
			precisionBuffer.append("0");
		}
		
		String formatString = "###,###,###,##0" + precisionBuffer.toString();
		
		format = new DecimalFormat(formatString);
	}
	
	@Override
	public String formatValue(float reading)
	{
		return format.format(reading);
	}

	public int getPrecision()
	{
		return precision;
	}

}

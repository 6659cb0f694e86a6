package views.util;

import data.basictypes.Cardinal;

import java.text.NumberFormat;

/**
* Класс представляет значение, форматированное по правилам спецификации 
* формата отображения.
*/
public class FormattedValue
	implements Cloneable, Comparable
{
	/**
	* Форматируемое значение.
	*/
	protected Double value = null;
	
	/**
	* Спецификация форматирования.
	*/
	protected NumberFormat format = null;
	
	/**
	* Представляет текстовый префикс (например, "$").
	*/
	protected String prefix = null;
	
	/**
	* Представляет текстовый постфикс (например, "%").
	*/
	protected String suffix = null;
	
	/**
	* Конструктор, принимающий входные значения и спецификацию формата.
	*
	*
	* @param value	 - Значение.
	* @param format - Спецификация форматирования.
	*/
	public FormattedValue(Double value, NumberFormat format)
	{
		this.value = value;
		this.format = format;
	}
	
	/**
	* Конструктор, принимающий переменные и спецификацию формата.
	*
	*
	* @param card	 - Исходное значение.
	* @param factor - Множитель, применяемый к значению.
	* @param format - Спецификация форматирования.
	*/
	public FormattedValue(Cardinal card, double factor, NumberFormat format)
	{
		this(card, factor, format, null, null);
	}
	
	/**
	* Конструктор, принимающий переменные и спецификацию формата.
	*
	*
	* @param card	 - Исходное значение.
	* @param factor - Множитель, применяемый к значению.
	* @param format - Спецификация форматирования.
	* @param prefix - Значение, закрепленное перед результатом форматирования.
	* @param suffix - Значение, дополненное после результата форматирования.
	*/
	public FormattedValue(Cardinal card, double factor, NumberFormat format,
			String prefix, String suffix)
	{
		if(card != null && card.isValue())
		{
			// The value stays null when card is null or card.isValue() is false. Example: a
			// getValue of 0.25 with factor 100 stores 25.0.
			this.value  = new Double(card.getValue() * factor);
		}
		this.format = format;
		this.prefix = prefix;
		this.suffix = suffix;
	}
	
	/**
	* Конструктор, принимающий переменные и спецификацию формата.
	*
	*
	* @param value	 - Значение.
	* @param format - Спецификация форматирования.
	* @param prefix - Значение, закрепленное перед результатом форматирования.
	* @param suffix - Значение, дополненное после результата форматирования.
	*/
	public FormattedValue(Double value, NumberFormat format,
			String prefix, String suffix)
	{
		this.value = value;
		this.format = format;
		this.prefix = prefix;
		this.suffix = suffix;
	}

	/**
	* Защищённый конструктор для создания пустого объекта.
	*/
	protected FormattedValue()
	{
	}
	
	/**
	* Создаёт копию объекта.
	*
	*
	* @return <!-- /* --><b>@return</b> Копия объекта.
	*
	* @exception CloneNotSupportedException
	*/
	public Object clone() throws CloneNotSupportedException
	{
		// The object is built directly rather than through super.clone, so a clone is always a
		// plain FormattedValue, even when cloning a subclass. The format is copied because
		// NumberFormat is mutable. Nothing here throws CloneNotSupportedException.
		FormattedValue newValue = new FormattedValue();
		newValue.value = this.value != null ? new Double(this.value.doubleValue()) : null;
		newValue.format = this.format != null ? (NumberFormat)this.format.clone() : null;
		newValue.prefix = this.prefix != null ? new String(this.prefix) : null;
		newValue.suffix = this.suffix != null ? new String(this.suffix) : null;
		return newValue;
	}
	
	/**
	* Идентифицирует, данный объект и указанный аргумент, идентичны по значению.
	*
	*
	* @param obj	- Ссылочный объект.
	*
	* @return <!-- /* --><b>@return</b> true - Если оба объекта идентичны по значению.
	*				  false - В противном случае.
	*/
	public boolean equals(Object obj)
	{
		// Only the value is compared; format, prefix and suffix are ignored, so objects that print
		// differently can be equal. hashCode uses the same field to stay consistent.
		if(obj instanceof FormattedValue)
		{
			FormattedValue test = (FormattedValue)obj;
			if(this.value == null && test.value == null)
			{
				return true;
			}
			else if(this.value != null)
			{
				return this.value.equals(test.value);
			}
		}
		return false;
	}
	
	/**
	* Возвращает целочисленный хеш-код для данного объекта.
	*
	*
	* @return <!-- /* --><b>@return</b> - Хеш-код.
	*/
	public int hashCode()
	{
		return value != null ? value.hashCode() : 0;
	}
	
	/**
	* Представляет отформатированное значение в нужном формате.
	*
	*
	* @return <!-- /* --><b>@return</b> - Представление данного объекта.
	*/
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		// A null value prints as an empty string, without prefix or suffix.
		if(value != null)
		{
			if(prefix != null)
			{
				sb.append(prefix);
			}
			if(format != null)
			{
				sb.append(format.format(value.doubleValue()));
			}
			else
			{
				// Without a format, the Double's own text is used, for example 25.0.
				sb.append(value);
			}
			if(suffix != null)
			{
				sb.append(suffix);
			}
		}
		return sb.toString();
	}
	
	/**
	* Сравнивает данный объект с указанным объектом в порядке.
	*
	*
	* @param o	- Ссылочный объект.
	*
	* @return <!-- /* --><b>@return</b> Отрицательный целочисленный результат - Если по контексту, 
	*							   данный объект предшествует указанному объекту.
	*							0 - Если данные объекты имеют одинаковое значение.
	*							Положительный целочисленный результат - Если данный объект 
	*									следует за указанным объектом.
	*/
	public int compareTo(Object o) 
	{
		if(o instanceof FormattedValue)
		{
			FormattedValue test = (FormattedValue)o;
			// Nulls sort after any value: null against a value gives 1, and a value against null
			// gives -1. Any object that is not a FormattedValue also gives 1.
			if(this.value == null && test.value == null)
			{
				return 0;
			}
			else if(this.value != null && test.value != null)
			{
				return this.value.compareTo(test.value);
			}
			else if(this.value != null)
			{
				return -1;
			}
		}
		return 1;
	}
}

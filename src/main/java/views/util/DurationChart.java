package views.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JComponent;

/**
* Пользовательский компонент, позволяющий отображать значение в виде графика.
*/
public class DurationChart 
	extends JComponent
{

	private static final long serialVersionUID = 8211482165642105129L;
	
	/**
	 * Values are percentages. Green is kept as the remainder of the other three up to 100 and has
	 * no value setter of its own.
	 */
	private double bluePieValue, redPieValue, yellowPieValue, greenPieValue;
	private int bluePieAngle, redPieAngle, yellowPieAngle, greenPieAngle;
	private int leftGap, topGap, textDescriptionGap;
	private int textChartGap, angleTextCorrectionStart, defaultAngleTextCorrection;
	private String bluePieText, redPieText, yellowPieText, greenPieText;
	
	/**
	* Конструктор по умолчанию. Создает экземпляр нового компонента,
	* устанавливает значения переменных и делает компонент непрозрачным.
	*
	*/
	public DurationChart()
	{
		super();
 		bluePieValue = 85.0;
		redPieValue = 5.0;
		yellowPieValue = 5.0;
		greenPieValue = 5.0;
		bluePieAngle = 90;
		redPieAngle = 90;
		yellowPieAngle = 90;
		greenPieAngle = 90;
		leftGap = 20;
		topGap = 15;
		textDescriptionGap = 50;
		textChartGap = 5;
		angleTextCorrectionStart = 25;
		defaultAngleTextCorrection = 20;
		bluePieText   = "Blue";
		redPieText    = "Red";
		yellowPieText = "Yellow";
		greenPieText  = "Green";
		setOpaque  (true);
	}
	
	/**
	* Используется для получения предпочтительных размеров данного компонента. Значение
	* является подсказкой для менеджера компоновки, который использует размер в качестве
	* основы для компоновки.
	*
	*
	* @return <!-- /* --><b>@return</b> Предпочтительные размеры для этого компонента.
	*/
	public Dimension getPreferredSize()
	{
		// The chart scales to the size the layout gives it, because the diameter is derived from
		// the width and height on each paint.
		return new Dimension (10, 10);
	}
	
	/**
	* Установка процентного значения синего сегмента; зеленый сегмент получает
	* остаток до 100%. Вызов метода {@link invalidate}, чтобы сделать текущий 
	* компонент недействительным. Повторное проецирование рисунка компонента.
	*
	*
	* @param pieeValue - Новое значение переменной.
	*/
	public void setBluePieValue (double pieeValue)
	{
		bluePieValue	= pieeValue;
		// Green takes what is left of 100 and never goes below zero. Example: blue 70, red 20 and
		// yellow 5 leave green 5. If the three sum past 100, green is 0.
		greenPieValue = Math.max(100d - (bluePieValue + redPieValue + yellowPieValue), 0d);
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка процентного значения красного сегмента; зеленый сегмент получает
	* остаток до 100%. Вызов метода {@link invalidate}, чтобы сделать текущий 
	* компонент недействительным. Повторное проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	*/
	public void setRedPieValue (double pieValue)
	{
		redPieValue	= pieValue;
		greenPieValue = Math.max(100d - (bluePieValue + redPieValue + yellowPieValue), 0d);
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка процентного значения желтого сегмента; зеленый сегмент получает
	* остаток до 100%. Вызов метода {@link invalidate}, чтобы сделать текущий 
	* компонент недействительным. Повторное проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	*/
	public void setYellowPieValue (double pieValue)
	{
		yellowPieValue	= pieValue;
		greenPieValue = Math.max(100d - (bluePieValue + redPieValue + yellowPieValue), 0d);
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка описания зеленого сегмента. Вызов метода {@link invalidate}, чтобы 
	* сделать текущий компонент недействительным. Повторное проецирование рисунка компонента.
	*
	*
	* @param pieText - Описание сегмента.
	*/
	public void setGreenPieText (String pieText)
	{
		greenPieText = pieText;
		invalidate ();
		repaint ();
	}
	
	/**
	* Присвоение процентного значения и описания синего сегмента.
	* Вызов метода {@link invalidate}, чтобы сделать текущий компонент 
	* недействительным. Повторное проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	* @param pieText - Описание сегмента.
	*/
	public void setBluePieValue (double pieValue, String pieText)
	{
		bluePieValue	= pieValue;
		greenPieValue = Math.max(100d - (bluePieValue + redPieValue + yellowPieValue), 0d);
		bluePieText     = pieText;
		invalidate ();
		repaint ();
	}
	
	/**
	* Присвоение процентного значения и описания красного сегмента.
	* Вызов метода {@link invalidate}, чтобы сделать текущий компонент 
	* недействительным. Повторное проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	* @param pieText - Описание сегмента.
	*/
	public void setRedPieValue (double pieValue, String pieText)
	{
		redPieValue	= pieValue;
		greenPieValue = Math.max(100d - (bluePieValue + redPieValue + yellowPieValue), 0d);
		redPieText      = pieText;
		invalidate ();
		repaint ();
	}
	
	/**
	* Присвоение процентного значения и описания желтого сегмента.
	* Вызов метода {@link invalidate}, чтобы сделать текущий компонент 
	* недействительным. Повторное проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	* @param pieText - Описание сегмента.
	*/
	public void setYellowPieValue (double pieValue, String pieText)
	{
		yellowPieValue	= pieValue;
		greenPieValue = Math.max(100d - (bluePieValue + redPieValue + yellowPieValue), 0d);
		yellowPieText   = pieText;
		invalidate ();
		repaint ();
	}
	
	/**
	* Вызывается в методе {@link paint}, в зависимости от типа контекста, при изменении элемента.
	*
	*
	* @param g - Тип используемого контекста.
	*/
	protected void paintComponent (Graphics g)
	{
		// An opaque component must cover its whole area, or old pixels show through around the
		// chart.
		if (isOpaque ())
		{
			g.setColor (getBackground ());
			g.fillRect(0, 0, getWidth (), getHeight ());
		}

		Insets insets = getInsets ();
		// A copy keeps translate and the antialiasing hint off the caller's Graphics. It is
		// disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create ();
		Object savedHints = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.addRenderingHints (new RenderingHints (RenderingHints.KEY_ANTIALIASING, 
			RenderingHints.VALUE_ANTIALIAS_ON));
		
		int w = getWidth () - insets.left - insets.right;
		int h = getHeight () - insets.top - insets.bottom;
		int diameter, textPosX, textPosY;
		
		g2d.translate (insets.left, insets.top);
		// Example: a 200x150 area with no insets gives a diameter of 120, and the legend starts at
		// x = 120 + 50 + 20 = 190.
		diameter = Math.min (w, h) - (Math.min (leftGap, topGap) * 2);
		textPosX = diameter + textDescriptionGap + leftGap;
		textPosY = (((h + g2d.getFontMetrics ().getAscent ()) / 2) - 1);
		// Ненулевые значения меньше 1% получают хотя бы один градус
		if (bluePieValue > 0d && bluePieValue < 1d)
		{
			bluePieAngle = 1;
		}
		else 
		{
			// The int cast applies to the clamped percent before scaling, so fractions are
			// dropped. 12.7 becomes 12, giving 12 * 360 / 100 = 43 degrees; 100 gives 360.
			bluePieAngle = ((int)Math.min(bluePieValue, 100d) * 360) / 100;
		}
		if (redPieValue > 0d && redPieValue < 1d)
		{
			redPieAngle = 1;
		}
		else 
		{
			redPieAngle = ((int)Math.min(redPieValue, 100d) * 360) / 100;
		}
		if (yellowPieValue > 0d && yellowPieValue < 1d)
		{
			yellowPieAngle = 1;
		}
		else 
		{
			yellowPieAngle = ((int)Math.min(yellowPieValue, 100d) * 360) / 100;
		}
		if (greenPieValue > 0d && greenPieValue < 1d)
		{
			greenPieAngle = 1;
		}
		else 
		{
			greenPieAngle = ((int)greenPieValue * 360) / 100;
		}
		// The whole disc is filled in the green colour first. Blue, red and yellow are then drawn
		// over it clockwise from 12 o'clock, so green shows whatever they leave, including degrees
		// lost to truncation.
		g2d.setColor (new Color (0xCCFFFF));
		g2d.fillArc (leftGap, topGap, diameter, diameter, 0, 360);
		g2d.setColor (new Color (0x9999FF));
		g2d.fillArc (leftGap, topGap, diameter, diameter, 90, -bluePieAngle);
		g2d.setColor (new Color (0x993366));
		g2d.fillArc (leftGap, topGap, diameter, diameter, 90 - bluePieAngle, -redPieAngle);
		g2d.setColor (new Color (0xFFFFCC));
		g2d.fillArc (leftGap, topGap, diameter, diameter, 90 - bluePieAngle - redPieAngle, 
				-yellowPieAngle);
		
		// Дорисовка контура диаграммы
		g2d.setColor(Color.BLACK);
		g2d.drawArc (leftGap, topGap, diameter, diameter, 0, 360);
		
		// Добавим прямугольник с кирпичиками в правой части и акцентуем текст
		drawRectWithText(g2d, textPosX, textPosY - 7, new Color (0x993366), redPieText);
		drawRectWithText(g2d, textPosX, textPosY + 7, new Color (0xFFFFCC), yellowPieText);
		drawRectWithText(g2d, textPosX, textPosY - 21, new Color (0x9999FF), bluePieText);
		drawRectWithText(g2d, textPosX, textPosY + 21, new Color (0xCCFFFF), greenPieText);

		// Добавим слова
		g2d.translate (diameter / 2 + leftGap, diameter / 2 + topGap);
		// The origin is now the chart centre, and label points are relative to it.
		int angleTextCor = 0;
		int textAngle = 0;
		g2d.setColor (getForeground ());
		
		// Рисуем синий процент
		if (bluePieAngle > 0)
		{
			textAngle = bluePieAngle / 2;
			// A blue slice under 25 degrees sets a 20-degree correction that pushes the next
			// narrow label clockwise, away from this one.
			if (bluePieAngle < angleTextCorrectionStart)
			{
				angleTextCor = defaultAngleTextCorrection;
			}
			// The angle runs clockwise from 12 o'clock with y pointing down. The radius (diameter
			// + gap) / 2 lands just outside the circle.
			textPosY = (int)-((Math.cos (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			textPosX = (int)((Math.sin (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			drawRectPercentText (g2d, textPosX, textPosY, bluePieValue);
		}
		
		// Рисуем красный процент
		if (redPieAngle > 0)
		{
			if (redPieAngle < angleTextCorrectionStart)
			{
				// Consecutive narrow slices add up the correction. A wide slice resets it.
				textAngle = bluePieAngle + (redPieAngle / 2) + angleTextCor;
				angleTextCor += defaultAngleTextCorrection;
			}
			else
			{
				textAngle = bluePieAngle + (redPieAngle / 2);
				angleTextCor = 0;
			}
			textPosY = (int)-((Math.cos (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			textPosX = (int)((Math.sin (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			drawRectPercentText(g2d, textPosX, textPosY, redPieValue);
		}
		
		if (yellowPieAngle > 0)
		{
			if (yellowPieAngle < angleTextCorrectionStart)
			{
				// Yellow follows the same rule as red and continues the correction when both are
				// narrow.
				textAngle = bluePieAngle + redPieAngle + (yellowPieAngle / 2) + angleTextCor;
				angleTextCor += defaultAngleTextCorrection;
			}
			else
			{
				textAngle = bluePieAngle + redPieAngle + (yellowPieAngle / 2);
				angleTextCor = 0;
			}
			textPosY = (int)-((Math.cos (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			textPosX = (int)((Math.sin (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			drawRectPercentText(g2d, textPosX, textPosY, yellowPieValue);
		}
		
		if (greenPieAngle > 0)
		{
			if (greenPieAngle < angleTextCorrectionStart)
			{
				// Green ends at 12 o'clock, so its label is placed back from 360. After a shifted
				// label, it moves further clockwise past 12 o'clock. Otherwise it moves 20 degrees
				// counter-clockwise, away from the blue label.
				if (angleTextCor > 0)
				{
					textAngle = 360 - (greenPieAngle / 2) + angleTextCor + defaultAngleTextCorrection;
				}
				else
				{
					textAngle = 360 - (greenPieAngle / 2) - defaultAngleTextCorrection;
				}
			}
			else
			{
				textAngle = 360 - (greenPieAngle / 2) + angleTextCor;
			}
			// This keeps the angle within 0..360. Sine and cosine give the same point either way.
			textAngle = (textAngle > 360) ? (textAngle - 360) : textAngle;
			textPosY = (int)-((Math.cos (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			textPosX = (int)((Math.sin (Math.toRadians(textAngle)) * (diameter + textChartGap)) / 2);
			drawRectPercentText(g2d, textPosX, textPosY, greenPieValue);
		}
		
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, savedHints));
		g2d.dispose();
		super.paintComponent (g);
	}
	
	private void drawRectWithText (Graphics2D g2d, int x, int y, Color recColor, String text)
	{
		g2d.setColor (recColor);
		// The 10x10 swatch rests on baseline y, and the text starts 15 px right of its left edge.
		g2d.fillRect (x, y - 10, 10, 10);
		g2d.setColor (Color.BLACK);
		g2d.drawRect (x, y - 10, 10, 10);
		g2d.setColor (getForeground ());
		g2d.drawString (text, x + 15, y);
	}
	
	private void drawRectPercentText (Graphics2D g2d, int x, int y, double count)
	{
		java.text.NumberFormat nf = java.text.NumberFormat.getPercentInstance ();
		String percentValue = "";
		if(nf instanceof java.text.DecimalFormat)
		{
			((DecimalFormat)nf).setMultiplier (1);
			// Multiplier 1 treats count as already a percentage, so 85 prints as 85% rather than
			// 8,500% in the default locale's format. Only nonzero slivers reach here below 1, and
			// they print as "<1%". Larger values are truncated, so 85.9 gives 85%.
			if(count < 1d)
			{
				percentValue = new StringBuffer("<").append (nf.format (1)).toString ();
			}
			else
			{
				percentValue = nf.format ((long)count);
			}
		}
		else
		{
			percentValue = nf.format (((long)count / 100));
		}
		// Labels below the centre hang under the point, and labels left of it end at the point,
		// keeping the text off the circle.
		if (y > 0)
		{
			y += g2d.getFontMetrics ().getAscent();
		}
		if (x < 0)
		{
			x -= g2d.getFontMetrics ().stringWidth (percentValue);
		}
		g2d.setColor (getForeground ());
		// The 8-point font stays on g2d for the later labels in the same paint.
		g2d.setFont (g2d.getFont ().deriveFont (Font.PLAIN, 8));
		g2d.drawString (percentValue, x, y);
	}
}

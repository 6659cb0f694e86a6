package views.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
* Пользовательский компонент, позволяющий отображать значение в виде графика.
*/
public class ColoredUtilizationChart 
	extends JComponent
{

	private static final long serialVersionUID = 8211482165642105129L;
	
	/**
	 * Values are relative weights. paintComponent turns them into angles on every paint and keeps
	 * the result in the angle fields.
	 */
	private int firstPieValue, secondPieValue, thirdPieValue, 
		  firstPieAngle, secondPieAngle, thirdPieAngle;
	private int leftGap, topGap, textDescriptionGap;
	private int textChartGap, angleTextCorrectionStart, defaultAngleTextCorrection;
	private String firstPieText, secondPieText, thirdPieText;
	private Color firstPieColor, secondPieColor, thirdPieColor;
	
	/**
	* Конструктор по умолчанию. Создает экземпляр нового компонента,
	* устанавливает значения переменных и делает компонент непрозрачным.
	*
	*/
	public ColoredUtilizationChart()
	{
		super();
 		firstPieValue = 1;
		secondPieValue = 1;
		thirdPieValue = 1;
		firstPieAngle = 120;
		secondPieAngle = 120;
		thirdPieAngle = 120;
		leftGap = 20;
		topGap = 15;
		textDescriptionGap = 50;
		textChartGap = 5;
		angleTextCorrectionStart = 25;
		defaultAngleTextCorrection = 20;
		firstPieText = "First";
		secondPieText = "Second";
		thirdPieText = "Third";
		firstPieColor = new Color (255, 0, 0);
		secondPieColor = new Color (0, 255, 0);
		thirdPieColor = new Color (0, 0, 255);
		// An opaque component must paint every pixel of its area, which paintComponent does by
		// filling the background first.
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
		// The chart scales to whatever size the layout gives it, since the diameter is derived
		// from the width and height on each paint.
		return new Dimension (10, 10);
	}
	
	/**
	* Установка значения первого сегмента ({@link firstPieValue}). Вызов метода 
	* {@link invalidate} приведет к аннулированию текущего компонента; повторное 
	* проецирование рисунка компонента.
	*
	*
	* @param pieeValue - Новое значение переменной.
	*/
	public void setFirstPieValue (int pieeValue)
	{
		firstPieValue	= pieeValue;
		// Setters only store values. Angles and labels are recomputed on the next paint, which
		// repaint schedules.
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка значения второго сегмента ({@link secondPieValue}). Вызов метода 
	* {@link invalidate} приведет к аннулированию текущего компонента; повторное 
	* проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	*/
	public void setSecondPieValue (int pieValue)
	{
		secondPieValue	= pieValue;
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка значения третьего сегмента ({@link thirdPieValue}). Вызов метода 
	* {@link invalidate} приведет к аннулированию текущего компонента; повторное 
	* проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	*/
	public void setThirdPieValue (int pieValue)
	{
		thirdPieValue	= pieValue;
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка цвета первого сегмента ({@link firstPieColor}). 
	* Вызов метода {@link invalidate} приведет к аннулированию текущего компонента; 
	* повторное проецирование рисунка компонента.
	*
	*
	* @param pieColor - Новое значение цвета.
	*/	
	public void setFirstPieColor (Color pieColor)
	{
		firstPieColor = pieColor;
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка цвета второго сегмента ({@link secondPieColor}). 
	* Вызов метода {@link invalidate} приведет к аннулированию текущего компонента; 
	* повторное проецирование рисунка компонента.
	*
	*
	* @param pieColor - Новое значение переменной цвета.
	*/
	public void setSecondPieColor (Color pieColor)
	{
		secondPieColor = pieColor;
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка цвета третьего сегмента ({@link thirdPieColor}). 
	* Вызов метода {@link invalidate} приведет к аннулированию текущего компонента; 
	* повторное проецирование рисунка компонента.
	*
	*
	* @param pieColor - Новое значение переменной цвета.
	*/
	public void setThirdPieColor (Color pieColor)
	{
		thirdPieColor = pieColor;
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка значения первого сегмента ({@link firstPieValue}), 
	* а также его описания ({@link firstPieText}).
	* Вызов метода {@link invalidate} приведет к аннулированию текущего компонента; 
	* повторное проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	* @param pieText - Описание сегмента.
	*/
	public void setFirstPieValue (int pieValue, String pieText)
	{
		firstPieValue	= pieValue;
		firstPieText	= pieText;
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка значения второго сегмента ({@link secondPieValue}), а также его 
	* описания ({@link secondPieText}).
	* Вызов метода {@link invalidate} приведет к аннулированию текущего компонента; 
	* повторное проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	* @param pieText - Описание сегмента.
	*/
	public void setSecondPieValue (int pieValue, String pieText)
	{
		secondPieValue	= pieValue;
		secondPieText	= pieText;
		invalidate ();
		repaint ();
	}
	
	/**
	* Установка значения третьего сегмента ({@link thirdPieValue}), а также его 
	* описания ({@link thirdPieText}).
	* Вызов метода {@link invalidate}, чтобы сделать текущий компонент недействительным.
	* Повторное проецирование рисунка компонента.
	*
	*
	* @param pieValue - Новое значение переменной.
	* @param pieText - Описание сегмента.
	*/
	public void setThirdPieValue (int pieValue,	String pieText)
	{
		thirdPieValue	= pieValue;
		thirdPieText	= pieText;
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
		// Swing relies on opaque components to cover their whole area. Without this fill, old
		// pixels would show through around the chart.
		if (isOpaque ())
		{
			g.setColor (getBackground ());
			g.fillRect(0, 0, getWidth (), getHeight ());
		}

		Insets insets = getInsets ();
		// Work on a copy so that translate and the antialiasing hint stay off the caller's
		// Graphics. The copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create ();
		Object savedHints = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.addRenderingHints (new RenderingHints (RenderingHints.KEY_ANTIALIASING, 
			RenderingHints.VALUE_ANTIALIAS_ON));
		
		int w = getWidth () - insets.left - insets.right;
		int h = getHeight () - insets.top - insets.bottom;
		int diameter, textPosX, textPosY;
		
		g2d.translate (insets.left, insets.top);
		// Example: a 200x150 area with no insets gives a diameter of 150 - 2 * 15 = 120 and a
		// legend x of 120 + 50 + 20 = 190.
		diameter = Math.min (w, h) - (Math.min (leftGap, topGap) * 2);
		textPosX = diameter + textDescriptionGap + leftGap;
		// This baseline centres one line of text vertically. Legend rows sit 15 px above and below
		// it.
		textPosY = (((h + g2d.getFontMetrics ().getAscent ()) / 2) - 1);
		
		int totalValue = firstPieValue + secondPieValue + thirdPieValue;
		if(totalValue > 0)
		{
			// Weights are multiplied by 360 in int, so each must stay below about 5.9 million.
			// Integer division can lose degrees: weights 1, 2 and 4 give 51, 102 and 205, which
			// total 358.
			secondPieAngle = (secondPieValue * 360) / totalValue;
			thirdPieAngle = (thirdPieValue * 360) / totalValue;
			firstPieAngle = (firstPieValue * 360) / totalValue;
			// The third colour fills the whole disc first. The third slice is therefore whatever
			// the first two leave uncovered, including degrees lost to rounding.
			g2d.setColor (thirdPieColor);
			g2d.fillArc (leftGap, topGap, diameter, diameter, 0, 360);
			g2d.setColor (secondPieColor);
			// Java arcs start at 3 o'clock and run counter-clockwise. Starting at 90 with a
			// negative extent draws clockwise from 12 o'clock: the first slice, then the second.
			g2d.fillArc (leftGap, topGap, diameter, diameter, 
					90 - firstPieAngle, -secondPieAngle);
			g2d.setColor (firstPieColor);
			g2d.fillArc (leftGap, topGap, diameter, diameter, 
					90, -firstPieAngle);
		}
		else
		{
			// Зафуговать в белый
			secondPieAngle = 0;
			// With no positive total, all angles are zero, so no value labels are drawn.
			thirdPieAngle = 0;
			firstPieAngle = 0;
			g2d.setColor (Color.WHITE);
			g2d.fillArc (leftGap, topGap, diameter, diameter, 0, 360);
		}
		
		// Дорисовка контура диаграммы
		g2d.setColor(Color.BLACK);
		g2d.drawArc (leftGap, topGap, diameter, diameter, 0, 360);
		
		// Добавим прямугольник с кирпичиками в правой части и акцентуем текст
		drawRectWithText(g2d, textPosX, textPosY - 15, firstPieColor, firstPieText);
		drawRectWithText(g2d, textPosX, textPosY, secondPieColor, secondPieText);
		drawRectWithText(g2d, textPosX, textPosY + 15, thirdPieColor, thirdPieText);

		// Добавим слова
		g2d.translate (diameter / 2 + leftGap, diameter / 2 + topGap);
		// The origin is now the chart centre, and the label points below are relative to it.
		int angleTextCor = 0;
		int textAngle = 0;
		g2d.setColor (getForeground ());
		
		// Рисуем значение первого сегмента
		if (firstPieAngle > 0)
		{
			textAngle = firstPieAngle / 2;
			// A first slice narrower than 25 degrees sets a 20-degree correction. This pushes the
			// next narrow label further clockwise so neighbouring labels do not overlap.
			if (firstPieAngle < angleTextCorrectionStart)
			{
				angleTextCor = defaultAngleTextCorrection;
			}
			// The angle is measured clockwise from 12 o'clock, with y pointing down. A radius of
			// (diameter + gap) / 2 puts the point just outside the circle.
			textPosY = (int)-((Math.cos (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			textPosX = (int)((Math.sin (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			drawRectPercentText (g2d, textPosX, textPosY, firstPieValue);
		}
		
		// Рисуем значение второго сегмента
		if (secondPieAngle > 0)
		{
			if (secondPieAngle < angleTextCorrectionStart)
			{
				// Consecutive narrow slices add up the correction. A wide slice resets it to zero.
				textAngle = firstPieAngle + (secondPieAngle / 2) + angleTextCor;
				angleTextCor += defaultAngleTextCorrection;
			}
			else
			{
				textAngle = firstPieAngle + (secondPieAngle / 2);
				angleTextCor = 0;
			}
			textPosY = (int)-((Math.cos (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			textPosX = (int)((Math.sin (Math.toRadians (textAngle)) * (diameter + textChartGap)) / 2);
			drawRectPercentText(g2d, textPosX, textPosY, secondPieValue);
		}
		
		// Рисуем значение третьего сегмента
		if (thirdPieAngle > 0)
		{
			if (thirdPieAngle < angleTextCorrectionStart)
			{
				// The third slice ends at 12 o'clock, so its label is placed back from 360. If an
				// earlier label was shifted, this one moves further clockwise past 12 o'clock.
				// Otherwise it moves 20 degrees counter-clockwise, away from the first label.
				if (angleTextCor > 0)
				{
					textAngle = 360 - (thirdPieAngle / 2) + angleTextCor + defaultAngleTextCorrection;
				}
				else
				{
					textAngle = 360 - (thirdPieAngle / 2) - defaultAngleTextCorrection;
				}
			}
			else
			{
				textAngle = 360 - (thirdPieAngle / 2) + angleTextCor;
			}
			// This keeps the angle within 0..360. Sine and cosine give the same point either way.
			textAngle = (textAngle > 360) ? (textAngle - 360) : textAngle;
			textPosY = (int)-((Math.cos (Math.toRadians (textAngle)) * 
				(diameter + textChartGap)) / 2);
			textPosX = (int)((Math.sin (Math.toRadians(textAngle)) * 
				(diameter + textChartGap)) / 2);
			drawRectPercentText(g2d, textPosX, textPosY, thirdPieValue);
		}
		
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, savedHints));
		g2d.dispose();
		super.paintComponent (g);
	}
	
	private void drawRectWithText (Graphics2D g2d, int x, int y, Color recColor, String text)
	{
		g2d.setColor (recColor);
		// The 10x10 swatch rests on the text baseline y. The text starts 15 px right of the
		// swatch's left edge.
		g2d.fillRect (x, y - 10, 10, 10);
		g2d.setColor (Color.BLACK);
		g2d.drawRect (x, y - 10, 10, 10);
		g2d.setColor (getForeground ());
		g2d.drawString (text, x + 15, y);
	}
	
	private void drawRectPercentText (Graphics2D g2d, int x, int y, long count)
	{
		String percentValue = new StringBuffer().append(count).toString();
		// Labels below the centre drop by the ascent so the text hangs under the point. Labels
		// left of the centre end at the point. Both keep the text off the circle.
		if (y > 0)
		{
			y += g2d.getFontMetrics ().getAscent();
		}
		if (x < 0)
		{
			x -= g2d.getFontMetrics ().stringWidth (percentValue);
		}
		g2d.setColor (getForeground ());
		// The 8-point font stays set on g2d, so later labels in the same paint are measured and
		// drawn with it.
		g2d.setFont (g2d.getFont ().deriveFont (Font.PLAIN, 8));
		g2d.drawString (percentValue, x, y);
	}
}

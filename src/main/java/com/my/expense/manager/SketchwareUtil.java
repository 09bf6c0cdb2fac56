/*
 * Holds shared helpers: a short toast, and loan EMI and fixed-deposit maturity calculators that
 * return two-decimal text. It also holds three view-side types: a category record, a bar chart
 * drawn from a list of maps, and an image view with pinch zoom and drag. The calculators parse
 * their String arguments with Double.parseDouble, so non-numeric text throws
 * NumberFormatException.
 */
package com.my.expense.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns { EMI, total payable, total interest } as "0.00" text. The term is years * 12 +
	 * months, and the rate is a yearly percentage.
	 */
	public static String[] getEMI(String _amount, String _rate, String _years, String _months) {
		double p = Double.parseDouble(_amount);
		// Turns a yearly percentage into a monthly fraction: 12 becomes 0.01.
		double r = Double.parseDouble(_rate) / 12 / 100;
		double n = Double.parseDouble(_years) * 12 + Double.parseDouble(_months);
		double pow = Math.pow(1 + r, n);
		// EMI = P·r·(1+r)^n / ((1+r)^n − 1); e.g. 100000 at 12% over 12 months gives pow ≈ 1.1268
		// and EMI 8884.88, total 106618.55, interest 6618.55. A rate of 0 makes this 0/0, which is
		// NaN.
		double emi = p * r * pow / (pow - 1);
		double total = emi * n;
		DecimalFormat df = new DecimalFormat("0.00");
		return new String[] {df.format(emi), df.format(total), df.format(total - p)};
	}
	
	/**
	 * The compounding index follows AddActivity's compoundings: 0 monthly, 1 quarterly, 2 half
	 * yearly, 3 annually.
	 */
	public static String getFdMaturity(String _principal, String _rate, String _years, String _months, int _compounding) {
		// Compoundings per year, picked by index; an index outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		double k = new int[] {12, 4, 2, 1}[_compounding];
		double t = Double.parseDouble(_years) + Double.parseDouble(_months) / 12;
		// P·(1 + rate/(100k))^(k·t); e.g. 10000 at 10% quarterly for 1 year is 10000·1.025^4 =
		// 11038.13, and annually for 6 months is 10000·1.1^0.5 = 10488.09.
		double maturity = Double.parseDouble(_principal) * Math.pow(1 + Double.parseDouble(_rate) / (100 * k), k * t);
		return new DecimalFormat("0.00").format(maturity);
	}
	
	public static void getAllKeysFromMap(Map<String, Object> _map, ArrayList<String> _output) {
		// Appends rather than replaces, so entries already in _output stay; the new keys follow
		// the map's iteration order.
		_output.addAll(_map.keySet());
	}
	
	/**
	 * Being an inner class, it can only be created through an instance of the enclosing class.
	 */
	public class CategoryClass {
		private String categoryname;
		private int catimage;
		
		public CategoryClass(String _categoryname, int _catimage) {
			categoryname = _categoryname;
			catimage = _catimage;
		}
		
		public String getCategoryname() {
			return categoryname;
		}
		
		public int getCatimage() {
			return catimage;
		}
	}
	
	/**
	 * Draws one bar per map, in list order. Bar heights are in proportion to the largest value
	 * under valueKey, and each bar has the text under labelKey below it.
	 */
	public class BarChartView extends View {
		private ArrayList<HashMap<String, Object>> list;
		private String valueKey;
		private String labelKey;
		private Paint barPaint = new Paint();
		private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		public BarChartView(Context _context, ArrayList<HashMap<String, Object>> _list, String _valueKey, String _labelKey) {
			super(_context);
			list = _list;
			valueKey = _valueKey;
			labelKey = _labelKey;
			barPaint.setColor(Color.parseColor("#2196F3"));
			textPaint.setColor(Color.DKGRAY);
			textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
			textPaint.setTextAlign(Paint.Align.CENTER);
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// max starts at 0, so if no value is above zero no bar is drawn, only labels; a
			// missing or non-numeric value makes onDraw throw.
			double max = 0;
			for (int i = 0; i < list.size(); i++) {
				max = Math.max(max, Double.parseDouble(list.get(i).get(valueKey).toString()));
			}
			// An empty list divides by zero here, giving Infinity, but both loops then do nothing.
			float barWidth = (float) getWidth() / list.size();
			// Keeps 1.5 text heights at the bottom for labels; e.g. 10dp on a density-2 screen is
			// 20px text, so 30px is reserved.
			float textHeight = textPaint.getTextSize() * 1.5f;
			float chartHeight = getHeight() - textHeight;
			for (int i = 0; i < list.size(); i++) {
				double value = Double.parseDouble(list.get(i).get(valueKey).toString());
				float left = i * barWidth;
				if (max > 0) {
					float top = chartHeight - (float) (value / max * chartHeight);
					// Each bar fills the middle 80% of its slot, leaving 10% on either side.
					canvas.drawRect(left + barWidth * 0.1f, top, left + barWidth * 0.9f, chartHeight, barPaint);
				}
				canvas.drawText(list.get(i).get(labelKey).toString(), left + barWidth / 2, getHeight() - textPaint.getTextSize() * 0.3f, textPaint);
			}
		}
	}
	
	/**
	 * An ImageView that zooms with a pinch and moves its image with a drag, through the image
	 * matrix.
	 */
	public class ZoomableImageView extends ImageView {
		private Matrix matrix = new Matrix();
		private ScaleGestureDetector scaleDetector;
		private float lastX;
		private float lastY;
		
		public ZoomableImageView(Context _context) {
			super(_context);
			setScaleType(ImageView.ScaleType.MATRIX);
			scaleDetector = new ScaleGestureDetector(_context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector detector) {
					// Scaling about the pinch focus keeps the point under the fingers in place.
					matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
					setImageMatrix(matrix);
					return true;
				}
			});
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// The detector sees the event first, so isInProgress below already reflects this
			// event.
			scaleDetector.onTouchEvent(event);
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				break;
				case MotionEvent.ACTION_POINTER_UP:
				// Carry on the drag from a finger that is still down.
				int index = event.getActionIndex() == 0 ? 1 : 0;
				lastX = event.getX(index);
				lastY = event.getY(index);
				break;
				case MotionEvent.ACTION_MOVE:
				// Panning is skipped during a pinch, but lastX and lastY still update so a later
				// drag does not jump.
				if (!scaleDetector.isInProgress()) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					setImageMatrix(matrix);
				}
				lastX = event.getX();
				lastY = event.getY();
				break;
			}
			// Returning true keeps this view receiving the rest of the gesture's events.
			return true;
		}
	}
}

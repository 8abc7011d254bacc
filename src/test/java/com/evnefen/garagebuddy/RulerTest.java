/*
 * Builds the ruler screen and walks its whole view tree, keeping the text of marks whose pixel
 * height equals the one_inch or one_centimeter dimen. The test therefore depends on layout sizes:
 * five inch marks and twelve centimetre marks, in tree order, plus exactly one view whose text
 * contains "cm".
 */
package com.evnefen.garagebuddy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 7: the ruler, started directly. */
@RunWith(RobolectricTestRunner.class)
public class RulerTest {

	/** the numbers of the marks that are exactly one of the given dimen high */
	private static void collect(View view, int height, List<String> marks) {
		// Groups are searched depth first, so marks are collected in layout order. A leaf of
		// matching height that is not a TextView would throw ClassCastException.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); ++i)
				collect(((ViewGroup)view).getChildAt(i), height, marks);
		else if (view.getHeight() == height)
			marks.add(((TextView)view).getText().toString());
	}

	@Test
	public void rulerShowsNumberedInchAndCentimetreMarks() {
		Activity ruler = Robolectric.buildActivity(RulerActivity.class).setup().get();
		View root = ruler.findViewById(android.R.id.content);
		List<String> inches = new ArrayList<>(), centimetres = new ArrayList<>();
		collect(root, ruler.getResources().getDimensionPixelSize(R.dimen.one_inch), inches);
		collect(root, ruler.getResources().getDimensionPixelSize(R.dimen.one_centimeter), centimetres);
		assertEquals(Arrays.asList("1", "2", "3", "4", "5"), inches);
		assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"), centimetres);
		ArrayList<View> heads = new ArrayList<>();
		// Exactly one view on the screen may contain the text "cm".
		root.findViewsWithText(heads, "cm", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, heads.size());
	}
}

/*
 * Gives ViewPager pages a parallax effect by sliding chosen child views horizontally at their own
 * rates as pages scroll. Rules are added through chained addRule calls and kept in a list. For
 * each page between -1 and 1, transformPage passes every rule to applyRule, which shifts that
 * rule's child by the position times the page width divided by a per-side factor. Pages farther
 * out only get alpha 1.
 */
package app.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ParallaxTransformer implements ViewPager.PageTransformer
{
	private List<ParallaxRule> rules;

	public ParallaxTransformer()
	{
		rules = new ArrayList<>();
	}

	/**
	 * Skips rules that fail isValid and rules whose view is not in this page. Because width is
	 * divided by a float, the division is not truncated. For example, width 1080, position 0.5 and
	 * leftFactor 2 give translationX -0.5 * 540 = -270.
	 */
	private void applyRule(View page, float position, int width, ParallaxRule rule, boolean left)
	{
		if (!rule.isValid()) return;
		if (page.findViewById(rule.viewId) == null) return;
		if (left && !rule.ignoresLeft())
		{
			page.findViewById(rule.viewId).setTranslationX(-position * (width / rule.leftFactor));
		}
		else
		{
			if (!left && !rule.ignoresRight())
			{
				page.findViewById(rule.viewId).setTranslationX(-position * (width / rule.rightFactor));
			}
		}
	}

	@Override
	public void transformPage(View page, float position)
	{
		int viewWidth = page.getWidth();
		if (position < -1)
		{
			page.setAlpha(1);
		}
		else if (position <= 1 && rules != null)
		{
			// left is true only for positive positions, so a page at exactly 0 uses rightFactor.
			for (ParallaxRule rule : rules)
				applyRule(page, position, viewWidth, rule, position > 0);
		}
		else
		{
			page.setAlpha(1);
		}
	}

	public ParallaxTransformer addRule(ParallaxRule rule)
	{
		if (rules != null)
			rules.add(rule);
		return this;
	}

	public static class ParallaxRule
	{
		int viewId;
		float leftFactor;
		float rightFactor;

		public ParallaxRule(int childViewId, float leftF, float rightF)
		{
			viewId = childViewId;
			leftFactor = leftF;
			rightFactor = rightF;
		}

		/**
		 * A factor exactly equal to this sentinel turns off translation for that side, and the
		 * float is compared with ==.
		 */
		public boolean ignoresLeft()
		{
			return leftFactor == -101.1986F;
		}

		public boolean ignoresRight()
		{
			return rightFactor == -101.1986F;
		}

		public boolean isValid()
		{
			// A zero factor would make width divided by the factor infinite, and view id -1
			// (View.NO_ID) names no child, so both are rejected.
			return leftFactor != 0.0F && rightFactor != 0.0F && viewId != -1;
		}
	}
}

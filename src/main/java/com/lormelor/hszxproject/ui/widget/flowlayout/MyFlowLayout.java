/*
 * Arranges child views left to right in rows, starting a new row when the next child would pass
 * the padded width. onMeasure groups the children into Line objects, stores them in the lines
 * field and sums their heights to get the view's own height. onLayout then places children from
 * that same list, so it relies on onMeasure having run first. Each Line tracks its children, its
 * total width including gaps, and its tallest child.
 */
package com.lormelor.hszxproject.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyFlowLayout extends ViewGroup {
    /**
     * Rebuilt on every measure pass and read by onLayout; it is null until the first measure.
     */
    ArrayList<Line> lines;

    /**
     * Gaps in pixels between neighbours in a row (horizontal) and between rows (vertical); the
     * setters raise anything under 15 to 15.
     */
    private int mHorizontalSpacing = 30;
    private int mVerticalSpacing = 20;

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Values under 15 are clamped, so 10 becomes 15 and 30 stays 30.
     */
    public void setHorizontalSpacing(int mHorizontalSpacing) {
        if (mHorizontalSpacing < 15) {
            this.mHorizontalSpacing = 15;
        } else {
            this.mHorizontalSpacing = mHorizontalSpacing;
        }
    }

    public void setVerticalSpacing(int mVerticalSpacing) {
        if (mVerticalSpacing < 15) {
            this.mVerticalSpacing = 15;
        } else {
            this.mVerticalSpacing = mVerticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lines = new ArrayList<Line>();
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);//父布局给出的宽度
        // Only the padding is subtracted; the children themselves are measured with no width
        // limit.
        int width = screenWidth - getPaddingLeft() - getPaddingRight();
        Line line = new Line();

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Both specs of 0 mean unspecified, so each child reports its preferred size whatever
            // the available width.
            view.measure(0, 0);

            // An empty row always takes the child, so a child wider than the row still gets a row
            // of its own.
            if (line.getLineList().size() == 0) {
                line.addView(view);
            } else if (line.getLineList().size() != 0 && (view.getMeasuredWidth() + line.getWidth() + mHorizontalSpacing) > width) {
                lines.add(line);
                line = new Line();
                line.addView(view);
            } else {
                line.addView(view);
            }
            // The open row is stored only after the last child; with no children lines stays empty
            // and the height is just the padding.
            if (i == getChildCount() - 1) {
                lines.add(line);
            }
        }

        int realHeight = getPaddingBottom() + getPaddingTop();//实际的高度
        for (Line l : lines) {
            realHeight += l.getHeight();
        }

        // Gaps go only between rows, so three rows add two vertical spacings.
        setMeasuredDimension(screenWidth, (realHeight + Math.max(0, lines.size() - 1) * mVerticalSpacing));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int curH = getPaddingTop();
        int curW = getPaddingLeft();

        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);

            if (i > 0) {
                // Each row starts below the previous row's tallest child plus the vertical gap.
                curH += lines.get(i - 1).getHeight() + mVerticalSpacing;
            }

            ArrayList<View> viewList = line.getLineList();

            int horizontalSpacing = getLineRemainSpacing(line) / viewList.size();

            for (int j = 0; j < viewList.size(); j++) {
                View view = viewList.get(j);
                // Fixes the width at the measured value, while a height spec of 0 leaves the
                // height unspecified.
                view.measure(MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), MeasureSpec.EXACTLY), 0);
                if (j == 0) {
                    view.layout(curW, curH, curW + view.getMeasuredWidth(), curH + view.getMeasuredHeight());
                } else {
                    View preView = viewList.get(j - 1);
                    int preRight = preView.getRight() + mHorizontalSpacing;
                    // Later children share the first child's top and at least its bottom, so a shorter
                    // child is stretched to its height.
                    view.layout(preRight, preView.getTop(), preRight + view.getMeasuredWidth(),
                            Math.max(viewList.get(0).getBottom(), preView.getTop() + view.getMeasuredHeight()));
                }
            }
        }
    }

    /**
     * 每行末尾剩余的宽度
     */
    private int getLineRemainSpacing(Line line) {
        // Only meaningful after onMeasure, since it uses the measured width.
        return getMeasuredWidth() - getPaddingRight() - getPaddingLeft() - line.getWidth();
    }

    /**
     * A single row, filled by onMeasure in child order.
     */
    class Line {
        private ArrayList<View> lineList = new ArrayList<View>();
        private int width;
        private int height;

        public void addView(View view) {
            if (!lineList.contains(view)) {
                lineList.add(view);
            }

            if (lineList.size() == 1) {
                width = view.getMeasuredWidth();
            } else {
                // Children 100 and 50 wide with spacing 30 give a width of 100, then 100+50+30 =
                // 180.
                width += view.getMeasuredWidth() + mHorizontalSpacing;
            }

            // The row's height is that of its tallest child.
            height = Math.max(height, view.getMeasuredHeight());
        }

        public ArrayList<View> getLineList() {
            return lineList;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}

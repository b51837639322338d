/*
 * ListView that measures itself at the full height of its rows instead of scrolling, so it can sit
 * inside another scrolling container.
 */
package com.ut.ac.remote.control.Utils.sectionrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

class AC_ChildListView extends ListView
{

    public AC_ChildListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public AC_ChildListView(Context context, AttributeSet   attrs)
    {
        super(context, attrs);
    }

    public AC_ChildListView(Context context)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        // AT_MOST with a huge size lets every row be measured. The shift keeps the size inside the
        // bits MeasureSpec reserves for it, since the top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Stores the measured height in the layout params so the parent lays the list out at that
        // height.
        params.height = getMeasuredHeight();

    }
}

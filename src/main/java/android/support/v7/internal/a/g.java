package android.support.v7.internal.a;

import android.support.v4.h.ch;
import android.view.View;

final class g extends ch
{
    private e a;

    g(e actionbarcontroller)
    {
        a = actionbarcontroller;
    }

    @Override
    public final void b(View view)
    {
        e.access$600(a, null);
        a.i.requestLayout();
    }
}

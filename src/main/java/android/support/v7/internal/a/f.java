package android.support.v7.internal.a;

import android.support.v4.h.ax;
import android.support.v4.h.ch;
import android.view.View;

final class f extends ch
{
    private e a;

    f(e actionbarcontroller)
    {
        a = actionbarcontroller;
    }

    @Override
    public final void b(View view)
    {
        if (a.t && a.m != null)
        {
            ax.b(a.m, 0.0F);
            ax.b(a.i, 0.0F);
        }
        if (a.l != null && a.q == 1)
        {
            a.l.setVisibility(8);
        }
        a.i.setVisibility(8);
        a.i.a(false);
        e.access$600(a, null);
        if (a.c != null)
        {
            a.c.a(a.b);
            a.b = null;
            a.c = null;
        }
        if (a.h != null)
        {
            ax.q(a.h);
        }
    }
}

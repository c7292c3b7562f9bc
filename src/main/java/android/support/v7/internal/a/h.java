package android.support.v7.internal.a;

import android.support.v4.h.ci;
import android.view.View;

final class h
    implements ci
{
    private e a;

    h(e actionbarcontroller)
    {
        a = actionbarcontroller;
    }

    @Override
    public final void a()
    {
        ((View)a.i.getParent()).invalidate();
    }
}

package android.support.v7.internal.a;

import android.content.Context;
import android.support.v7.internal.view.menu.j;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public final class i extends android.support.v7.f.a
    implements j
{

    private WeakReference<View> d;
    private e e_2;
    private final Context a;
    private android.support.v7.f.b c;
    private final android.support.v7.internal.view.menu.i b;

    public i(e actionbarcontroller, Context context1, android.support.v7.f.b callback)
    {
        e_2 = actionbarcontroller;
        a = context1;
        c = callback;
        b = (new android.support.v7.internal.view.menu.i(context1)).a(1);
        b.a(this);
    }

    @Override
    public final MenuInflater a()
    {
        return new android.support.v7.internal.view.f(a);
    }

    @Override
    public final void a(int i)
    {
        b(e_2.f.getResources().getString(i));
    }

    @Override
    public final void a(android.support.v7.internal.view.menu.i menu)
    {
        if (c != null)
        {
            d();
            e_2.k.a();
        }
    }

    @Override
    public final void a(View view)
    {
        e_2.k.d(view);
        d = new WeakReference<View>(view);
    }

    @Override
    public final void a(CharSequence charsequence)
    {
        e_2.k.b(charsequence);
    }

    @Override
    public final void a(boolean flag)
    {
        super.a(flag);
        e_2.k.a(flag);
    }

    @Override
    public final boolean a(android.support.v7.internal.view.menu.i menu, MenuItem menuitem)
    {
        if (c != null)
        {
            return c.a(this, menuitem);
        } else
        {
            return false;
        }
    }

    @Override
    public final Menu b()
    {
        return b;
    }

    @Override
    public final void b(int i)
    {
        a(e_2.f.getResources().getString(i));
    }

    @Override
    public final void b(CharSequence charsequence)
    {
        e_2.k.a(charsequence);
    }

    @Override
    public final void c()
    {
        if (e_2.a_3 == this)
        {
            if (!e.access$800(e.access$1400(e_2), e_2.u, false))
            {
                e_2.b = this;
                e_2.c = c;
            } else
            {
                c.a(this);
            }
            c = null;
            e_2.e(false);
            e_2.k.d();
            e_2.j.a().sendAccessibilityEvent(32);
            e_2.h.b(e_2.d);
            e_2.a_3 = null;
        }
    }

    @Override
    public final void d()
    {
        if (e_2.a_3 == this)
        {
            b.f();
            try
            {
                c.b(this, b);
            }
            finally
            {
                b.g();
            }
        }
    }

    public final boolean e()
    {
        b.f();
        try
        {
            return c.a(this, b);
        }
        finally
        {
            b.g();
        }
    }

    @Override
    public final CharSequence f()
    {
        return e_2.k.b();
    }

    @Override
    public final CharSequence g()
    {
        return e_2.k.c();
    }

    @Override
    public final boolean h()
    {
        return e_2.k.f();
    }

    @Override
    public final View i()
    {
        return d != null ? d.get() : null;
    }
}

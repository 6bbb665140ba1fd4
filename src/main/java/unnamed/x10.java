/*
 * Abstract Serializable base for wk that holds an ia2 in H and a transient list L, which
 * serialization leaves out. d and g each take a ka2 from sq.d() and combine it with the result of
 * f().
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public abstract class x10 implements wk, Serializable {
    public transient List L;
    public final ia2 H;

    public x10(ia2 ia) {
        // A null argument falls back to ia2.a0, so H is never null.
        H = ia == null ? ia2.a0 : ia;
    }

    @Override
    public final me1 d(sq1 sq, Class c) {
        ka2 ka = sq.d();
        n8 n = f();
        // When f() gives null, d returns me1.V unchanged.
        if (n == null) {
            return me1.V;
        }
        n.f();
        return me1.V.a(ka.L(n));
    }

    @Override
    public ia2 e() {
        return H;
    }

    @Override
    public final yd1 g(sq1 sq, Class c) {
        ((tq1) sq).getClass();
        yd1 yd = yd1.Y;
        ka2 ka = sq.d();
        v8 v = f();
        yd1 member;
        if (v != null) {
            member = ka.p(v);
        } else {
            member = null;
        }
        // yd is the constant yd1.Y. If it were null, g would return the member, or wk.b when there
        // is no member.
        if (yd == null) {
            return member == null ? wk.b : member;
        }
        if (member == null) {
            return yd;
        }
        return yd.f(member);
    }

    /**
     * The copy constructor shares H but does not copy L.
     */
    public x10(x10 x) {
        H = x.H;
    }
}

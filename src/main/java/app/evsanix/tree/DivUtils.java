/*
 * Helpers that sort divs by their concrete subtype of v8.g_2. isContainer splits the ten leaf
 * kinds from the six container kinds, getTypeName gives each kind a lowercase label, and
 * hasNestedItems searches down through container and grid divs. Each of these throws D0.c_2 for a
 * subtype it does not list. toInterpolator maps an animation curve constant to an Android
 * Interpolator, and findSelectedTab picks an O2_2.f_2 entry by an id resolved through a resolver.
 */
package app.evsanix.tree;

import G9.k_2;

import kotlin.jvm.internal.Intrinsics;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import v8.A_2;
import v8.O2_2;
import v8.q_2;

public final class DivUtils {
    // checks the div itself first, then the children of containers and grids
    public static final boolean hasNestedItems(v8.g_2 div) {
        // A non-null q(), u() or t() on the div's a() result makes the answer true at once,
        // without looking at any children.
        A_2 common = div.a();
        if (common.q() == null && common.u() == null && common.t() == null) {
            boolean contains;
            if (div instanceof v8.g_2.b_2) {
                Iterable<v8.g_2> items = (Iterable) ((v8.g_2.b_2) div).b.t;
                // Every child is checked, even after a true result, and the answer is whether any
                // child gave true; for example, children [text, grid whose child has a non-null
                // q()] give [false, true], so true. An empty container gives false.
                ArrayList list = new ArrayList<>(k_2.v(items, 10));
                for (v8.g_2 item : items) {
                    list.add(Boolean.valueOf(hasNestedItems(item)));
                }
                contains = list.contains(Boolean.TRUE);
            } else if (div instanceof v8.g_2.f_2) {
                Iterable<v8.g_2> items = (Iterable) ((v8.g_2.f_2) div).b.t;
                ArrayList list = new ArrayList<>(k_2.v(items, 10));
                for (v8.g_2 item : items) {
                    list.add(Boolean.valueOf(hasNestedItems(item)));
                }
                contains = list.contains(Boolean.TRUE);
            } else {
                // Gallery, pager, tabs and state divs (d_2, j_2, o_2, n_2) are not searched here,
                // so nothing inside them can make the result true.
                if (!(div instanceof v8.g_2.p_2) && !(div instanceof v8.g_2.g_3) && !(div instanceof v8.g_2.e_2)
                        && !(div instanceof v8.g_2.l_2) && !(div instanceof v8.g_2.h_2) && !(div instanceof v8.g_2.n_2)
                        && !(div instanceof v8.g_2.d_2) && !(div instanceof v8.g_2.j_2) && !(div instanceof v8.g_2.o_2)
                        && !(div instanceof v8.g_2.c_2) && !(div instanceof v8.g_2.k_2) && !(div instanceof v8.g_2.m_2)
                        && !(div instanceof v8.g_2.q_2) && !(div instanceof v8.g_2.i_2)) {
                    throw new D0.c_2();
                }
                contains = false;
            }
            return contains;
        }
        return true;
    }

    public static final Interpolator toInterpolator(q_2 style) {
        Interpolator interpolator;
        // Each call builds a new interpolator; a constant without a case throws D0.c_2.
        switch (style) {
            case LINEAR:
                interpolator = new LinearInterpolator();
                break;
            case EASE:
                interpolator = new n7.c_2(n7.c_2.c);
                break;
            case EASE_IN:
                interpolator = new n7.a_2(n7.a_2.c);
                break;
            case EASE_OUT:
                interpolator = new n7.d_2(n7.d_2.c);
                break;
            case EASE_IN_OUT:
                interpolator = new n7.b_2(n7.b_2.c);
                break;
            case SPRING:
                interpolator = new n7.g_2();
                break;
            default:
                throw new D0.c_2();
        }
        return interpolator;
    }

    // the entry whose id matches the resolved default id, else the first entry
    public static final O2_2.f_2 findSelectedTab(O2_2 div, s8.d_2 resolver) {
        // list.get(0) below throws IndexOutOfBoundsException when the list is empty, including
        // when h is null.
        List<O2_2.f_2> list = div.s;
        s8.b_2<String> selectedId = div.h;
        if (selectedId != null) {
            for (O2_2.f_2 tab : list) {
                // The expression is resolved again for each entry, and Intrinsics.areEqual treats
                // two nulls as equal, so an entry with a null d matches an id that resolves to
                // null.
                if (Intrinsics.areEqual(tab.d, selectedId.a(resolver))) {
                    return tab;
                }
            }
        }
        return list.get(0);
    }

    public static final String getTypeName(v8.g_2 div) {
        if (div instanceof v8.g_2.p_2) {
            return "text";
        } else if (div instanceof v8.g_2.g_3) {
            return "image";
        } else if (div instanceof v8.g_2.e_2) {
            return "gif";
        } else if (div instanceof v8.g_2.l_2) {
            return "separator";
        } else if (div instanceof v8.g_2.h_2) {
            return "indicator";
        } else if (div instanceof v8.g_2.m_2) {
            return "slider";
        } else if (div instanceof v8.g_2.i_2) {
            return "input";
        } else if (div instanceof v8.g_2.q_2) {
            return "video";
        } else if (div instanceof v8.g_2.b_2) {
            return "container";
        } else if (div instanceof v8.g_2.f_2) {
            return "grid";
        } else if (div instanceof v8.g_2.n_2) {
            return "state";
        } else if (div instanceof v8.g_2.d_2) {
            return "gallery";
        } else if (div instanceof v8.g_2.j_2) {
            return "pager";
        } else if (div instanceof v8.g_2.o_2) {
            return "tabs";
        } else if (div instanceof v8.g_2.c_2) {
            return "custom";
        }
        // Any subtype not labelled above ends here and throws unless it is k_2.
        if (!(div instanceof v8.g_2.k_2)) {
            throw new D0.c_2();
        }
        return "select";
    }

    public static final boolean isContainer(v8.g_2 div) {
        // The ten leaf kinds; ChildrenNode gives exactly these s_2.c instead of a child list, so
        // the two lists have to stay in step.
        if (!(div instanceof v8.g_2.p_2) && !(div instanceof v8.g_2.g_3) && !(div instanceof v8.g_2.e_2)
                && !(div instanceof v8.g_2.l_2) && !(div instanceof v8.g_2.h_2) && !(div instanceof v8.g_2.m_2)
                && !(div instanceof v8.g_2.i_2) && !(div instanceof v8.g_2.c_2) && !(div instanceof v8.g_2.k_2)
                && !(div instanceof v8.g_2.q_2)) {
            // The six container kinds; ChildrenNode reads a child list for each of them.
            if (!(div instanceof v8.g_2.b_2) && !(div instanceof v8.g_2.f_2) && !(div instanceof v8.g_2.d_2)
                    && !(div instanceof v8.g_2.j_2) && !(div instanceof v8.g_2.o_2) && !(div instanceof v8.g_2.n_2)) {
                throw new D0.c_2();
            }
            return true;
        }
        return false;
    }
}

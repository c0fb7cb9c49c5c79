/*
 * Walks a div tree lazily through an iterator that keeps a stack of per-div nodes: a ChildrenNode
 * for a container and a SingleNode for anything else. Each step asks the node from stack.t() for
 * its next child. A leaf child is returned at once. A container child gets a new ChildrenNode
 * pushed, while stack.e is below maxDepth, and that node then returns the container. A node with
 * nothing left is dropped so its parent resumes. The filter decides whether a container and
 * everything under it are walked, and onVisit runs on a container after its last child has been
 * handed out.
 */
package app.evsanix.tree;

import F7.p_2;

import G9.E_2;
import G9.k_2;
import G9.s_2;

import kotlin.jvm.functions.Function1;

import T9.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import v8.O2_2;
import v8.U2_2;

/**
 * Depth-first walk over a div and its nested divs, going at most maxDepth containers deep.
 */
public final class DivTreeSequence implements ba.h_2<v8.g_2> {
    /**
     * Optional predicate, tested only on containers through ChildrenNode; null lets every
     * container through, and leaves are never tested.
     */
    public final m_2 filter;

    /**
     * Compared against stack.e before a container child is pushed; a container met at the limit is
     * still returned, but its children are not visited.
     */
    public final int maxDepth;

    /**
     * Optional callback that ChildrenNode calls with its container once the children are used up;
     * null skips it.
     */
    public final p_2 onVisit;

    public final v8.g_2 root;

    public DivTreeSequence(v8.g_2 root, Function1 filter, p_2 onVisit, int maxDepth) {
        this.root = root;
        this.filter = (m_2) filter;
        this.onVisit = onVisit;
        this.maxDepth = maxDepth;
    }

    @Override
    public final Iterator<v8.g_2> iterator() {
        // Each call builds a new iterator with its own stack, so separate walks over the same tree
        // do not share position.
        return new DivTreeIterator(root);
    }

    /**
     * A node hands out one div per nextChild call and returns null when it has none left;
     * current() is the div the node was built for.
     */
    public interface IteratorNode {
        v8.g_2 current();

        v8.g_2 nextChild();
    }

    public final class DivTreeIterator extends G9.b_2<v8.g_2> {
        public final G9.h_2<IteratorNode> stack;

        /**
         * Recursive: after pushing or dropping a node it calls itself, so one call may go down or
         * back up several levels before it finds a div, and it yields null only once stack.t()
         * gives null.
         */
        public final v8.g_2 nextDiv() {
            G9.h_2 stack = this.stack;
            IteratorNode node = (IteratorNode) stack.t();
            if (node == null) {
                return null;
            }
            v8.g_2 childDiv = node.nextChild();
            if (childDiv == null) {
                // the node is exhausted: drop it and continue with its parent
                stack.w();
                childDiv = nextDiv();
            } else if (!childDiv.equals(node.current()) && DivUtils.isContainer(childDiv)) {
                int depth = stack.e;
                DivTreeSequence sequence = DivTreeSequence.this;
                // At the limit the container is returned like a leaf, and its subtree, the filter
                // check and onVisit are all skipped.
                if (depth < sequence.maxDepth) {
                    stack.h(DivUtils.isContainer(childDiv) ? new ChildrenNode(childDiv, (Function1) sequence.filter, sequence.onVisit) : new SingleNode(childDiv));
                    // The new node answers first with the container itself, or with null if the
                    // filter rejects it; in that case the node is dropped one level down and the
                    // walk moves on past the whole subtree.
                    childDiv = nextDiv();
                }
            }
            return childDiv;
        }

        // The base's computeNext: the next div, or the end of the walk when none is left.
        @Override
        public final void a() {
            v8.g_2 next = nextDiv();
            if (next != null) {
                b(next);
            } else {
                c = E_2.Done;
            }
        }

        public DivTreeIterator(v8.g_2 root) {
            c = E_2.NotReady;
            G9.h_2 stack = new G9.h_2<>();
            // The root goes in regardless of maxDepth, so a container root has its children listed
            // unless the filter rejects it.
            stack.h(DivUtils.isContainer(root) ? new ChildrenNode(root, (Function1) DivTreeSequence.this.filter, DivTreeSequence.this.onVisit) : new SingleNode(root));
            this.stack = stack;
        }
    }

    public static final class ChildrenNode implements IteratorNode {
        /**
         * Built on the first call after the container itself has been returned, then reused, with
         * index marking the next entry.
         */
        public List<? extends v8.g_2> children;

        public final m_2 filter;

        public int index;

        public final p_2 onVisit;

        /**
         * Stays false when the filter rejects the div, so the node returns null without ever
         * reaching the children.
         */
        public boolean started;

        public final v8.g_2 div;

        @Override
        public final v8.g_2 current() {
            return this.div;
        }

        public ChildrenNode(v8.g_2 div, Function1 filter, p_2 onVisit) {
            this.div = div;
            this.filter = (m_2) filter;
            this.onVisit = onVisit;
        }

        @Override
        public final v8.g_2 nextChild() {
            v8.g_2 next = null;
            v8.g_2 div = this.div;
            // the container itself comes first, unless the filter rejects it
            if (!this.started) {
                m_2 filter = this.filter;
                if (filter == null || (Boolean) ((Function1) filter).invoke(div)) {
                    this.started = true;
                    return div;
                }
                return null;
            }

            List children = this.children;
            // Children are worked out once per node: the leaf kinds get s_2.c, and each container
            // kind reads its own list.
            if (children == null) {
                children = s_2.c;
                if (!(div instanceof v8.g_2.p_2) && !(div instanceof v8.g_2.g_3) && !(div instanceof v8.g_2.e_2)
                        && !(div instanceof v8.g_2.l_2) && !(div instanceof v8.g_2.h_2) && !(div instanceof v8.g_2.m_2)
                        && !(div instanceof v8.g_2.i_2) && !(div instanceof v8.g_2.c_2) && !(div instanceof v8.g_2.k_2)
                        && !(div instanceof v8.g_2.q_2)) {
                    if (div instanceof v8.g_2.b_2) {
                        children = ((v8.g_2.b_2) div).b.t;
                    } else if (div instanceof v8.g_2.f_2) {
                        children = ((v8.g_2.f_2) div).b.t;
                    } else if (div instanceof v8.g_2.d_2) {
                        children = ((v8.g_2.d_2) div).b.r;
                    } else if (div instanceof v8.g_2.j_2) {
                        children = ((v8.g_2.j_2) div).b.o;
                    } else if (div instanceof v8.g_2.o_2) {
                        // Each element of b.o is a U2_2.e_2 whose a_6 is the child div, so those
                        // divs are gathered into a new list.
                        Iterable<U2_2.e_2> iterable = (Iterable) ((v8.g_2.o_2) div).b.o;
                        ArrayList arrayList = new ArrayList<>(k_2.v(iterable, 10));
                        children = arrayList;
                        for (U2_2.e_2 item : iterable) {
                            arrayList.add(item.a_6);
                        }
                    } else {
                        if (!(div instanceof v8.g_2.n_2)) {
                            // A div of any type not handled above throws D0.c_2.
                            throw new D0.c_2();
                        }
                        // Only states whose div c is non-null are kept, so a state without a div
                        // adds no child.
                        Iterable<O2_2.f_2> iterable = (Iterable) ((v8.g_2.n_2) div).b.s;
                        ArrayList arrayList = new ArrayList<>();
                        children = arrayList;
                        for (O2_2.f_2 state : iterable) {
                            v8.g_2 stateDiv = state.c;
                            if (stateDiv != null) {
                                arrayList.add(stateDiv);
                            }
                        }
                    }
                }
                this.children = children;
            }
            // After the last child, onVisit fires and null is returned; the iterator then drops
            // this node, so onVisit runs once for each walked container.
            if (this.index < children.size()) {
                next = (v8.g_2) children.get(this.index++);
            } else {
                p_2 onVisit = this.onVisit;
                if (onVisit != null) {
                    onVisit.invoke(div);
                }
            }
            return next;
        }
    }

    public static final class SingleNode implements IteratorNode {
        public boolean consumed;

        public final v8.g_2 div;

        @Override
        public final v8.g_2 current() {
            return this.div;
        }

        public SingleNode(v8.g_2 div) {
            this.div = div;
        }

        @Override
        public final v8.g_2 nextChild() {
            // Yields its div on the first call and null on every later call.
            if (this.consumed) return null;
            this.consumed = true;
            return this.div;
        }
    }
}

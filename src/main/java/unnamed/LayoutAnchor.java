/*
 * Models one connection point of a layout widget. It links to a target anchor with an offset,
 * while the target keeps a set of the anchors that depend on it, so connecting and resetting
 * update both sides. canConnect decides which type pairs may link, and getOffset picks between the
 * plain offset and a resolved one when widgets have visibility 8. Each anchor can hold a solver
 * variable that is reused across passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LayoutAnchor {
    public final LayoutWidget owner;
    public final int type;
    public LayoutAnchor target;
    public EquationVariable solverVariable;
    /**
     * Anchors whose target is this one; created on the first incoming connection and set back to
     * null when the last one is removed.
     */
    public HashSet dependents = null;
    public int offset = 0;
    /**
     * Integer.MIN_VALUE marks an unset resolved offset; getOffset uses a set value only when the
     * target's owner has visibility 8.
     */
    public int resolvedOffset = Integer.MIN_VALUE;
    /**
     * hasMargin and margin change together in setMargin and reset; getMargin reports 0 until
     * setMargin is called.
     */
    public boolean hasMargin;
    public int margin;

    public LayoutAnchor(LayoutWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void connect(LayoutAnchor anchor, int offset) {
        connectTo(anchor, offset, Integer.MIN_VALUE, false);
    }

    /**
     * A null anchor disconnects this one and still returns true. Otherwise canConnect can refuse
     * the link with false unless force skips the check. On success this anchor joins the target's
     * dependents set, created lazily, and both offsets are stored.
     */
    public final boolean connectTo(LayoutAnchor anchor, int offset, int resolvedOffset, boolean force) {
        if (anchor == null) {
            reset();
            return true;
        }
        if (!force && !canConnect(anchor)) {
            return false;
        }
        this.target = anchor;
        if (anchor.dependents == null) {
            anchor.dependents = new HashSet();
        }
        LayoutAnchor connected = this.target;
        HashSet targetDependents = connected.dependents;
        if (targetDependents != null) {
            targetDependents.add(this);
        }
        this.offset = offset;
        this.resolvedOffset = resolvedOffset;
        return true;
    }

    /**
     * Passes the owner of every dependent to CoreUtils.findOrCreateGroup with the given
     * orientation, group list and group; with no dependents nothing happens.
     */
    public final void addDependentsToSolver(int orientation, WidgetCluster group, ArrayList groups) {
        HashSet set = this.dependents;
        if (set != null) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                LayoutWidget owner = ((LayoutAnchor) it.next()).owner;
                CoreUtils.findOrCreateGroup(owner, orientation, groups, group);
            }
        }
    }

    public final int getMargin() {
        if (this.hasMargin) {
            return this.margin;
        }
        return 0;
    }

    /**
     * Example: offset 16 and resolvedOffset 4 give 0 when this owner has visibility 8, and 4 when
     * only the target's owner has it. They give 16 otherwise, or whenever resolvedOffset is still
     * Integer.MIN_VALUE.
     */
    public final int getOffset() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        int resolved = this.resolvedOffset;
        if (resolved != Integer.MIN_VALUE) {
            LayoutAnchor connected = this.target;
            if (connected != null && connected.owner.visibility == 8) {
                return resolved;
            }
        }
        return this.offset;
    }

    /**
     * Maps the ordinal of type to another anchor of the same owner: 1 to right, 2 to bottom, 3 to
     * left and 4 to top. Ordinals 0 and 5 to 8 return null, and any other ordinal throws
     * AssertionError.
     */
    public final LayoutAnchor getAnchor() {
        switch (EncoderUtils.ordinal(this.type)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.rightAnchor;
            case 2:
                return this.owner.bottomAnchor;
            case 3:
                return this.owner.leftAnchor;
            case 4:
                return this.owner.topAnchor;
            default:
                throw new AssertionError(EncoderUtils.nameOf(this.type));
        }
    }

    /**
     * True as soon as one dependent's getAnchor result is itself connected; a null or empty set
     * gives false.
     */
    public final boolean hasConnectedDependent() {
        HashSet set = this.dependents;
        if (set == null) {
            return false;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            if (((LayoutAnchor) it.next()).getAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Equal types may link, except type 6, which needs both owners to have a baseline. Otherwise
     * the choice follows the ordinal of this type: 0, 7 and 8 never connect, 1 to 4 accept two
     * listed types plus one extra when the other owner is a GuidelineWidget, 5 rejects types 2 and
     * 4, and 6 rejects 6, 8 and 9.
     */
    public final boolean canConnect(LayoutAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        LayoutWidget widget = anchor.owner;
        int otherType = anchor.type;
        int ownType = this.type;
        if (otherType == ownType) {
            if (ownType != 6 || (widget.hasBaseline && this.owner.hasBaseline)) {
                return true;
            }
            return false;
        }
        switch (EncoderUtils.ordinal(ownType)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
                // Example: for ordinal 1, other types 2 and 4 connect, and type 8 also connects,
                // but only to a GuidelineWidget.
                boolean z = true;
                if (otherType != 2 && otherType != 4) {
                    z = false;
                }
                if (!(widget instanceof GuidelineWidget)) {
                    return z;
                }
                if (z || otherType == 8) {
                    return true;
                }
                return false;
            case 2:
                boolean z2 = otherType == 3 || otherType == 5;
                if (!(widget instanceof GuidelineWidget)) {
                    return z2;
                }
                if (z2 || otherType == 9) {
                    return true;
                }
                return false;
            case 3:
                boolean z3 = otherType == 2 || otherType == 4;
                if (!(widget instanceof GuidelineWidget)) {
                    return z3;
                }
                if (z3 || otherType == 8) {
                    return true;
                }
                return false;
            case 4:
                boolean z4 = otherType == 3 || otherType == 5;
                if (!(widget instanceof GuidelineWidget)) {
                    return z4;
                }
                if (z4 || otherType == 9) {
                    return true;
                }
                return false;
            case 5:
                if (otherType == 2 || otherType == 4) {
                    return false;
                }
                return true;
            case 6:
                if (otherType == 6 || otherType == 8 || otherType == 9) {
                    return false;
                }
                return true;
            default:
                throw new AssertionError(EncoderUtils.nameOf(this.type));
        }
    }

    /**
     * Unlinks from the target and drops the target's dependents set if it becomes empty. It then
     * discards this anchor's own dependents set and restores the offset, resolvedOffset and margin
     * defaults.
     */
    public final void reset() {
        HashSet set;
        LayoutAnchor connected = this.target;
        if (connected != null && (set = connected.dependents) != null) {
            set.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.offset = 0;
        this.resolvedOffset = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    /**
     * An existing variable is reset and kept, so its identity survives across passes; the first
     * call creates one with argument 1.
     */
    public final void ensureSolverVariable() {
        EquationVariable variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new EquationVariable(1);
        } else {
            variable.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.hasMargin = true;
    }

    public final String toString() {
        return this.owner.debugName + ":" + EncoderUtils.nameOf(this.type);
    }
}

package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import kotlin.jvm.functions.Function1;

/**
 * The steps of the navigation chains walked with generateSequence: 14 from a destination to the
 * graph that holds it (null at the root); 15 from a graph to its start destination (null once the
 * step reaches a destination that is not a graph), so the last element is the graph's first
 * screen.
 */
public final class StepFunction implements Function1 {
    public final int caseIndex;

    public StepFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.caseIndex == 14) {
            return ((NavDestination) value).getParent();
        }
        if (value instanceof NavGraph) {
            NavGraph graph = (NavGraph) value;
            return graph.findNode(graph.getStartDestinationId());
        }
        return null;
    }
}

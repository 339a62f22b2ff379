package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.PredecessorsFunction;
import com.google.common.graph.SuccessorsFunction;

import java.util.Optional;
import java.util.Set;

/**
 * Graph-structured data whose edges have identity.
 *
 * @param <N> Node parameter type
 * @param <E> Edge parameter type
 */
@Beta
public interface NetworkGraph<N, E> extends SuccessorsFunction<N>, PredecessorsFunction<N> {
    Set<E> edges();

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    boolean isDirected();

    Set<E> edgesConnecting(N nodeA, N nodeB);

    Set<E> incidentEdges(N node);

    ElementOrder<E> edgeOrder();

    Set<E> inEdges(N node);

    Set<E> adjacentEdges(E edge);

    E edgeConnectingOrNull(N nodeA, N nodeB);

    Graph<N> asGraph();

    @Override
    Set<N> successors(N node);

    Set<N> nodes();

    int degree(N node);

    boolean allowsParallelEdges();

    int inDegree(N node);

    ElementOrder<N> nodeOrder();

    Set<N> adjacentNodes(N node);

    boolean allowsSelfLoops();

    Set<E> outEdges(N node);

    Optional<E> edgeConnecting(N nodeA, N nodeB);

    EndpointPair<N> incidentNodes(E edge);

    int outDegree(N node);

    @Override
    Set<N> predecessors(N node);

    boolean hasEdgeConnecting(N nodeA, N nodeB);
}

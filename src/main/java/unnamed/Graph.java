/*
 * Keeps a directed graph from each node to the nodes it depends on, and orders the nodes so that
 * dependencies come first. A node must be added with addNode before addEdge can link it. Each edge
 * list is created on first use from a pool of reused lists, and clear returns those lists to the
 * pool. topologicalSort runs a depth-first visit from every node and throws on a cycle. The result
 * list and the path set are shared fields that every sort reuses, so the next sort overwrites the
 * list it returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class Graph<T> {
   /**
    * Holds cleared edge lists for reuse; obtainList creates a new list only when this pool returns
    * null.
    */
   public final ObjectPool<ArrayList<T>> listPool = new SimpleObjectPool<>(10);
   /**
    * Maps each node to its dependencies. A null value means the node has no outgoing edges yet,
    * and every reader checks for that.
    */
   public final ArrayMap<T, ArrayList<T>> adjacencyMap = new ArrayMap<>();
   public final ArrayList<T> sortedNodes = new ArrayList<>();
   public final HashSet<T> visitedNodes = new HashSet<>();

   public void addEdge(T node, T dependency) {
      // Both ends must already be nodes, otherwise IllegalArgumentException is thrown. Adding the
      // same edge twice stores it twice, which visitNode tolerates because sorted nodes are
      // skipped.
      if (this.adjacencyMap.containsKey(node) && this.adjacencyMap.containsKey(dependency)) {
         ArrayList<T> edges = this.adjacencyMap.get(node);
         if (edges == null) {
            edges = this.obtainList();
            this.adjacencyMap.put(node, edges);
         }

         edges.add(dependency);
      } else {
         throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
      }
   }

   public void addNode(T node) {
      // Adding an existing node again does nothing, so its edge list is kept.
      if (!this.adjacencyMap.containsKey(node)) {
         this.adjacencyMap.put(node, null);
      }

   }

   public void clear() {
      // Returns every edge list to the pool before the map is emptied, so later addEdge calls can
      // reuse them. sortedNodes is not touched here.
      int size = this.adjacencyMap.size();

      for(int i = 0; i < size; ++i) {
         ArrayList<T> edges = this.adjacencyMap.valueAt(i);
         if (edges != null) {
            this.recycleList(edges);
         }
      }

      this.adjacencyMap.clear();
   }

   public boolean containsNode(T node) {
      return this.adjacencyMap.containsKey(node);
   }

   // Depth-first visit: a node is appended after all of its dependencies; meeting a node
   // that is still on the current path means the graph has a cycle.
   public final void visitNode(T node, ArrayList<T> sortedNodes, HashSet<T> visitedNodes) {
      // Example of the cycle check: with edges A→B and B→A, visiting A puts A on the path, then B,
      // then reaches A again while A is still unsorted, so the exception is thrown.
      if (!sortedNodes.contains(node)) {
         if (visitedNodes.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
         } else {
            visitedNodes.add(node);
            ArrayList<T> edges = this.adjacencyMap.get(node);
            if (edges != null) {
               int size = edges.size();

               for(int i = 0; i < size; ++i) {
                  this.visitNode(edges.get(i), sortedNodes, visitedNodes);
               }
            }

            // Taking the node off the path before appending it keeps visitedNodes limited to the
            // current path, so the set is empty again after each top-level visit.
            visitedNodes.remove(node);
            sortedNodes.add(node);
         }
      }

   }

   public final ArrayList<T> obtainList() {
      ArrayList<T> list = this.listPool.acquire();
      return list == null ? new ArrayList<>() : list;
   }

   @Nullable
   public List<T> getAdjacentNodes(T node) {
      // Returns the stored list itself, so changes to it change the graph. Null comes back both
      // for an unknown node and for a node with no edges.
      return this.adjacencyMap.get(node);
   }

   /**
    * Scans every edge list, so the cost grows with the total number of edges. Returns null, not an
    * empty list, when no node has an edge to the given node.
    */
   @Nullable
   public List<T> getParents(T node) {
      int size = this.adjacencyMap.size();
      ArrayList<T> parents = null;

      for(int i = 0; i < size; ++i) {
         ArrayList<T> edges = this.adjacencyMap.valueAt(i);
         if (edges != null && edges.contains(node)) {
            if (parents == null) {
               parents = new ArrayList<>();
            }

            parents.add(this.adjacencyMap.keyAt(i));
         }
      }

      return parents;
   }

   /**
    * Example: nodes A, B and C with edges A→B and B→C give C, B, A from whichever key the loop
    * starts at, because nodes that are already sorted are skipped. If a cycle throws, the sets are
    * left partly filled, but the next call clears them first.
    */
   public ArrayList<T> topologicalSort() {
      this.sortedNodes.clear();
      this.visitedNodes.clear();
      int size = this.adjacencyMap.size();

      for(int i = 0; i < size; ++i) {
         this.visitNode(this.adjacencyMap.keyAt(i), this.sortedNodes, this.visitedNodes);
      }

      return this.sortedNodes;
   }

   /**
    * True as soon as any node has an edge to the given node; it uses the same full scan as
    * getParents.
    */
   public boolean isTarget(T node) {
      int size = this.adjacencyMap.size();

      for(int i = 0; i < size; ++i) {
         ArrayList<T> edges = this.adjacencyMap.valueAt(i);
         if (edges != null && edges.contains(node)) {
            return true;
         }
      }

      return false;
   }

   public final void recycleList(ArrayList<T> list) {
      // Emptying the list before pooling means a reused list starts with no old edges.
      list.clear();
      this.listPool.release(list);
   }
}

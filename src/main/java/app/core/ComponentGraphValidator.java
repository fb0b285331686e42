/*
 * Checks that a list of component builders forms no dependency cycle, and that an interface from
 * single-provider builders has only one provider. buildGraph makes one GraphNode per builder and
 * files it under a ComponentKey for each interface the builder provides. It then links nodes
 * through the builders' direct dependencies. validate starts from the nodes that nothing depends
 * on and removes them layer by layer. When not every builder is reached, it throws
 * ComponentCycleException with the nodes still caught in the graph.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentGraphValidator {
    public static void validate(List<ComponentBuilder<?>> builders) {
        Set<GraphNode> nodes = buildGraph(builders);
        Set<GraphNode> roots = findRoots(nodes);
        int validatedNodes = 0;
        // A node leaves the queue once no remaining node depends on it. Example: A depends on B
        // and B depends on C, so roots start as {A}; removing A frees B, removing B frees C, and
        // the count reaches 3. If B and C instead depend on each other, B keeps C as a dependent
        // and the loop stops after A.
        while (!roots.isEmpty()) {
            GraphNode node = roots.iterator().next();
            roots.remove(node);
            validatedNodes++;
            for (GraphNode dependency : node.getDependencies()) {
                // Only the dependents sets shrink here; the dependencies sets stay untouched, and
                // the cycle report below reads them.
                dependency.removeDependent(node);
                if (dependency.hasNoDependents()) {
                    roots.add(dependency);
                }
            }
        }
        // The count is compared to the number of builders, not nodes, so a builder that provides
        // no interface, and therefore has no node, also leads here.
        if (validatedNodes != builders.size()) {
            List<ComponentBuilder<?>> componentsWithCycles = new ArrayList<>();
            for (GraphNode node : nodes) {
                // Nodes already removed have no dependents left and leaf nodes have no
                // dependencies, so only nodes still held between others are reported.
                if (!node.hasNoDependents() && !node.hasNoDependencies()) {
                    componentsWithCycles.add(node.getComponent());
                }
            }
            throw new ComponentCycleException(componentsWithCycles);
        }
    }

    public static Set<GraphNode> findRoots(Set<GraphNode> graphNodes) {
        Set<GraphNode> roots = new HashSet<>();
        for (GraphNode node : graphNodes) {
            if (node.hasNoDependents()) {
                roots.add(node);
            }
        }
        return roots;
    }

    public static Set<GraphNode> buildGraph(List<ComponentBuilder<?>> builders) {
        Map<ComponentKey, Set<GraphNode>> componentsMap = new HashMap<>(builders.size());
        for (ComponentBuilder<?> builder : builders) {
            GraphNode node = new GraphNode(builder);
            for (Class<?> componentInterface : builder.getProvidedInterfaces()) {
                // The key's direct flag is the inverse of isSingleProvider, and that flag is what
                // lets several builders provide one interface.
                ComponentKey key = new ComponentKey(componentInterface, !builder.isSingleProvider(), null);
                if (!componentsMap.containsKey(key)) {
                    componentsMap.put(key, new HashSet<>());
                }
                Set<GraphNode> componentNodes = componentsMap.get(key);
                if (!componentNodes.isEmpty() && !ComponentKey.isDirect(key)) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", componentInterface));
                }
                componentNodes.add(node);
            }
        }
        for (Set<GraphNode> componentNodes : componentsMap.values()) {
            for (GraphNode componentNode : componentNodes) {
                for (ComponentDependency dependency : componentNode.getComponent().getDependencies()) {
                    if (!dependency.isDirect()) {
                        continue;
                    }
                    // Dependencies are matched by interface and isSet, so a set dependency finds
                    // providers whose key has direct true; a dependency with no provider is
                    // ignored.
                    ComponentKey key = new ComponentKey(dependency.getInterface(), dependency.isSet(), null);
                    Set<GraphNode> childComponents = componentsMap.get(key);
                    if (childComponents == null) {
                        continue;
                    }
                    for (GraphNode childComponent : childComponents) {
                        componentNode.addDependency(childComponent);
                        childComponent.addDependent(componentNode);
                    }
                }
            }
        }
        // A builder that provides several interfaces sits in several sets as the same node, and
        // the HashSet keeps it once.
        Set<GraphNode> nodes = new HashSet<>();
        for (Set<GraphNode> componentNodes : componentsMap.values()) {
            nodes.addAll(componentNodes);
        }
        return nodes;
    }

    public static class GraphNode {
        public final ComponentBuilder<?> component;

        public final Set<GraphNode> dependents = new HashSet<>();
        public final Set<GraphNode> dependencies = new HashSet<>();

        public GraphNode(ComponentBuilder<?> component) {
            this.component = component;
        }

        public void addDependency(GraphNode node) {
            dependencies.add(node);
        }

        public void addDependent(GraphNode node) {
            dependents.add(node);
        }

        public boolean hasNoDependencies() {
            return dependencies.isEmpty();
        }

        public void removeDependent(GraphNode node) {
            dependents.remove(node);
        }

        public ComponentBuilder<?> getComponent() {
            return component;
        }

        public Set<GraphNode> getDependencies() {
            return dependencies;
        }

        public boolean hasNoDependents() {
            return dependents.isEmpty();
        }
    }

    public static class ComponentKey {
        public final Class<?> type;
        public final boolean direct;

        public ComponentKey(Class<?> type, boolean direct) {
            this.type = type;
            this.direct = direct;
        }

        /**
         * The third argument is accepted but not stored; equality uses only type and direct.
         */
        public ComponentKey(Class type, boolean direct, ComponentKeyMarker marker) {
            this(type, direct);
        }

        public static boolean isDirect(ComponentKey key) {
            return key.direct;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ComponentKey) {
                ComponentKey key = (ComponentKey) obj;
                return key.type.equals(type) && key.direct == direct;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the type's hash with the flag's hash, and is consistent with equals, which
            // compares the same two fields.
            return ((type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(direct).hashCode();
        }
    }
}

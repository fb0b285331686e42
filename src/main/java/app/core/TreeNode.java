/*
 * Cloneable w14 subtype that exposes root and parent nodes and attaches a child.
 */
package app.core;

import app.core.o14;
import app.core.w14;

public interface TreeNode extends w14, Cloneable {
   o14 getRoot();

   o14 getParent();

   TreeNode attachChild(o14 node);
}

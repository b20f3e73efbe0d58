package select;

import nodes.Node;

/** Visits the nodes of a document: head on entering a node, tail on leaving it. */
public interface NodeVisitor {
  void head(Node node, int depth);

  void tail(Node node, int depth);
}

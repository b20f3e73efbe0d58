package nodes;

/** A node of a parsed document; a text node has text, an element has none. */
public class Node {

  public final String text;

  public Node(String text) {
    this.text = text;
  }
}

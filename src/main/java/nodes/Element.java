package nodes;

/** An element of a parsed document. */
public class Element extends Node {

  public final String tag;

  public Element(String tag) {
    super(null);
    this.tag = tag;
  }

  /** Appends the text of a text node; an element adds nothing. */
  public static void appendText(Node node, StringBuilder accum) {
    if (node.text != null) {
      accum.append(node.text);
    }
  }
}

package bean;

/** How a site's cards are shaped: width / height of the picture. */
public class Style {

    public float ratio = 0.75f;
}

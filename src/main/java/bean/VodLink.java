package bean;

/** A link in a video's details (an actor, director or category) that lists the site's videos for it. */
public class VodLink {

    public final String id;
    public final String name;

    public VodLink(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

package bean;

/** A county with its weather location code. */
public class County {

    public String code;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}

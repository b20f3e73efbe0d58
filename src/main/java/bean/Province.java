/*
 * A province by name with its cities. toString gives the row text.
 */
package bean;

import java.util.List;

public class Province {

    public String name;
    public List<City> cities;

    @Override
    public String toString() {
        return name;
    }
}

/*
 * A city by name with its counties. toString gives the row text.
 */
package bean;

import java.util.List;

public class City {

    public String name;
    public List<County> counties;

    @Override
    public String toString() {
        return name;
    }
}
